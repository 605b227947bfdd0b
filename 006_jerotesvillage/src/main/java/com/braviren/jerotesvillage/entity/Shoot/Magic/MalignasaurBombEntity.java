/*
 * A spell bomb that checks the living entities within 0.4 blocks of its box on each m_8119_ call
 * and hits the first one that qualifies. A hit deals damage scaled by spellLevelDamage, sets off
 * an explosion of strength spellLevelExplode that leaves blocks intact, and ends the bomb. The two
 * spell levels come from the third constructor and are saved under their own NBT keys, next to the
 * item that MagicShootEntity saves. If nothing is hit, the bomb ends after 240 updates, and
 * meanwhile its vertical speed switches between -0.15 and 0.15 every 10 ticks so it bobs as it
 * drifts.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MalignasaurBombEntity extends MagicShootEntity {
    /**
     * Multiplier on the 1 to 6 damage roll made on contact; entities built by the first two
     * constructors keep the default of 1.
     */
    private int spellLevelDamage = 1;
    /**
     * Explosion strength, passed unchanged to the level's explosion call when the bomb hits.
     */
    private int spellLevelExplode = 1;

    @Override
    public void m_7380_(CompoundTag compoundTag){
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("SpellLevelExplode", this.spellLevelExplode);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag){
        super.m_7378_(compoundTag);
        // The keys must match those written in m_7380_, or both levels are lost on reload.
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.spellLevelExplode = compoundTag.m_128451_("SpellLevelExplode");
    }
    public MalignasaurBombEntity(EntityType<? extends MalignasaurBombEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Places the bomb and scales the given direction to length 0.1 for the power values; for
     * example, direction (3, 0, 4) has length 5 and gives (0.06, 0, 0.08). A zero direction leaves
     * the powers unchanged.
     */
    public MalignasaurBombEntity(EntityType<? extends MalignasaurBombEntity> entityType, double x, double y, double z, double xDirection, double yDirection, double zDirection, Level level) {
        this(entityType , level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d3 = Math.sqrt(xDirection * xDirection + yDirection * yDirection + zDirection * zDirection);
        if (d3 != 0.0D) {
            this.xPower = xDirection / d3 * 0.1D;
            this.yPower = yDirection / d3 * 0.1D;
            this.zPower = zDirection / d3 * 0.1D;
        }
    }

    /**
     * Constructor for a shooter casting the spell: the entity type comes from the registry, and
     * the two levels are stored for the hit and the save; the power values are passed on without
     * being normalised here.
     */
    public MalignasaurBombEntity(int spellLevelDamage, int spellLevelExplode, Level level, LivingEntity shooter, double xPower, double yPower, double zPower) {
        super((EntityType) BravirenVillageEntityType.MALIGNASAUR_BOMB.get(), shooter, xPower, yPower, zPower, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelExplode = spellLevelExplode;
    }

    @Override
    public void m_6123_(Player player) {
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }
    /**
     * Counts updates since spawn; this private field is not written in m_7380_, so a reloaded bomb
     * starts its 240-update lifetime again.
     */
    private int life = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        // The candidate list is taken once before any hit, from the bounding box grown by 0.4 on
        // each axis.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.4, 0.4, 0.4));        for(LivingEntity attack : list) {
            if(attack != null && this.m_19749_() != null) {
                // m_20280_ gives a squared distance, so 64 allows up to 8 blocks between the
                // positions.
                if(this.m_20280_(attack) <= 64) {
                    // allies of the owner are spared unless the owning mob is targeting them
                    if(attack != this.m_19749_() && !(this.m_19749_().m_7307_(attack) && (!(this.m_19749_() instanceof Mob) || this.m_19749_() instanceof Mob && ((Mob) this.m_19749_()).m_5448_() != attack))){
                        // Armor stands for which m_31677_ holds are skipped without ending the
                        // bomb, and the scan moves on to the next entity.
                        if(!((attack instanceof ArmorStand) && ((ArmorStand) attack).m_31677_())) {
                            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_), this, this.m_19749_());
                            // Damage is spellLevelDamage times a new roll from 1 to 6; for
                            // example, level 3 with a roll of 4 deals 12.
                            attack.m_6469_(damageSource, spellLevelDamage * Mth.m_216271_(RandomSource.m_216327_(), 1,  6));
                            // Level.ExplosionInteraction.NONE keeps blocks intact; the explosion
                            // is centred on the bomb's own position.
                            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), spellLevelExplode, Level.ExplosionInteraction.NONE);
                            this.m_5496_(BravirenVillageSounds.SPELL, 3F, 1.0F);

                            // The bomb is discarded after the first hit. Other entities later in
                            // the same list are not hit during this tick.
                            this.m_146870_();
                            break;
                        }
                    }
                }
            }
        }
        // Reached only when nothing was hit in 240 updates; a sound plays before the bomb ends.
        if (this.life >= 240) {
            this.m_5496_(SoundEvents.f_11773_, 3.0F, 1.0F);
            this.m_146870_();
        }else{
            this.life++;
            // bob up and down every half second
            if (this.f_19797_ % 20 == 0) {
                // Bobbing is skipped while m_20068_ holds, and only the vertical part is replaced,
                // so horizontal speed is kept.
                if (!this.m_20068_()) {
                    Vec3 vec33 = this.m_20184_();
                    this.m_20334_(vec33.f_82479_, -0.15D, vec33.f_82481_);
                }

            }

            // Offset by 10 from the check above, so speed is set downward at ticks 0, 20, 40 and
            // upward at 10, 30, 50.
            if (this.f_19797_ % 20 == 10) {
                if (!this.m_20068_()) {
                    Vec3 vec33 = this.m_20184_();
                    this.m_20334_(vec33.f_82479_, 0.15D, vec33.f_82481_);
                }

            }
        }
    }

    

    @Override
    public boolean m_6087_() {
        return false;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }
    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenVillageParticleTypes.GEMSTONE_BUBBLE.get();
    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }

    @Override
    public ItemStack m_7846_(){
        // Falls back to a new MALIGNASAUR_BOMB stack when no item was set, instead of the base
        // class's empty-item fallback.
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.MALIGNASAUR_BOMB.get()) : itemstack;
    }
    @Override
    protected float getInertia() {
        return 1F;
    }

    @Override
    protected float getLiquidInertia() {
        return 1F;
    }
}
