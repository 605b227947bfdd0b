/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public class SimpleContainer implements net.minecraft.world.Container {
    /** The slots; a container made without a size has none. */
    private final java.util.List<net.minecraft.world.item.ItemStack> items = new java.util.ArrayList<>();
    public SimpleContainer() { }
    public void m_6211_() { java.util.Collections.fill(items, net.minecraft.world.item.ItemStack.f_41583_); m_6596_(); }
    /**
     * Always false here. The game's SimpleContainer answers true.
     */
    public boolean m_6542_(net.minecraft.world.entity.player.Player a0) { return false; }
    /** Its listeners (an entity over its inventory). */
    private final java.util.List<net.minecraft.world.ContainerListener> listeners = new java.util.ArrayList<>();
    /** Marks it changed: each listener is told. */
    public void m_6596_() { for (net.minecraft.world.ContainerListener l : new java.util.ArrayList<>(listeners)) l.m_5757_(this); }
    public net.minecraft.world.item.ItemStack m_8016_(int a0) { if (a0 < 0 || a0 >= items.size()) return net.minecraft.world.item.ItemStack.f_41583_; net.minecraft.world.item.ItemStack s = items.get(a0); items.set(a0, net.minecraft.world.item.ItemStack.f_41583_); return s; }
    public net.minecraft.world.item.ItemStack m_7407_(int a0, int a1) { if (a0 < 0 || a0 >= items.size() || items.get(a0).m_41619_() || a1 <= 0) return net.minecraft.world.item.ItemStack.f_41583_; net.minecraft.world.item.ItemStack s = items.get(a0).m_41620_(a1); m_6596_(); return s; }
    public boolean m_7983_() { for (net.minecraft.world.item.ItemStack s : items) if (!s.m_41619_()) return false; return true; }
    /**
     * 0 here, where the game's containers default to 64.
     */
    public int m_6893_() { return 0; }
    /**
     * Empties the slots without telling listeners, unlike the game, where clearing marks it
     * changed.
     */
    public java.util.List<net.minecraft.world.item.ItemStack> m_19195_() { java.util.List<net.minecraft.world.item.ItemStack> out = new java.util.ArrayList<>(); for (int i = 0; i < items.size(); i++) { if (!items.get(i).m_41619_()) out.add(items.get(i)); items.set(i, net.minecraft.world.item.ItemStack.f_41583_); } return out; }
    /** Whether the stack would go in: a slot is empty, or holds the same item with room left. */
    public boolean m_19183_(java.lang.Object a0) {
        if (!(a0 instanceof net.minecraft.world.item.ItemStack stack)) return false;
        for (net.minecraft.world.item.ItemStack s : items) {
            if (s.m_41619_() || net.minecraft.world.item.ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) return true;
        }
        return false;
    }
    /** Puts a copy of the stack in, onto stacks of the same item first, then into the first empty slot; gives back what did not go in. */
    public net.minecraft.world.item.ItemStack m_19173_(java.lang.Object a0) {
        if (!(a0 instanceof net.minecraft.world.item.ItemStack stack) || stack.m_41619_()) return net.minecraft.world.item.ItemStack.f_41583_;
        net.minecraft.world.item.ItemStack rest = stack.m_41777_();
        for (net.minecraft.world.item.ItemStack s : items) {
            if (rest.m_41619_()) break;
            if (!s.m_41619_() && net.minecraft.world.item.ItemStack.m_150942_(s, rest) && s.m_41613_() < s.m_41741_()) {
                int n = Math.min(rest.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(n);
                rest.m_41774_(n);
            }
        }
        for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, rest);
                rest = net.minecraft.world.item.ItemStack.f_41583_;
            }
        }
        m_6596_();
        return rest;
    }
    public void m_19164_(java.lang.Object a0) { if (a0 instanceof net.minecraft.world.ContainerListener l) listeners.add(l); }
    /**
     * A slot out of range is ignored here, where the game's list throws. The count is not cut to
     * the stack limit either.
     */
    public void m_6836_(int a0, net.minecraft.world.item.ItemStack a1) { if (a0 >= 0 && a0 < items.size()) { items.set(a0, a1 == null ? net.minecraft.world.item.ItemStack.f_41583_ : a1); m_6596_(); } }
    public net.minecraft.world.item.ItemStack m_8020_(int a0) { return a0 >= 0 && a0 < items.size() ? items.get(a0) : net.minecraft.world.item.ItemStack.f_41583_; }
    public int m_6643_() { return items.size(); }
    /** Writes the stacks it holds (empty ones left out). */
    public net.minecraft.nbt.ListTag m_7927_() {
        net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
        for (net.minecraft.world.item.ItemStack s : items) if (!s.m_41619_()) list.add(s.m_41739_(new net.minecraft.nbt.CompoundTag()));
        return list;
    }
    /** Empties it, then adds each stack that m_7927_ wrote. */
    public void m_7797_(net.minecraft.nbt.ListTag list) {
        java.util.Collections.fill(items, net.minecraft.world.item.ItemStack.f_41583_);
        for (net.minecraft.nbt.Tag t : list) if (t instanceof net.minecraft.nbt.CompoundTag c) { net.minecraft.world.item.ItemStack s = net.minecraft.world.item.ItemStack.m_41712_(c); if (!s.m_41619_()) this.m_19173_(s); }
    }
    public void m_19181_(java.lang.Object a0) { listeners.remove(a0); }
    public SimpleContainer(int a0) { for (int i = 0; i < a0; i++) items.add(net.minecraft.world.item.ItemStack.f_41583_); }
}
