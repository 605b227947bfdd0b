/*
 * A magic projectile that, when it hits a living entity, damages it and then adds velocity pulling
 * it toward the entity returned by m_19749_. The damage type and amount depend on whether m_20069_
 * holds for the target and whether it carries MobEffects.f_19608_. Two spell-level fields set the
 * damage and the pull strength. The spell-level constructor fills them, and the save and load pair
 * keeps them in the tag. Each update spawns one whirlpool particle and counts life up, and the
 * entity is removed once life reaches 80.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class WhirlpoolEntity extends MagicShootEntity {


     /**
      * Damage multiplier read by every damage branch of m_5790_; it stays 1 unless the spell-level
      * constructor or a load sets it.
      */
     private int spellLevelDamage=1;
     /**
      * Scales the pull applied after a hit through val in m_5790_.
      */
     private int spellLevelMoveDisrtance=1;

    /**
     * Writes both levels under fixed keys; the load method below must use the same spellings,
     * including Disrtance.
     */
    @Override
    public void m_7380_(CompoundTag compoundNBT) {
        super.m_7380_(compoundNBT);
        compoundNBT.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundNBT.m_128405_("SpellLevelMoveDisrtance", this.spellLevelMoveDisrtance);
    }

    /**
     * Restores the two levels from the keys written by the save method above.
     */
    @Override
    public void m_7378_(CompoundTag compoundNBT) {
        super.m_7378_(compoundNBT);
        this.spellLevelDamage= compoundNBT.m_128451_("SpellLevelDamage");
        this.spellLevelMoveDisrtance= compoundNBT.m_128451_("SpellLevelMoveDisrtance");
    }

    public WhirlpoolEntity(EntityType<? extends WhirlpoolEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The direction is normalized and scaled to length 0.1 for the power fields; e.g. (3,0,4) has
     * length 5 and gives powers (0.06,0,0.08). A zero vector skips the division and leaves the
     * powers as they were.
     */
    public WhirlpoolEntity(EntityType<? extends WhirlpoolEntity> entityType, double x, double y, double z, double xd, double yd, double zd, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(xd * xd + yd * yd + zd * zd);
        if (d0 != 0.0D) {
            this.xPower = xd / d0 * 0.1D;
            this.yPower = yd / d0 * 0.1D;
            this.zPower = zd / d0 * 0.1D;
        }

    }

    /**
     * Takes the WHIRLPOOL type, the caster and pX,pY,pZ to the parent constructor, then stores the
     * two given levels.
     */
    public WhirlpoolEntity(int spellLevelDamage,int spellLevelMoveDisrtance, Level level, LivingEntity livingEntity, double pX, double pY, double pZ) {
        super(BravirenVillageEntityType.WHIRLPOOL.get(),livingEntity, pX, pY, pZ, level);
        this.spellLevelDamage=spellLevelDamage;
        this.spellLevelMoveDisrtance=spellLevelMoveDisrtance;
    }

       public static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, int n, float v, int i, int i1, int i2) {
    }

    /**
     * The parent's hit handling runs first, then this adds damage and pull for a living target.
     */
    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);

        // Returns when the level's f_46443_ flag is set, so damage and velocity changes happen
        // only while it is clear.
        if (this.m_9236_().f_46443_)
        {
            return;
        }
        Entity entity=entityHitResult.m_82443_();
        if (entity instanceof LivingEntity livingEntity)
        {
            Entity entity1 = this.m_19749_();

            // Uses damage type f_268722_, with this entity as the direct source and the m_19749_
            // entity as the cause; it is used only in the m_20069_ branches.
            DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_), this, this.m_19749_());

            // A target with MobEffects.f_19608_ takes one third of each amount. Example at level
            // 2: with m_20069_ and a roll of 3, 2*3*3 = 18 becomes 6.0. Without m_20069_, 2*2+6 =
            // 10 becomes about 3.33.
            if (livingEntity.m_21023_(MobEffects.f_19608_))
            {
                if (livingEntity.m_20069_())
                {
                    livingEntity.m_6469_(damageSource, spellLevelDamage *3 * Mth.m_216271_(RandomSource.m_216327_(), 1, 4)/3F);
                }
                else
                {
                    // Without m_20069_, the source comes from m_269104_ with this entity and
                    // entity1, not from damageSource.
                    livingEntity.m_6469_(this.m_269291_().m_269104_(this, entity1), (spellLevelDamage * 2 + 6F)/3);
                }
            }
            else
            {
                if (livingEntity.m_20069_())
                {
                    // Unreduced wet hit: the roll comes from Mth.m_216271_ with bounds 1 and 4, so
                    // level 2 with a roll of 4 deals 24.
                    livingEntity.m_6469_(damageSource, spellLevelDamage *3 * Mth.m_216271_(RandomSource.m_216327_(), 1, 4));
                }
                else
                {
                    livingEntity.m_6469_(this.m_269291_().m_269104_(this, entity1), spellLevelDamage * 2 + 6F);
                }
            }
            // With no m_19749_ entity, the damage still lands but the target's velocity is left
            // untouched.
            if (entity1 != null) {

                // pull the target toward the owner, scaled by spell level and reduced by knockback resistance
                double resist = livingEntity.m_21133_(Attributes.f_22278_);
                // Pull strength has a floor of 0.1 per level, so full knockback resistance still
                // pulls. Example: level 2, resistance 0: resist 0, val = max(0.2, 1.2 - 0) = 1.2.
                double val = Math.max(0.1D * spellLevelMoveDisrtance, 1.0D + 0.1D*spellLevelMoveDisrtance - resist);
                // Adds one axis at a time, and each call reads the motion left by the previous
                // one, so together they act as a single vector add. The x and z axes use 0.5 and y
                // uses 0.4. For example, a target 4 blocks from entity1 on x, with val 1.2, gains
                // 2.4 on x. Level 1 at resistance 1 gives val 0.1.
                livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(((entity1.m_20185_() - livingEntity.m_20185_()) * 0.5D * val), 0.0D, 0.0D));
                livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(0.0D, ((entity1.m_20186_() - livingEntity.m_20186_()) * 0.4D * val), 0.0D));
                livingEntity.m_20256_(livingEntity.m_20184_().m_82520_(0.0D, 0.0D, ((entity1.m_20189_() - livingEntity.m_20189_()) * 0.5D * val)));
            }
        }
    }

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
    }

    /**
     * Forwards the player to the parent only when m_150171_ accepts it or there is no m_19749_
     * entity; other players are ignored.
     */
    @Override
    public void m_6123_(Player player) {
        if (this.m_150171_(player)||m_19749_()==null) {
            super.m_6123_(player);
        }
    }

    /**
     * Update counter; reaching 80 ends the entity.
     */
    private int life=0;
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Once life reaches 80, m_146870_ runs and life stops increasing.
        if(life>=80)
        {
            this.m_146870_();
        }
        else {
            life++;
            // The loop body runs once: one zero-speed particle per update, at mid height between
            // m_20186_ and m_20188_.
            for(int i=0; i<1; ++i) {
               this.m_9236_().m_7106_(BravirenVillageParticleTypes.WHIRLPOOL.get(),
                        this.m_20185_(),
                        (this.m_20186_()+this.m_20188_())/2,
                        this.m_20189_(),
                        0,0,0);
            }
        }
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    /**
     * Rejects every damage source and amount by returning false.
     */
    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        return false;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123774_;
    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }

    /**
     * Falls back to a fresh WHIRLPOOL item stack when the raw stack is empty.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack itemStack= this.getItemRaw();
        return (itemStack.m_41619_() ?
                new ItemStack(BravirenVillageItems.WHIRLPOOL.get()) : itemStack);
    }

    protected float getInertia() {
        return 0.85F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }
}
