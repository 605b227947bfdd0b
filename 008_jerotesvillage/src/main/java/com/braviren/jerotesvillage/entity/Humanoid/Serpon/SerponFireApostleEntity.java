/*
 * Sets up an elite Serpon melee fighter with a full fire-apostle armor set and a fixed sword. The
 * three-double overrides pass only zeros to the parent. Fire-tagged damage goes to
 * SpellEvent.FireAbsorption instead of the parent damage path. On a successful melee hit, m_7327_
 * applies m_20254_ to the target. When the main hand holds something, it also strikes nearby
 * living entities with reduced attackAfter factors, sweeps and spawns flame particles toward the
 * target. getAttackBoundingBox widens the reach box and merges in the box of the m_20202_ entity
 * when there is one.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.FireAbsorptionEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.event.SpellEvent;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class SerponFireApostleEntity extends SerponEntity implements EliteEntity, FireAbsorptionEntity  {

    public SerponFireApostleEntity(EntityType<? extends SerponFireApostleEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 40;
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_HELMET.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_CHESTPLATE.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_LEGGINGS.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_BOOTS.get()), randomSource);
    }

    /**
     * The random source is never read here, so every slot is always filled.
     */
    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource randomSource) {
        this.m_8061_(equipmentSlot, itemStack);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.45D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.55D);
        builder = builder.m_22268_(Attributes.f_22276_, 70D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22278_, 1D);
        builder = builder.m_22268_(Attributes.f_22281_, 8D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);
        builder = builder.m_22268_(Attributes.f_22284_, 5D);

        return builder;
    }

    @Override
    public double FireAbsorptionPercentage() {
        // Returns 60, a percentage rather than a fraction, and m_6469_ hands it as is to
        // SpellEvent.FireAbsorption.
        return 60D;
    }

    @Override
    public void m_147240_(double x, double y, double z) {
        // Whatever x, y and z the caller passes, the parent receives zero on all three.
        super.m_147240_(0D, 0D, 0D);
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        // Same as the other override: the arguments are dropped and the parent gets zeros.
        super.m_5997_(0D, 0D, 0D);
    }

    @Override
    protected AABB getAttackBoundingBox() {
        AABB aabb;
        Entity entity = this.m_20202_();
        // When m_20202_ returns an entity, x and z are widened to cover both boxes, while y stays
        // at this entity's own bottom and top.
        if(entity != null) {
            AABB entityaabb = entity.m_20191_();
            AABB selfaabb = this.m_20191_();
            aabb = new AABB(
                    Math.min(selfaabb.f_82288_, entityaabb.f_82288_),
                    selfaabb.f_82289_,
                    Math.min(selfaabb.f_82290_, entityaabb.f_82290_),
                    Math.max(selfaabb.f_82291_, entityaabb.f_82291_),
                    selfaabb.f_82292_,
                    Math.max(selfaabb.f_82293_, entityaabb.f_82293_));
        }
        else {
            aabb = this.m_20191_();
        }
        // Math.sqrt(2.04F) is about 1.428, so x and z grow by about 0.828 on each side before the
        // second inflate.
        aabb = aabb.m_82377_(Math.sqrt(2.04F) - 0.6F, 0D, Math.sqrt(2.04F) - 0.6F);
        // When m_41619_ is false for the m_21205_ stack, every axis grows by a further 0.85,
        // otherwise by 0.5. In the first case the total horizontal growth per side is about 1.678.
        if (!this.m_21205_().m_41619_()) {
            return aabb.m_82377_(0.85D, 0.85D, 0.85D);
        }
        else {
            return aabb.m_82377_(0.5D, 0.5D, 0.5D);
        }
    }

    @Override
    public boolean m_7327_(Entity target) {

        // Event byte 4 is broadcast before the parent attack runs, so it is sent even when the hit
        // fails.
        this.m_9236_().m_7605_(this, (byte)4);

        boolean isattack = super.m_7327_(target);

        if(isattack) {
            target.m_20254_(16);
            // Candidates are living entities inside the target's box, inflated by 1.5 horizontally
            // and 1.0 vertically.
            List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, target.m_20191_().m_82377_(1.5D, 1.0D, 1.5D));
            // The splash, sweep and particles run only when m_41619_ is false for the main-hand
            // stack. Otherwise only the primary hit and its m_20254_ call take place.
            if (!this.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
                for(LivingEntity livingEntity : list) {
                    if(livingEntity != null && !BravirenVillageEntity.FindCanNotAttack(this, livingEntity, target) && !BravirenVillageEntity.FindCanNotAttack(this, livingEntity) && m_142582_(livingEntity)) {
                        if(livingEntity instanceof Mob serpon) {
                            // Serpon-faction mobs are skipped unless one of the two has the other
                            // as its m_5448_ value. So a Serpon fighting this entity still takes
                            // the splash, while the rest are passed over.
                            if (BravirenVillageEntity.isSerponFaction(serpon.m_6095_()) && serpon.m_5448_() != this && this.m_5448_() != serpon) {
                                continue;
                            }
                        }
                        BravirenVillageEntity.attackBegin(this, livingEntity);
                        // The splash calls attackAfter with 0.5F and 0.5F, and m_20254_(16) is
                        // applied only when it returns true.
                        boolean attackSucceeded = BravirenVillageEntity.attackAfter(this, livingEntity, 0.5F, 0.5F, false, 0F);
                        if (attackSucceeded) {
                            livingEntity.m_20254_(16);
                        }
                    }
                }

                this.sweepAttack(this);
                // d0 and d1 are computed from m_146908_ scaled by PI/180. They offset each
                // particle's start and are passed as its x and z parameters.
                double d0 = (double)(-Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)));
                double d1 = (double)Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
                if (this.m_9236_() instanceof ServerLevel) {
                    for(int i = 0; i < 15; ++i) {
                        // Each of the 15 particles starts at this entity's position plus the d0 or
                        // d1 offset, with up to ±1 of random spread on x and z and ±0.5 on y. It
                        // is then moved halfway toward the target. For example, a target 4 blocks
                        // away on x puts the cloud about 2 blocks out.
                        double particleX = this.m_20185_() + d0 + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20185_() - target.m_20185_()) / 2;
                        double particleY = this.m_20227_(0.5D) + this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - target.m_20186_()) / 2;
                        double particleZ = this.m_20189_() + d1 + (this.m_217043_().m_188501_() - 0.5F) * 2.0F - (this.m_20189_() - target.m_20189_()) / 2;
                        ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123744_, particleX, particleY, particleZ, 0, d0, 0.0D, d1, 0.0D);
                    }
                }
            }
        }

        return isattack;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        if (damageSource.m_269533_(DamageTypeTags.f_268745_)) {
            // Fire-tagged damage always returns false here, whether or not FireAbsorption
            // succeeds. The sound plays only when FireAbsorption succeeds and m_20067_ is false.
            if(SpellEvent.FireAbsorption(this, amount, this.FireAbsorptionPercentage(), 0.25F)) {
                if (!this.m_20067_()) {
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.FIRE_ABSORPTION, this.m_5720_(), 10.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
                }
            }
            return false;
        }
        return super.m_6469_(damageSource, amount);
    }

    @Override
    public void disableShield() {
        // Passes with a draw below 0.66F; disableShieldTry uses 0.05F. Both raise shieldCoolDown
        // to at least 100 without lowering a larger value, set shieldCanUse to 0, and call m_5810_
        // only when the m_21211_ item is a ShieldItem.
        if (this.f_19796_.m_188501_() < 0.66F) {
            if (this.shieldCoolDown < 100)
                this.shieldCoolDown = 100;
            this.shieldCanUse = 0;
            if(this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    @Override
    public void disableShieldTry() {
        if (this.f_19796_.m_188501_() < 0.05F) {
            if (this.shieldCoolDown < 100)
                this.shieldCoolDown = 100;
            this.shieldCanUse = 0;
            if(this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }

    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        // weaponRandom is ignored, so every spawn gets the sword.
        return new ItemStack(BravirenVillageItems.FIRE_APOSTLE_SWORD.get());
    }

    /**
     * Removes the body on the server once the death timer reaches 20 ticks
     */
    public void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20) {
            // The m_5776_ and m_213877_ checks gate this step, and event 60 is broadcast just
            // before removal with reason KILLED.
            if (!this.m_9236_().m_5776_() && !m_213877_()) {
                this.m_9236_().m_7605_(this, (byte) 60);
                this.m_142687_(Entity.RemovalReason.KILLED);
            }
        }
    }

}
