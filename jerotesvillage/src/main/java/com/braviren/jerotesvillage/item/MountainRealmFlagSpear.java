/*
 * Declares a throwable spear that can also be worn, reporting the head slot through Equipable.
 * Throwing creates its own thrown entity type. Whenever m_6883_ runs for a holder, it writes a
 * fixed value into that entity's persistent data under a mod key. Repair also accepts
 * Items.f_42417_, and the tooltip adds one gray line after the superclass lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMountainRealmFlagSpearEntity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MountainRealmFlagSpear extends ItemToolBaseSpear implements Equipable {
    public MountainRealmFlagSpear() {
        // Passes 14 and 1.1f to the spear base constructor, along with EPIC rarity and 2000 for
        // m_41503_.
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41503_(2000),
                14,
                1.1f);
    }

    @Override
    public BaseSpearEntity BravirenThrownSpear(LivingEntity livingEntity, ItemStack itemStack) {
        // Creates the thrown entity in the thrower's own level, carrying both the thrower and the
        // stack passed in.
        return new ThrownMountainRealmFlagSpearEntity(livingEntity.m_9236_(), livingEntity, itemStack);
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);
        // Rewrites 120 under this key on every call rather than counting it down here, so the
        // stored value stays at 120 as long as these calls keep coming.
        entity.getPersistentData().m_128347_("jerotesvillage_mountain_realm_flag_spear", 120);
    }

    @Override
    public boolean m_6832_(ItemStack itemstack0, ItemStack itemstack1) {
        // Items.f_42417_ is accepted outright; any other stack falls back to the superclass
        // answer.
        if (itemstack1.m_150930_(Items.f_42417_))
            return true;
        return super.m_6832_(itemstack0, itemstack1);
    }

    @Override
    public int m_6473_() {
        return 22;
    }

    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // Adds a single gray line from the .desc key after whatever the superclass added.
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
