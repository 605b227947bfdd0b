/*
 * Sets up a stronger Serpon variant. Its m_213945_ override fills all four armor slots with no
 * roll, and its weapon is the fire-apostle sword whatever float is passed. The melee override
 * always broadcasts event 4; when the main hand holds something, it also damages and pushes nearby
 * bystanders, spawns particles, passes 16 to the target's m_20254_, may play a sound and calls
 * sweepAttack, before deferring to the parent attack. Damage matching one tag is turned into
 * healing. The two shield-disable overrides share one cooldown rule but use different odds.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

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
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SerponFireApostleEntity extends SerponEntity
{
    
    public SerponFireApostleEntity(EntityType<? extends SerponFireApostleEntity> entityType, Level level)
    {
        super(entityType, level);
        f_21364_ = 40;
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance)
    {
        this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_HELMET.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_CHESTPLATE.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_LEGGINGS.get()), randomSource);
        this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.FIRE_APOSTLE_BOOTS.get()), randomSource);
    }
    /**
     * There is no random roll here, unlike the other variants, so every slot passed in gets its
     * piece.
     */
    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource random)
    {
        this.m_8061_(equipmentSlot, itemStack);
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.45D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.55D);
        builder = builder.m_22268_(Attributes.f_22276_, 70D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22281_, 8D);
        builder = builder.m_22268_(Attributes.f_22277_, 32D);
        builder = builder.m_22268_(Attributes.f_22284_, 5D);
        return builder;
    }

    @Override
    public boolean m_7327_(Entity entity)
    {
        // Sent before the main-hand check, so the event goes out even when the extra effects below
        // are skipped.
        this.m_9236_().m_7605_(this, (byte)4);
        // Everything in this block depends on m_41619_ being false for the main-hand stack; the
        // parent attack at the end runs either way.
        if(!this.m_21120_(InteractionHand.MAIN_HAND).m_41619_())
        {
            for (LivingEntity livingEntity : this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(1.5D, 1.3D, 1.5D)))
            {
                // Sweep hits others around the target, sparing allies, marker armor stands and Serpon not involved in the fight
                if (livingEntity != this && livingEntity != entity
                        && (!this.m_7307_(livingEntity) || this.m_5448_() == livingEntity || livingEntity instanceof Mob && (!(livingEntity instanceof Mob) || ((Mob)livingEntity).m_5448_() == this))
                        && (!(livingEntity instanceof ArmorStand) || !((ArmorStand)livingEntity).m_31677_())
                        && (!(livingEntity instanceof Mob) || (!isSerponFaction(((Mob)livingEntity).m_6095_()) || ((Mob)livingEntity).m_5448_() == this || m_5448_() == livingEntity)))
                {
                    // 0.0175 approximates pi/180 (about 0.017453), the factor written out exactly
                    // below, so the push direction comes from m_146908_ treated as degrees.
                    livingEntity.m_147240_(0.4D, (double)Mth.m_14031_(this.m_146908_() * 0.0175F), (double)(-Mth.m_14089_(this.m_146908_() * 0.0175F)));
                    // Each bystander that passes takes half of this mob's f_22281_ value, for
                    // example 4 from the base of 8 set in createAttributes, if nothing modifies
                    // it.
                    livingEntity.m_6469_(this.m_269291_().m_269333_(this), (float)(this.m_21133_(Attributes.f_22281_) / (double)2.0F));
                }
            }

            double d2 = (double)(-Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)));
            double d1 = (double)Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
            if (m_9236_() instanceof ServerLevel serverLevel)
            {
                // Spawns fifteen particles. Each position starts from this mob plus the facing
                // offset, adds random spread and subtracts half the coordinate difference to the
                // target, so the particles land around the midpoint between the two.
                for(int i = 0; i < 15; i++)
                {
                    double d3 = this.m_20185_() + d2 + (double)(this.m_217043_().m_188501_() - 0.5F) * 2D - (this.m_20185_() - entity.m_20185_())/2D;
                    double d4 = this.m_20227_(0.5D) + (double)this.m_217043_().m_188501_() - 0.5D - (this.m_20186_() - entity.m_20186_())/2D;
                    double d5 = this.m_20189_() + d1 + (double)(this.m_217043_().m_188501_() - 0.5F) * 2D - (this.m_20189_() - entity.m_20189_())/2D;
                    serverLevel.m_8767_(ParticleTypes.f_123744_, d3, d4, d5, 0, d2, 0.0D, d1, 0.0D);
                }
            }
            entity.m_20254_(16);
            if (!this.m_20067_()) {
            	m_9236_().m_6263_((Player)null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_ATTACK, this.m_5720_(), 1.0F, 1.0F);
            }
            // sweepAttack only spawns a single particle in front of this mob on a ServerLevel; it
            // deals no damage itself.
            this.sweepAttack();
        }
        // The primary hit and its result come from the parent. The bystander damage above has
        // already happened, whatever that result is.
        return super.m_7327_(entity);
    }

    public void sweepAttack()
    {
        double d0 = (double)(-Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)));
        double d1 = (double)Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
        if (m_9236_() instanceof ServerLevel serverLevel)
        {
            serverLevel.m_8767_(ParticleTypes.f_123766_, this.m_20185_() + d0, this.m_20227_(0.5D), this.m_20189_() + d1, 0, d0, 0.0D, d1, 0.0D);
        }
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount)
    {
        // Fire damage heals instead of hurting
        float d0 = amount * 3 / 5;
        if (damagesource.m_269533_(DamageTypeTags.f_268745_))
        {
            // d0 is three fifths of the amount: a hit of 10 heals 6. Returning false skips
            // super.m_6469_ entirely, so the source does no damage.
            this.m_5634_(d0);
            return false;
        }
        return super.m_6469_(damagesource, amount);
    }
    @Override
    public void disableShield()
    {
        // With 66% odds, raises shieldCoolDown to 100 only if it is lower, so a longer pending
        // cooldown is never shortened, then calls m_5810_.
        if(f_19796_.m_188501_() < 0.66)
        {
            if(shieldCoolDown < 100) shieldCoolDown = 100;
            this.m_5810_();
        }
    }
    @Override
    public void disableShields()
    {
        // Same rule as disableShield, but at only 5% odds.
        if(f_19796_.m_188501_() < 0.05)
        {
            if(shieldCoolDown < 100) shieldCoolDown = 100;
            this.m_5810_();
        }
    }
    @Override
    public ItemStack createSpawnWeapon(float i)
    {
        return new ItemStack(BravirenVillageItems.FIRE_APOSTLE_SWORD.get());
    }

}
