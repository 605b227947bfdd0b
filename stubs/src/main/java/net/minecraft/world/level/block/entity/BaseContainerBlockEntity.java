/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.entity;

public class BaseContainerBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity implements net.minecraft.world.Container, net.minecraft.world.MenuProvider {
    public BaseContainerBlockEntity() { }
    public void m_5809_(net.minecraft.world.entity.player.StackedContents a0) { }
    public net.minecraft.world.item.crafting.RecipeHolder<?> m_40158_() { return null; }
    public void m_40156_(net.minecraft.world.item.crafting.RecipeHolder<?> a0) { }
    /**
     * Both empty and no item handler is offered; Forge's version exposes one, and these invalidate
     * and renew it.
     */
    public void reviveCaps() { }
    public void invalidateCaps() { }
    /**
     * Null here; in the game every subclass must supply its menu.
     */
    protected net.minecraft.world.inventory.AbstractContainerMenu m_6555_(int a0, net.minecraft.world.entity.player.Inventory a1) { return null; }
    /** The container's menu for the player: the one its own createMenu makes. */
    @Override
    public net.minecraft.world.inventory.AbstractContainerMenu m_7208_(int containerId, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.world.entity.player.Player player) { return this.m_6555_(containerId, inventory); }
    public void m_6211_() { }
    public boolean m_7157_(int a0, net.minecraft.world.item.ItemStack a1, net.minecraft.core.Direction a2) { return false; }
    public boolean m_7155_(int a0, net.minecraft.world.item.ItemStack a1, net.minecraft.core.Direction a2) { return false; }
    public int[] m_7071_(net.minecraft.core.Direction a0) { return new int[0]; }
    public boolean m_7013_(int a0, net.minecraft.world.item.ItemStack a1) { return true; }
    public boolean m_6542_(net.minecraft.world.entity.player.Player a0) { return false; }
    /** Puts the stack in the slot. */
    public void m_6836_(int a0, net.minecraft.world.item.ItemStack a1) { }
    /** Takes the whole stack out of the slot. */
    public net.minecraft.world.item.ItemStack m_8016_(int a0) { return net.minecraft.world.item.ItemStack.f_41583_; }
    /** Takes up to a1 items out of the slot. */
    public net.minecraft.world.item.ItemStack m_7407_(int a0, int a1) { return net.minecraft.world.item.ItemStack.f_41583_; }
    /** The stack in the slot. */
    public net.minecraft.world.item.ItemStack m_8020_(int a0) { return net.minecraft.world.item.ItemStack.f_41583_; }
    /**
     * Empty here; the game's marks the chunk for saving and updates comparators beside it.
     */
    public static void m_155232_(net.minecraft.world.level.Level a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { }
    public boolean m_7983_() { return false; }
    public int m_6643_() { return 0; }
    public net.minecraft.nbt.ListTag items;
    protected net.minecraft.network.chat.Component m_6820_() { return null; }
    public java.lang.Object quickCheck;
    public BaseContainerBlockEntity(java.lang.Object a0, net.minecraft.core.BlockPos a1, net.minecraft.world.level.block.state.BlockState a2) { super(a0, a1, a2); }
    public boolean f_58859_;
}
