/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items;

/** A menu slot over one slot of an item handler. */
public class SlotItemHandler extends net.minecraft.world.inventory.Slot {
    private final net.minecraftforge.items.IItemHandler itemHandler;
    private final int index;
    public SlotItemHandler() { this(new net.minecraftforge.items.ItemStackHandler(1), 0, 0, 0); }
    public SlotItemHandler(net.minecraftforge.items.IItemHandler a0, int a1, int a2, int a3) { super(null, a1, a2, a3); this.itemHandler = a0; this.index = a1; }
    public net.minecraftforge.items.IItemHandler getItemHandler() { return this.itemHandler; }
    @Override public net.minecraft.world.item.ItemStack m_7993_() { return this.itemHandler.getStackInSlot(this.index); }
    public java.util.Optional<net.minecraft.world.item.ItemStack> m_150641_(int a0, int a1, net.minecraft.world.entity.player.Player a2) { return java.util.Optional.empty(); }
    /**
     * Always 64 here, while Forge's slot asks the item handler for the slot's limit.
     */
    @Override public int m_6641_() { return 64; }
    /** Puts the stack in the handler's slot. */
    @Override public void m_5852_(net.minecraft.world.item.ItemStack a0) { ((net.minecraftforge.items.IItemHandlerModifiable) this.itemHandler).setStackInSlot(this.index, a0); this.m_6654_(); }
    public boolean m_8010_(net.minecraft.world.entity.player.Player a0) { return !this.itemHandler.extractItem(this.index, 1, true).m_41619_(); }
    /**
     * Any non-empty stack is accepted here, while Forge also asks the handler whether the item is
     * valid for this slot.
     */
    @Override public boolean m_5857_(net.minecraft.world.item.ItemStack a0) { return a0 != null && !a0.m_41619_(); }
}
