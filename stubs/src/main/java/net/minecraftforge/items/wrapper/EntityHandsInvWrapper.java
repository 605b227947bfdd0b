/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.items.wrapper;

/** A living entity's two hands as slots (main hand, then off hand). */
public class EntityHandsInvWrapper implements net.minecraftforge.items.IItemHandlerModifiable {
    private static final net.minecraft.world.entity.EquipmentSlot[] SLOTS = { net.minecraft.world.entity.EquipmentSlot.MAINHAND, net.minecraft.world.entity.EquipmentSlot.OFFHAND };
    private final net.minecraft.world.entity.LivingEntity entity;
    public EntityHandsInvWrapper() { this(null); }
    public EntityHandsInvWrapper(net.minecraft.world.entity.LivingEntity a0) { this.entity = a0; }
    public int getSlots() { return SLOTS.length; }
    /**
     * Out-of-range slots give empty here; Forge throws IllegalArgumentException.
     */
    public net.minecraft.world.item.ItemStack getStackInSlot(int slot) { return entity == null || slot < 0 || slot >= SLOTS.length ? net.minecraft.world.item.ItemStack.f_41583_ : entity.m_6844_(SLOTS[slot]); }
    public void setStackInSlot(int slot, net.minecraft.world.item.ItemStack stack) { if (entity != null && slot >= 0 && slot < SLOTS.length) entity.m_8061_(SLOTS[slot], stack); }
}
