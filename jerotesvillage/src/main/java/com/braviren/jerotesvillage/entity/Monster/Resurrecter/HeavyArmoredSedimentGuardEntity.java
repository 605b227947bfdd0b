/*
 * Defines an elite resurrecter that spawns wearing all four ancient heavy armor pieces and holding
 * one of three ancient weapons picked by weaponRandom. When the superclass call in m_7327_ returns
 * true, it also strikes nearby living entities that pass a filter and then calls sweepAttack. Both
 * shield overrides apply the same reset of shieldCoolDown and shieldCanUse and differ only in
 * their chance threshold. m_6153_ counts calls in f_20919_ and removes the entity once the count
 * reaches 20.
 */
package com.braviren.jerotesvillage.entity.Monster.Resurrecter;

import com.braviren.jerotesvillage.entity.in.EliteEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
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

public class HeavyArmoredSedimentGuardEntity extends ResurrecterEntity implements EliteEntity, BravirenVillageEntity {
    public HeavyArmoredSedimentGuardEntity(EntityType type, Level world) {
        super(type, world);
        f_21364_ = 20;
    }

    @Override
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
        // Fills head, chest, legs and feet in turn, each with a fresh ItemStack, so no stack
        // instance is shared between slots.
        maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_HELMET.get()), randomSource);
        maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_CHESTPLATE.get()), randomSource);
        maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_LEGGINGS.get()), randomSource);
        maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_HEAVY_BOOTS.get()), randomSource);
    }

    private void maybeWearArmor(EquipmentSlot equipmentSlot, ItemStack itemStack, RandomSource randomSource) {
        m_8061_(equipmentSlot, itemStack);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, (double)0.25F);
        builder = builder.m_22268_(Attributes.f_22276_, (double)40.0F);
        builder = builder.m_22268_(Attributes.f_22284_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 5.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 35.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.5D);
        return builder;
    }


    public boolean m_7327_(Entity entity) {
        // Byte 4 is sent before the superclass call, so it goes out even when the hit fails.
        m_9236_().m_7605_(this, (byte)4);
        boolean hurtSucceeded = super.m_7327_(entity);
        if (hurtSucceeded) {
            // Candidates come from the box of entity.m_20191_() passed through m_82377_(1.0, 0.25,
            // 1.0). The extra hits run only when m_41619_() on the main-hand stack is false.
            List<LivingEntity> list = m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(1.0, 0.25, 1.0));
            if (!this.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
                for (LivingEntity hurt : list) {
                    // A candidate is hit only if it is non-null, FindCanNotAttack returns false
                    // for it, and m_142582_ accepts it. It must also be either not a Mob, not a
                    // resurrecter type, a mob whose m_5448_ is this guard, or this guard's own
                    // m_5448_. So two resurrecters that are not targeting each other are skipped.
                    if (hurt != null && !BravirenVillageEntity.FindCanNotAttack(this, hurt, entity) && m_142582_(hurt) && (!(hurt instanceof Mob) || !BravirenVillageEntity.isResurrecter(((Mob) hurt).m_6095_()) || ((Mob) hurt).m_5448_() == this || m_5448_() == hurt)) {
                        BravirenVillageEntity.attackBegin(this, hurt);
                        BravirenVillageEntity.attackAfter(this, hurt, 0.5F, 0.5F, false, 0);
                    }
                }
                // Runs once whenever the main-hand check passed, even if no candidate got through
                // the filter.
                sweepAttack(this);
            }
        }
        return hurtSucceeded;
    }

    @Override
    public void disableShield() {
        // Example: with a value of 0.5 from m_188501_(), 0.5 < 0.66 passes. shieldCoolDown is
        // raised to at least 100, so 40 becomes 100 but 150 stays 150. shieldCanUse goes to 0, and
        // m_5810_ runs only when the item from m_21211_() is a ShieldItem.
        if (f_19796_.m_188501_() < 0.66) {
            if (shieldCoolDown < 100)
                shieldCoolDown = 100;
            shieldCanUse = 0;
            if (m_21211_().m_41720_() instanceof ShieldItem) {
                m_5810_();
            }
        }
    }

    @Override
    public void disableShieldTry() {
        // Same steps as disableShield, but only below 0.05, so a value of 0.5 leaves the shield
        // state untouched.
        if (f_19796_.m_188501_() < 0.05) {
            if (shieldCoolDown < 100)
                shieldCoolDown = 100;
            shieldCanUse = 0;
            if (m_21211_().m_41720_() instanceof ShieldItem) {
                m_5810_();
            }
        }
    }

    @Override
    public ItemStack createSpawnWeapon(float weaponRandom) {
        // Values above 0.65 give the greatsword, above 0.35 up to 0.65 the battle axe, and 0.35 or
        // less the warhammer. Exactly 0.65 falls to the battle axe.
        if (weaponRandom > 0.65)
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_GREATSWORD.get());
        else if (weaponRandom > 0.35)
            return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_BATTLE_AXE.get());
        else return new ItemStack(BravirenVillageItems.ANCIENT_SECOND_ROUNDER_WARHAMMER.get());
    }

    public void m_6153_() {
        ++this.f_20919_;
        // The counter grows by one per call, so the twentieth call is the first that can pass. It
        // acts only when m_5776_() and m_213877_() are both false, then sends byte 60 and removes
        // with KILLED.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

}
