/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    public AbstractContainerMenu() { }
    public java.lang.Object ingredientSlot;
    public java.lang.Object recipeType;
    public void m_38886_(net.minecraft.world.inventory.ContainerData a0, int a1) { }
    public void m_38869_(net.minecraft.world.Container a0, int a1) { }
    /** The slot of that index. */
    public net.minecraft.world.inventory.Slot m_38853_(int a0) { return this.f_38839_.get(a0); }
    public boolean m_6657_() { return false; }
    /**
     * Does nothing here; the game's version also gives back the stack the player holds on the
     * cursor.
     */
    public void m_6877_(net.minecraft.world.entity.player.Player a0) { }
    /** Moves the stack into the slots from a1 (incl.) to a2 (excl.), backwards if a3; whether any of it moved. */
    protected boolean m_38903_(net.minecraft.world.item.ItemStack a0, int a1, int a2, boolean a3) {
        boolean moved = false;
        if (a0.m_41753_()) {
            // first onto stacks of the same item
            for (int k = 0; k < a2 - a1 && !a0.m_41619_(); k++) {
                net.minecraft.world.inventory.Slot slot = this.f_38839_.get(a3 ? a2 - 1 - k : a1 + k);
                net.minecraft.world.item.ItemStack held = slot.m_7993_();
                if (held.m_41619_() || !net.minecraft.world.item.ItemStack.m_150942_(a0, held)) continue;
                int max = Math.min(slot.m_5866_(held), held.m_41741_());
                int room = max - held.m_41613_();
                if (room <= 0) continue;
                int n = Math.min(room, a0.m_41613_());
                held.m_41764_(held.m_41613_() + n);
                a0.m_41774_(n);
                slot.m_6654_();
                moved = true;
            }
        }
        // then into the first empty slot that takes it
        for (int k = 0; k < a2 - a1 && !a0.m_41619_(); k++) {
            net.minecraft.world.inventory.Slot slot = this.f_38839_.get(a3 ? a2 - 1 - k : a1 + k);
            if (!slot.m_7993_().m_41619_() || !slot.m_5857_(a0)) continue;
            int n = Math.min(a0.m_41613_(), slot.m_5866_(a0));
            slot.m_5852_(a0.m_41620_(n));
            slot.m_6654_();
            moved = true;
            break;
        }
        return moved;
    }
    /** The menu's slots, in the order added. */
    public net.minecraft.core.NonNullList<net.minecraft.world.inventory.Slot> f_38839_ = net.minecraft.core.NonNullList.m_122779_();
    /** Shift-click on a slot: what moved (empty if nothing). */
    public net.minecraft.world.item.ItemStack m_7648_(net.minecraft.world.entity.player.Player a0, int a1) { return net.minecraft.world.item.ItemStack.f_41583_; }
    public boolean m_6875_(net.minecraft.world.entity.player.Player a0) { return false; }
    public static boolean m_38889_(java.lang.Object a0, net.minecraft.world.entity.player.Player a1, java.lang.Object a2) { return false; }
    public java.lang.Object access;
    public void m_38946_() { }
    /** The data slots, in the order added. */
    private final java.util.List<net.minecraft.world.inventory.ContainerData> dataSlots = new java.util.ArrayList<>();
    /** Adds data slots (their values go to the client's copy of the menu). */
    public void m_38884_(net.minecraft.world.inventory.ContainerData a0) { this.dataSlots.add(a0); }
    /**
     * Stand-in helper: as the game sends the server's menu to the client's copy (this one): each
     * slot that does not hold the server slot's stack gets a copy of it, each data value is set.
     */
    public void standInSyncFrom(AbstractContainerMenu server) {
        for (int i = 0; i < Math.min(this.f_38839_.size(), server.f_38839_.size()); i++) {
            net.minecraft.world.item.ItemStack there = server.f_38839_.get(i).m_7993_();
            if (this.f_38839_.get(i).m_7993_() != there) this.f_38839_.get(i).m_5852_(there.m_41777_());
        }
        for (int d = 0; d < Math.min(this.dataSlots.size(), server.dataSlots.size()); d++) {
            net.minecraft.world.inventory.ContainerData here = this.dataSlots.get(d), there = server.dataSlots.get(d);
            for (int j = 0; j < Math.min(here.m_6499_(), there.m_6499_()); j++) here.m_8050_(j, there.m_6413_(j));
        }
    }
    /** Adds a slot. */
    public net.minecraft.world.inventory.Slot m_38897_(net.minecraft.world.inventory.Slot a0) { this.f_38839_.add(a0); return a0; }
    public java.lang.Object internal;
    /** The menu's type and window id. */
    private net.minecraft.world.inventory.MenuType<?> menuType;
    public int f_38840_;
    public AbstractContainerMenu(java.lang.Object a0, int a1) { this.menuType = a0 instanceof net.minecraft.world.inventory.MenuType<?> t ? t : null; this.f_38840_ = a1; }
    /** The menu's type. */
    public net.minecraft.world.inventory.MenuType<?> m_6772_() { return this.menuType; }
    /** The items of the menu's slots, in slot order. */
    public net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> m_38927_() {
        net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> l = net.minecraft.core.NonNullList.m_122779_();
        for (net.minecraft.world.inventory.Slot s : this.f_38839_) { net.minecraft.world.item.ItemStack i = s.m_7993_(); l.add(i == null ? net.minecraft.world.item.ItemStack.f_41583_ : i); }
        return l;
    }
    public static int m_38918_(java.lang.Object a0) { return 0; }
    public boolean m_5857_(net.minecraft.world.item.ItemStack a0) { return false; }
}
