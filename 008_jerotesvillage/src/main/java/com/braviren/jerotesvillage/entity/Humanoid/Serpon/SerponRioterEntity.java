/*
 * Defines a Serpon variant that spawns with an axe and refuses to pick up armor. Like the
 * Intruder's, its melee hit follows a landed strike with a sweep over eligible living entities
 * around the target, but the sweep box is smaller.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SerponRioterEntity extends SerponEntity {

    public SerponRioterEntity(EntityType<? extends SerponRioterEntity> type, Level worldIn) {
        super(type, worldIn);
        this.f_21364_ = 25;
    }

    @Override
    public boolean m_7243_(ItemStack itemStack) {
        // Any stack that can be equipped in the head, chest, legs or feet slot is rejected, and
        // every other stack falls through to the parent's rule.
        if (itemStack.canEquip(EquipmentSlot.HEAD, this)) {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.CHEST, this)) {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.LEGS, this)) {
            return false;
        }
        if (itemStack.canEquip(EquipmentSlot.FEET, this)) {
            return false;
        }
        return super.m_7243_(itemStack);
    }
    public static AttributeSupplier.Builder createAttributes() {
        // Slower than the Intruder (0.35), with 8 and 15 where the Intruder has 7 and 2; the other
        // values match.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35);
        builder = builder.m_22268_(Attributes.f_22280_, (double)0.5f);
        builder = builder.m_22268_(Attributes.f_22276_, 55.0);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1);
        builder = builder.m_22268_(Attributes.f_22281_, 8.0);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0);
        builder = builder.m_22268_(Attributes.f_22284_, 15.0);
        return builder;
    }
    @Override
    public boolean m_7327_(Entity pEntity) {
        // Event 4 is broadcast before the parent attack, whether or not the strike lands.
        this.m_9236_().m_7605_(this, (byte)4);
        boolean flag = super.m_7327_(pEntity);
        if (flag) {
            // The sweep box grows the target's bounds by only 1 block horizontally and 0.25
            // vertically, and nothing is swept when the main hand is empty.
            List<LivingEntity> targets= this.m_9236_().m_45976_(LivingEntity.class, pEntity.m_20191_().m_82377_(1.0D, 0.25D, 1.0D));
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
                        if (livingEntity instanceof Mob serpon) {
                            if (BravirenVillageEntity.isSerponFaction(serpon.m_6095_())) {
                                // Fellow Serpon-faction mobs are skipped unless one of the two is
                                // targeting the other.
                                if (serpon.m_5448_() != this && this.m_5448_() != serpon) {
                                    continue;
                                }
                            }
                        }
                        BravirenVillageEntity.attackBegin(this, livingEntity);
                        BravirenVillageEntity.attackAfter(this, livingEntity, 0.5F, 0.5F, false, 0F);
                    }
                }
                // sweepAttack runs once, after every remaining entity has been hit with the 0.5
                // values.
                sweepAttack(this);
            }
        }
        // Returns the parent's hit result, so callers see whether the main strike landed.
        return flag;
    }

    @Override
    public ItemStack createSpawnWeapon(float weaponR) {
        // The spawn weapon is always the axe, whatever weaponR is.
        return new ItemStack(BravirenVillageItems.SERPON_AXE.get());
    }
}
