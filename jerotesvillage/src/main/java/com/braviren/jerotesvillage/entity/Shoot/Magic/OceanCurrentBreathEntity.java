/*
 * A breath projectile fired with three spell levels: a damage multiplier, an effect time and an
 * effect level. When it hits an entity, the server deals damage scaled by spellLevelDamage,
 * reduced to a third for targets that have MobEffects.f_19608_. Most impacts, and reaching 30
 * updates, call Cloud, which spawns an area effect cloud carrying MALIGNASAUR_ASPHYXIA and removes
 * the projectile. In flight it also breaks boats within 2 blocks into their item and chest
 * contents, and gives off a particle burst that grows with its age.
 */
package com.braviren.jerotesvillage.entity.Shoot.Magic;

import com.braviren.jerotesvillage.entity.Part.GemstoneMalignasaurPart;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageParticleTypes;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class OceanCurrentBreathEntity extends MagicShootEntity {
    private int spellLevelDamage = 1;
    /**
     * Effect time in seconds; Cloud multiplies it by 20, so a value of 5 gives 100 ticks.
     */
    private int spellLevelMainEffectTime = 1;
    /**
     * One-based effect level; Cloud subtracts 1 to get the amplifier, so a value of 1 gives
     * amplifier 0.
     */
    private int spellLevelMainEffectLevel = 1;

    @Override
    public void m_7380_(CompoundTag compoundTag){
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("SpellLevelMainEffectTime", this.spellLevelMainEffectTime);
        compoundTag.m_128405_("SpellLevelMainEffectLevel", this.spellLevelMainEffectLevel);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag){
        super.m_7378_(compoundTag);
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.spellLevelMainEffectTime = compoundTag.m_128451_("SpellLevelMainEffectTime");
        this.spellLevelMainEffectLevel = compoundTag.m_128451_("SpellLevelMainEffectLevel");
    }

    public OceanCurrentBreathEntity(EntityType<? extends OceanCurrentBreathEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Uses the same normalisation as MalignasaurBombEntity: the direction is scaled to length 0.1,
     * and a zero direction leaves the powers unchanged.
     */
    public OceanCurrentBreathEntity(EntityType<? extends OceanCurrentBreathEntity> entityType, double x, double y, double z, double xDirection, double yDirection, double zDirection, Level level) {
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

    public OceanCurrentBreathEntity(int spellLevelDamage, int spellLevelMainEffectTime, int spellLevelMainEffectLevel, Level level, LivingEntity shooter, double xPower, double yPower, double zPower) {
        super(BravirenVillageEntityType.OCEAN_CURRENT_BREATH.get(), shooter, xPower, yPower, zPower, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelMainEffectTime = spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
    }

    public static void vertex(VertexConsumer vertexConsumer, Matrix4f pose, Matrix3f normal, int x, float y, int u, int v, int light) {
    }
    
    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        super.m_5790_(hitResult);
        // Damage is dealt only when f_46443_ is false.
        if (this.m_9236_().f_46443_) {
            return;
        } else {
            Entity entity = hitResult.m_82443_();
            if (entity instanceof LivingEntity livingEntity) {
                DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268722_), this, this.m_19749_());
                // The damage is an int product divided by 3.0F; for example, level 3 with a roll
                // of 2 deals 6 normally and 2 to a target with the effect.
                if(livingEntity.m_21023_(MobEffects.f_19608_)){
                    livingEntity.m_6469_(damageSource, spellLevelDamage * Mth.m_216271_(RandomSource.m_216327_(), 1, 4) / 3.0F);
                }else{
                    livingEntity.m_6469_(damageSource, (spellLevelDamage * Mth.m_216271_(RandomSource.m_216327_(), 1,  4)));
                }
            }
        }
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        // The superclass handles the impact first; the checks below only decide whether a cloud is
        // made.
        super.m_6532_(hitResult);
        // No cloud is made when the hit entity passes m_150171_, is a boat or a
        // GemstoneMalignasaurPart, or when the block at the hit position is Blocks.f_49990_.
        if (hitResult.m_6662_() == HitResult.Type.ENTITY && this.m_150171_(((EntityHitResult)hitResult).m_82443_())) {
            return;
        } else if (hitResult.m_6662_() == HitResult.Type.ENTITY && ((EntityHitResult)hitResult).m_82443_() instanceof Boat) {
            return;
        } else if (hitResult.m_6662_() == HitResult.Type.ENTITY && ((EntityHitResult)hitResult).m_82443_() instanceof GemstoneMalignasaurPart) {
            return;
        } else if (hitResult.m_6662_() == HitResult.Type.BLOCK && this.m_9236_().m_8055_(BlockPos.m_274561_(hitResult.m_82450_().f_82479_, hitResult.m_82450_().f_82480_, hitResult.m_82450_().f_82481_)).m_60734_() == Blocks.f_49990_) {
            return;
        }
        // The cloud is created only on the server side.
        if (!this.m_9236_().f_46443_) {
            this.Cloud();
        }

    }

    @Override
    public void m_6123_(Player player) {
        if (this.m_150171_(player) || this.m_19749_() == null) {
            super.m_6123_(player);
        }
    }

    /**
     * Not saved, so a reloaded breath gets a full 30 updates again.
     */
    private int life = 0;
    @Override
    public void m_8119_(){
        super.m_8119_();
        // nearby boats are broken and dropped as items
        List<Boat> list = this.m_9236_().m_45976_(Boat.class, this.m_20191_().m_82377_(2.0D, 2.0D, 2.0D));
        for (Boat boatEntity : list) {
            // Boats allied per m_7307_ are left alone; a squared distance under 16 means within 4
            // blocks of the projectile's position.
            if (!this.m_7307_(boatEntity) && this.m_20280_(boatEntity) < 16.0D) {
                this.m_19998_(boatEntity.m_38369_());
                if (boatEntity instanceof ChestBoat chestBoat) {
                    // Each chest slot's stack is spawned before the boat is removed, so its
                    // contents are not lost along with it.
                    for (int i = 0; i < chestBoat.m_6643_(); i++) {
                        this.m_19983_(chestBoat.m_8016_(i));
                    }
                }
                boatEntity.m_146870_();
            }
        }
        
        // Once life reaches 30 the projectile is removed, and the server still makes its cloud at
        // the current spot.
        if (this.life>=30){
            this.m_146870_();
            if (!this.m_9236_().f_46443_) {
                this.Cloud();
            }
        }else{
            this.life++ ;
            // Particle count and spread grow with life: at life 10 there are 15 particles, each
            // offset by up to half the width on each axis, because life times 0.1 equals 1.0.
            for(int i = 0; i < 5 + this.life ; i++){
                this.m_9236_().m_7106_(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH.get(), this.m_20185_() + (f_19796_.m_188500_() - 0.5D) * (double)this.m_20205_() * (this.life * 0.1D), this.m_20186_() +(f_19796_.m_188500_() - 0.5D) * (double)this.m_20205_() * (this.life * 0.1D), this.m_20189_() +(f_19796_.m_188500_() - 0.5D) * (double)this.m_20205_() * (this.life * 0.1D), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    /**
     * Builds and spawns the cloud, plays the breath sound and removes the projectile; it always
     * returns true, and callers only run it on the server.
     */
    public boolean Cloud(){
        // Nearby living entities are gathered from a box grown by 4, 2 and 4 blocks, before the
        // cloud exists, so the cloud is never among them.
        List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(4D, 2D, 4D));
        AreaEffectCloud areaeffectcloudentity = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
        Entity entity = this.m_19749_();
        if (entity instanceof LivingEntity) {
            areaeffectcloudentity.m_19718_((LivingEntity)entity);
        }
        areaeffectcloudentity.m_19724_(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_FOG.get());
        areaeffectcloudentity.m_19712_(1);
        areaeffectcloudentity.m_19734_(20 * this.spellLevelMainEffectTime);
        // The value passed to m_19738_ is the gap between 2 and m_19743_(), divided by m_19748_(),
        // so it depends on the two setters called before it; keep this order.
        areaeffectcloudentity.m_19738_((2.0F - areaeffectcloudentity.m_19743_()) / (float)areaeffectcloudentity.m_19748_());
        // For example, an effect time of 5 and an effect level of 2 give a 100-tick effect at
        // amplifier 1.
        areaeffectcloudentity.m_19716_(new MobEffectInstance(BravirenVillageMobEffects.MALIGNASAUR_ASPHYXIA.get(), 20 * this.spellLevelMainEffectTime, this.spellLevelMainEffectLevel - 1));
        // move the cloud onto the first living entity other than the owner within 4 blocks
        if (!list.isEmpty()) {
            // This takes the first entity in list order, not the nearest one.
            for (LivingEntity living : list) {
                double distanceSq = this.m_20280_(living);
                // 4 * 4 is compared with a squared distance, so the target must be within 4
                // blocks, and the owner is skipped.
                if (distanceSq < 4 * 4 && living != entity) {
                    areaeffectcloudentity.m_6034_(living.m_20185_(), living.m_20186_(), living.m_20189_());
                    break;
                }
            }
        }
        this.m_5496_(BravirenVillageSounds.BREATH, 1.0F, 1.0F);
        // The cloud is added at the position chosen above, or at the projectile's own spot if
        // nothing matched.
        this.m_9236_().m_7967_(areaeffectcloudentity);
        this.m_146870_();
        return true;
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
        // The trail uses the same particle type as the in-flight burst.
        return BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH.get();
    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // Falls back to a new OCEAN_CURRENT_BREATH stack when no item was set.
        return itemstack.m_41619_() ? new ItemStack(BravirenVillageItems.OCEAN_CURRENT_BREATH.get()) : itemstack;
    }
    @Override
    protected float getInertia() {
        return 0.95F;
    }

    @Override
    protected float getLiquidInertia() {
        return 1.1F;
    }
}
