/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class RandomizableContainerBlockEntity extends net.minecraft.world.level.block.entity.BaseContainerBlockEntity {
    public RandomizableContainerBlockEntity() { }
    public java.lang.Object items;
    public void m_58638_(java.lang.Object a0) { }
    public java.lang.Object itemStack3;
    public java.lang.Object itemStack2;
    public java.lang.Object itemStack1;
    /**
     * Always false, touching nothing; the game's read and write the LootTable tag, true when
     * present.
     */
    public boolean m_306148_(net.minecraft.nbt.CompoundTag a0) { return false; }
    public boolean m_307714_(net.minecraft.nbt.CompoundTag a0) { return false; }
    public void m_5785_(net.minecraft.world.entity.player.Player a0) { }
    public void m_5856_(net.minecraft.world.entity.player.Player a0) { }
    public java.lang.Object openersCounter;
    public void m_7651_() { }
    /** The packet that syncs it to clients. */
    public net.minecraft.network.protocol.Packet m_58483_() { return null; }
    /** Replaces the slots' stacks. */
    protected void m_6520_(net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> a0) { }
    /** The slots' stacks. */
    protected net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> m_7086_() { return net.minecraft.core.NonNullList.m_122779_(); }
    /** The stack in the slot. */
    @Override
    public net.minecraft.world.item.ItemStack m_8020_(int a0) { net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> l = m_7086_(); return a0 >= 0 && a0 < l.size() ? l.get(a0) : net.minecraft.world.item.ItemStack.f_41583_; }
    /** Puts the stack in the slot. */
    @Override
    public void m_6836_(int a0, net.minecraft.world.item.ItemStack a1) { net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> l = m_7086_(); if (a0 >= 0 && a0 < l.size()) l.set(a0, a1); }
    /** Takes up to a1 items out of the slot. */
    @Override
    public net.minecraft.world.item.ItemStack m_7407_(int a0, int a1) { net.minecraft.world.item.ItemStack s = m_8020_(a0); return s.m_41619_() ? net.minecraft.world.item.ItemStack.f_41583_ : s.m_41620_(a1); }
    /** Takes the whole stack out of the slot. */
    @Override
    public net.minecraft.world.item.ItemStack m_8016_(int a0) { net.minecraft.world.item.ItemStack s = m_8020_(a0); m_6836_(a0, net.minecraft.world.item.ItemStack.f_41583_); return s; }
    /**
     * Null; the game's gives the custom or else default name.
     */
    public net.minecraft.network.chat.Component m_5446_() { return null; }
    public int m_6893_() { return 0; }
    /**
     * Null; the game's base gives an empty tag.
     */
    public net.minecraft.nbt.CompoundTag m_5995_() { return null; }
    public java.lang.Object stacks;
    public void m_6596_() { }
    public RandomizableContainerBlockEntity(java.lang.Object a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { super(a0, a1, a2); }
    /**
     * Always null; the game's gives the ticker when both types match.
     */
    public static net.minecraft.world.level.block.entity.BlockEntityTicker createTickerHelper(net.minecraft.world.level.block.entity.BlockEntityType a0, net.minecraft.world.level.block.entity.BlockEntityType a1, java.lang.Object a2) { return null; }
}
