/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

/** The trading menu: the two payment slots and the result slot, then the player's inventory. */
public class MerchantMenu extends net.minecraft.world.inventory.AbstractContainerMenu {
    /** The game's merchant menu type (not in the stand-in's registry). */
    private static final net.minecraft.world.inventory.MenuType<MerchantMenu> TYPE = merchantType();
    private static net.minecraft.world.inventory.MenuType<MerchantMenu> merchantType() { net.minecraft.world.inventory.MenuType<MerchantMenu> t = new net.minecraft.world.inventory.MenuType<>(null, null); t.standInId = "minecraft:merchant"; return t; }
    private final net.minecraft.world.item.trading.Merchant trader;
    private final MerchantContainer tradeContainer;
    private final net.minecraft.world.entity.player.Inventory inventory;
    public MerchantMenu(int containerId, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.world.item.trading.Merchant trader) {
        super(TYPE, containerId);
        this.trader = trader;
        this.inventory = inventory;
        this.tradeContainer = new MerchantContainer(trader);
        this.m_38897_(new net.minecraft.world.inventory.Slot(this.tradeContainer, 0, 136, 37));
        this.m_38897_(new net.minecraft.world.inventory.Slot(this.tradeContainer, 1, 162, 37));
        this.m_38897_(new MerchantResultSlot(inventory.f_35978_, trader, this.tradeContainer, 2, 220, 37));
        // The hotbar comes first here, as menu slots 3 to 11; the game adds the three inventory
        // rows first and the hotbar last, as 30 to 38.
        for (int i = 0; i < 36; i++) this.m_38897_(new net.minecraft.world.inventory.Slot(inventory, i, 108 + (i % 9) * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
    }
    /** The player picked an offer. */
    public void m_40063_(int hint) { this.tradeContainer.m_40020_(hint); }
    public net.minecraft.world.item.trading.MerchantOffers m_40075_() { return this.trader.m_6616_(); }
    @Override
    public boolean m_6875_(net.minecraft.world.entity.player.Player player) { return this.trader.m_7962_() == player; }
    /**
     * Shift-click: the result goes into the player's inventory (the trade is made); a payment goes
     * back to the inventory; an inventory stack goes into the payment slots.
     */
    @Override
    public net.minecraft.world.item.ItemStack m_7648_(net.minecraft.world.entity.player.Player player, int index) {
        net.minecraft.world.inventory.Slot slot = this.f_38839_.get(index);
        net.minecraft.world.item.ItemStack stack = slot.m_7993_();
        if (stack.m_41619_()) return net.minecraft.world.item.ItemStack.f_41583_;
        net.minecraft.world.item.ItemStack moved = stack.m_41777_();
        if (index == 2) {
            this.tradeContainer.m_8016_(2);
            if (!this.inventory.m_36054_(moved.m_41777_())) { this.tradeContainer.m_6836_(2, moved); return net.minecraft.world.item.ItemStack.f_41583_; }
            slot.m_142406_(player, moved);
            return moved;
        }
        if (index < 2) {
            this.tradeContainer.m_8016_(index);
            this.inventory.m_36054_(moved);
            this.tradeContainer.m_40022_();
            return moved;
        }
        if (!this.m_38903_(stack, 0, 2, false)) return net.minecraft.world.item.ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(net.minecraft.world.item.ItemStack.f_41583_);
        this.tradeContainer.m_40022_();
        return moved;
    }
    /** Closed: the payments go back to the player and the merchant stops trading. */
    @Override
    public void m_6877_(net.minecraft.world.entity.player.Player player) {
        super.m_6877_(player);
        this.trader.m_7189_(null);
        for (int i = 0; i < 2; i++) { net.minecraft.world.item.ItemStack s = this.tradeContainer.m_8016_(i); if (!s.m_41619_()) this.inventory.m_36054_(s); }
    }
}
