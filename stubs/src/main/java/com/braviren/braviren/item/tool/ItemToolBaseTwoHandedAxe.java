/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.item.tool;

public class ItemToolBaseTwoHandedAxe {
    public ItemToolBaseTwoHandedAxe() { }
    public boolean m_6777_(net.minecraft.world.level.block.state.BlockState a0, net.minecraft.world.level.Level a1, net.minecraft.core.BlockPos a2, net.minecraft.world.entity.player.Player a3) { return false; }
    public ItemToolBaseTwoHandedAxe(java.lang.Object a0, float a1, float a2, net.minecraft.world.item.Item.Properties a3) { }
}
