/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

/**
 * The trading slots: two payments and the result. Whenever a payment changes, the result shows
 * what the offer the payments satisfy sells (the selected offer first), else nothing.
 */
public class MerchantContainer implements net.minecraft.world.Container {
    private final net.minecraft.world.item.trading.Merchant merchant;
    private final net.minecraft.world.item.ItemStack[] items = { net.minecraft.world.item.ItemStack.f_41583_, net.minecraft.world.item.ItemStack.f_41583_, net.minecraft.world.item.ItemStack.f_41583_ };
    private net.minecraft.world.item.trading.MerchantOffer activeOffer;
    private int selectionHint;
    public MerchantContainer(net.minecraft.world.item.trading.Merchant merchant) { this.merchant = merchant; }
    @Override
    public int m_6643_() { return this.items.length; }
    @Override
    public net.minecraft.world.item.ItemStack m_8020_(int slot) { return this.items[slot]; }
    @Override
    public net.minecraft.world.item.ItemStack m_7407_(int slot, int amount) {
        net.minecraft.world.item.ItemStack stack = this.items[slot];
        if (slot == 2 && !stack.m_41619_()) return this.m_8016_(slot);
        net.minecraft.world.item.ItemStack taken = stack.m_41620_(amount);
        if (this.isPaymentSlot(slot)) this.m_40022_();
        return taken;
    }
    @Override
    public net.minecraft.world.item.ItemStack m_8016_(int slot) {
        net.minecraft.world.item.ItemStack stack = this.items[slot];
        this.items[slot] = net.minecraft.world.item.ItemStack.f_41583_;
        return stack;
    }
    @Override
    public void m_6836_(int slot, net.minecraft.world.item.ItemStack stack) {
        this.items[slot] = stack == null ? net.minecraft.world.item.ItemStack.f_41583_ : stack;
        if (this.isPaymentSlot(slot)) this.m_40022_();
    }
    @Override
    public boolean m_6542_(net.minecraft.world.entity.player.Player player) { return this.merchant.m_7962_() == player; }
    private boolean isPaymentSlot(int slot) { return slot == 0 || slot == 1; }
    /** Works out the result from the payments. */
    public void m_40022_() {
        this.activeOffer = null;
        net.minecraft.world.item.ItemStack a = this.items[0].m_41619_() ? this.items[1] : this.items[0];
        net.minecraft.world.item.ItemStack b = this.items[0].m_41619_() ? net.minecraft.world.item.ItemStack.f_41583_ : this.items[1];
        // Unlike the game, no second lookup with the two payments swapped is made when this finds
        // no usable offer.
        net.minecraft.world.item.trading.MerchantOffer offer = a.m_41619_() ? null : this.merchant.m_6616_().m_45389_(a, b, this.selectionHint);
        if (offer != null && !offer.m_45380_()) {
            this.activeOffer = offer;
            this.items[2] = offer.m_45366_();
        } else {
            this.items[2] = net.minecraft.world.item.ItemStack.f_41583_;
        }
        this.merchant.m_7713_(this.items[2]);
    }
    /** The offer the payments satisfy now (null: none). */
    public net.minecraft.world.item.trading.MerchantOffer m_40025_() { return this.activeOffer; }
    /** Which offer the player picked. */
    public void m_40020_(int hint) { this.selectionHint = hint; this.m_40022_(); }
}
