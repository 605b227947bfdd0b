/*
 * Defines an elite Serpon that spawns in a full set of powerhouse armor with a glaive and dashes
 * at its target from time to time. Each tick, the movement update counts rushTick down while
 * turning the mob toward its current target, pushing it along its look direction and spawning
 * particles. When the target is within 8 blocks and no rush is running, a 1-in-120 roll starts a
 * new 40-tick rush. Bumping into the target during a rush triggers the melee hit, which also
 * sweeps eligible entities near the target and ends the rush. rushTick is saved and loaded with
 * the entity, so a rush in progress survives a reload.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.phys.Vec3;

public class SerponIntruderEntity extends SerponEntity implements EliteEntity {

    public SerponIntruderEntity(EntityType<? extends SerponIntruderEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_21364_ = 30;
    }
    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        // All four armor slots are filled on spawn, because the helper sets the slot directly and
        // never consults the random source.
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_HELMET.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_CHESTPLATE.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_LEGGINGS.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_BOOTS.get()), randomSource);
    }

    private void maybeWearArmor(EquipmentSlot slotIn, ItemStack stack, RandomSource random) {
        this.m_8061_(slotIn, stack);
    }
    public static AttributeSupplier.Builder createAttributes() {
        // Same layout as the Rioter's builder, but with faster movement (0.37 against 0.35), 7
        // instead of 8, and 2 instead of 15 for the last attribute.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.37);
        builder = builder.m_22268_(Attributes.f_22280_, (double)0.5f);
        builder = builder.m_22268_(Attributes.f_22276_, 55.0);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0);
        return builder;
    }
    @Override
    protected void m_7324_(Entity pEntity) {
        // Only while a rush is active and the pushed entity is the current target: the mob lands
        // one hit and zeroes rushTick, so a single dash hits at most once.
        if (rushTick > 0) {
            if (pEntity == this.m_5448_()) {
                this.m_7327_(pEntity);
                rushTick = 0;
            }
        }
        // The normal push still runs afterwards, including on the collision that ended the rush.
        super.m_7324_(pEntity);
    }
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The countdown is stored under "RushTick" and read back on load, so a dash resumes where
        // it stopped.
        tag.m_128405_("RushTick", rushTick);
    }
    @Override
    public void m_7378_(CompoundTag tag){
        super.m_7378_(tag);
        this.rushTick = tag.m_128451_("RushTick");
    }
    public int rushTick;
    @Override
    public void m_8107_() {
        super.m_8107_();
        // The decrement comes before the rush body, so a fresh value of 40 gives 40 ticks of
        // pushing, the last one with rushTick already at 0. Without a target the countdown still
        // drains, but no push happens.
        if (this.rushTick > 0) {
            --this.rushTick;
            if (this.m_5448_() != null) {
                // Effect changes run on the server only. Each rush tick clears two effects and
                // reapplies a 20-tick, level-0 effect, so that effect lasts about a second past
                // the end of the rush.
                if (!this.m_9236_().f_46443_) {
                    this.m_21195_(MobEffects.f_19613_);
                    this.m_21195_(MobEffects.f_19597_);
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19606_,20,0));
                }
                // The mob snaps to face the target before pushing, because RushAttack drives it
                // along its current yaw and pitch.
                this.m_21391_(this.m_5448_(),360.0f,360.0f);
                this.RushAttack();
            }

        }
        // The distance is compared squared, so 8*8 means within 8 blocks. A roll of 1 on
        // nextInt(120) gives about a 1-in-120 chance per idle tick to start a 40-tick rush.
        if (this.m_5448_() != null) {
            if (this.m_20280_(this.m_5448_()) < 8*8) {
                if (this.rushTick <= 0) {
                    if (this.m_217043_().m_188503_(120)==1) {
                        this.rushTick = 40;
                        // The dash sound is skipped when the entity is silent.
                        if (!this.m_20067_()) {
                            this.m_9236_().m_6269_(null,this, BravirenVillageSounds.SERPON_DASH,SoundSource.NEUTRAL,1, 1);
                        }
                    }
                }
            }
        }

    }
    @Override
    public boolean m_7327_(Entity pEntity) {
        // Entity event 4 is broadcast before the parent attack, whether or not the hit lands.
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(pEntity);
        if (flag) {
            // On a landed hit, this gathers living entities in the target's bounding box grown by
            // 1.5 horizontally and 1 vertically. The sweep runs only when something is in the main
            // hand.
            List<LivingEntity> targets= this.m_9236_().m_45976_(LivingEntity.class, pEntity.m_20191_().m_82377_(1.5D, 1D, 1.5D));
            if (this.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
            } else {
                for (LivingEntity livingEntity : targets) {
                    if (livingEntity != null) {
                        if (BravirenVillageEntity.FindCanNotAttack(this,livingEntity,pEntity)) {
                            continue;
                        }
                        if (BravirenVillageEntity.FindCanNotAttack(this,livingEntity)) {
                            continue;
                        }
                        if (!this.m_142582_(livingEntity)) {
                            continue;
                        }
                        // Serpon-faction mobs are spared unless they target this mob or this mob
                        // targets them.
                        if (livingEntity instanceof Mob serpon) {
                            if (BravirenVillageEntity.isSerponFaction(serpon.m_6095_())) {
                                if (serpon.m_5448_() != this && this.m_5448_() != serpon) {
                                    continue;
                                }
                            }
                        }
                        BravirenVillageEntity.attackBegin(this, livingEntity);
                        // Each remaining entity goes through the shared attack routine with 0.5
                        // values, and sweepAttack runs once after the loop.
                        BravirenVillageEntity.attackAfter(this, livingEntity, 0.5F, 0.5F, false, 0F);
                    }
                }
                sweepAttack(this);
            }
        }
        return flag;
    }
    public boolean RushAttack() {
        if (this.m_9236_() instanceof ServerLevel serverWorld) {
            // Particles spawn on the server only. Five passes each emit two particle types at
            // random points around the body, using the current velocity with its y lowered by 0.1.
            for (int i = 0; i < 5; ++i) {
                Vec3 vector3d5 = this.m_20184_();
                serverWorld.m_8767_(ParticleTypes.f_123762_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0, vector3d5.f_82479_, vector3d5.f_82480_ - 0.1, vector3d5.f_82481_, 0.0D);
                serverWorld.m_8767_(ParticleTypes.f_123744_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0, vector3d5.f_82479_, vector3d5.f_82480_ - 0.1, vector3d5.f_82481_, 0.0D);
            }
        }
        // Push forward along the current look direction
        float f = this.m_146908_();
        float f1 = this.m_146909_();
        // This builds the look vector from yaw and pitch in degrees. For example, yaw 0 and pitch
        // 0 give (0, 0, 1), which is normalized and scaled by 2 * 0.1, so 0.2 is added to z
        // velocity on each rush tick.
        float f2 = -Mth.m_14031_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
        float f3 = -Mth.m_14031_(f1 * ((float)Math.PI / 180F));
        float f4 = Mth.m_14089_(f * ((float)Math.PI / 180F)) * Mth.m_14089_(f1 * ((float)Math.PI / 180F));
        float f5 = Mth.m_14116_(f2 * f2 + f3* f3 + f4* f4);
        float pThrust = 0.1F;
        f2 = f2 / f5 * 2 * pThrust;
        f3 = f3 / f5 * 2 * pThrust;
        f4 = f4 / f5 * 2 * pThrust;
        this.m_5997_(f2, f3, f4);
        return true;
    }

    @Override
    public void disableShield() {
        // Raises the shield cooldown to at least 100 without shortening a longer one, zeroes
        // shieldCanUse, and stops using the item in use if it is a shield.
        if (this.shieldCoolDown < 100) {
            this.shieldCoolDown = 100;
        }
        this.shieldCanUse = 0;
        if (this.m_21211_().m_41720_() instanceof ShieldItem) {
            this.m_5810_();
        }
    }
    @Override
    public void disableShieldTry() {
        // Same effect as disableShield, but it happens only on a 5% roll per call.
        if (this.f_19796_.m_188501_() < 0.05) {
            if (this.shieldCoolDown < 100) {
                this.shieldCoolDown = 100;
            }
            this.shieldCanUse = 0;
            if (this.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_5810_();
            }
        }
    }
    @Override
    public ItemStack createSpawnWeapon(float weaponR) {
        return new ItemStack(BravirenVillageItems.SERPON_GLAIVE.get());
    }
    @Override
    public void m_6153_() {
            // Counts death ticks. After 20 ticks, on the server and only if the entity is not
            // already removed, it broadcasts event 60 and removes the entity as killed.
            ++this.f_20919_;
            if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
                this.m_9236_().m_7605_(this, (byte)60);
                this.m_142687_(RemovalReason.KILLED);
            }

    }
}
