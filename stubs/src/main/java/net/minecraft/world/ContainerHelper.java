/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public class ContainerHelper {
    public ContainerHelper() { }
    /** Takes the whole stack out of the slot (empty for a slot out of range). */
    public static net.minecraft.world.item.ItemStack m_18966_(net.minecraft.core.NonNullList a0, int a1) { return a1 >= 0 && a1 < a0.size() ? (net.minecraft.world.item.ItemStack) a0.set(a1, net.minecraft.world.item.ItemStack.f_41583_) : net.minecraft.world.item.ItemStack.f_41583_; }
    /** Splits up to a2 items off the slot's stack (empty for a slot out of range, an empty stack or no amount). */
    public static net.minecraft.world.item.ItemStack m_18969_(net.minecraft.core.NonNullList a0, int a1, int a2) { return a1 >= 0 && a1 < a0.size() && !((net.minecraft.world.item.ItemStack) a0.get(a1)).m_41619_() && a2 > 0 ? ((net.minecraft.world.item.ItemStack) a0.get(a1)).m_41620_(a2) : net.minecraft.world.item.ItemStack.f_41583_; }
    /** Writes the stacks that are not empty under "Items", each a compound of its "Slot" byte and the stack's own save. */
    public static void m_18973_(net.minecraft.nbt.CompoundTag a0, net.minecraft.core.NonNullList a1) {
        net.minecraft.nbt.ListTag items = new net.minecraft.nbt.ListTag();
        for (int i = 0; i < a1.size(); i++) {
            net.minecraft.world.item.ItemStack stack = (net.minecraft.world.item.ItemStack) a1.get(i);
            if (stack.m_41619_()) continue;
            net.minecraft.nbt.CompoundTag entry = new net.minecraft.nbt.CompoundTag();
            entry.m_128344_("Slot", (byte) i);
            items.add(stack.m_41739_(entry));
        }
        a0.m_128365_("Items", items);
    }
    /** Reads what m_18973_ wrote: each stack into its slot (slots out of the list's range are skipped). */
    @SuppressWarnings("unchecked")
    public static void m_18980_(net.minecraft.nbt.CompoundTag a0, net.minecraft.core.NonNullList a1) {
        net.minecraft.nbt.ListTag items = a0.m_128437_("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            net.minecraft.nbt.CompoundTag entry = items.m_128728_(i);
            int slot = entry.m_128445_("Slot") & 255;
            if (slot < a1.size()) a1.set(slot, net.minecraft.world.item.ItemStack.m_41712_(entry));
        }
    }
}
