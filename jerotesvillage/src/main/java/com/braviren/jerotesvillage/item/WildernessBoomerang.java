/*
 * A throwable spear-type item that creates a ThrownWildernessBoomerangEntity when thrown. It
 * accepts rambler leather for repair in addition to whatever its parent accepts. It reports an
 * anesthetized value of 4 and, through onlyThrowing(), limits that value to throwing. Its tooltip
 * keeps the parent's lines, then adds a yellow anesthetized line and a gray description line built
 * from the item's own key.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.ItemAnesthetized;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.BaseSpearEntity;
import com.braviren.jerotesvillage.entity.Shoot.Arrow.ThrownWildernessBoomerangEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.tool.ItemToolBaseSpear;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WildernessBoomerang extends ItemToolBaseSpear implements ItemAnesthetized {
    public WildernessBoomerang() {
        // The 4 and 1.1f go to ItemToolBaseSpear unchanged; unlike WildernessSpear, no fourth
        // argument is passed.
        super( new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON).m_41503_(400),4, 1.1f);
    }

    @Override
    public BaseSpearEntity thrownSpear(Level world, Player player, ItemStack itemStack) {
        // Each call creates a new entity bound to the given world, player and stack.
        return new ThrownWildernessBoomerangEntity(world, player, itemStack);
    }

    @Override
    public boolean m_6832_(ItemStack repairable, ItemStack repairItem){
        if(repairItem.m_150930_(BravirenVillageItems.RAMBLER_LEATHER.get())){
            return true;
        }
        return super.m_6832_(repairable, repairItem);
    }

    @Override
    public int m_6473_() {
        return 12;
    }
    @Override
    public int getAnesthetized(){
        return 4;
    }

    @Override
    public boolean onlyPlayer() {
        return false;
    }

    @Override
    public boolean onlyThrowing() {
        return true;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // getAnesthetized() (4) is passed as the argument of the only-throw key, which matches
        // onlyThrowing() returning true.
        list.add(Component.m_237110_("item.jerotesvillage.anesthetized_only_throw", this.getAnesthetized()).m_130940_(ChatFormatting.YELLOW));
        list.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
