/*
 * Defines a throwable spear item. The constructor passes fixed item properties and the numbers 9
 * and 1 to ItemToolBaseSpear, and BravirenThrownSpear supplies the projectile entity for a throw.
 * The remaining overrides set the repair material, the tooltip lines and a fixed value of 15. Each
 * tooltip line is a translation key made from m_5524_ plus a suffix.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownMalignasaurFishgigEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MalignasaurFishgig extends ItemToolBaseSpear {

    public MalignasaurFishgig() {
        // The chained Item.Properties calls receive 1 and 780. The trailing 9 and 1 go to the
        // spear base constructor, which gives them their meaning.
        super( new Item.Properties().m_41487_(1).m_41503_( 780).m_41486_().m_41497_( Rarity.COMMON), 9, 1);
    }

    @Override
    public BaseSpearEntity BravirenThrownSpear(LivingEntity livingEntity, ItemStack itemStack) {
        // Each call builds a new ThrownMalignasaurFishgigEntity in the thrower's own level,
        // passing it the thrower and the held stack.
        return new ThrownMalignasaurFishgigEntity(livingEntity.m_9236_(), livingEntity, itemStack);
    }


    @Override
    public boolean m_6832_(ItemStack ammo, ItemStack repair) {
        // A repair stack of Malignasaur teeth is accepted here; any other stack falls back to the
        // superclass check.
        return repair.m_150930_( BravirenVillageItems.MALIGNASAUR_TEETH.get()) || super.m_6832_( ammo, repair);
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemStack, level, list, flag);
        // The two grey lines are appended after whatever the superclass added, so they appear
        // below it.
        list.add( getDisplayName_0().m_130940_( ChatFormatting.GRAY));
        list.add( getDisplayName_1().m_130940_( ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName_0() {
        // The key is m_5524_() with ".desc_0" appended, so a base key K gives "K.desc_0".
        // getDisplayName_1 differs only in its suffix.
        return Component.m_237115_( this.m_5524_() + ".desc_0");
    }

    public MutableComponent getDisplayName_1() {
        return Component.m_237115_( this.m_5524_() + ".desc_1");
    }

    @Override
    public int m_6473_() {
        return 15;
    }


}
