/*
 * Block item for VIRTUAL_CAVE_FISHING_NET_BLOCK, the block that VirtualCaveFishingNet.m_7579_
 * places; through Equipable it can also go in the HEAD slot.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;

public class VirtualCaveFishingNetBlockItem extends BlockItem implements Equipable {

    public VirtualCaveFishingNetBlockItem() {
        super(BravirenVillageBlocks.VIRTUAL_CAVE_FISHING_NET_BLOCK.get(), new Item.Properties());
    }

    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

}
