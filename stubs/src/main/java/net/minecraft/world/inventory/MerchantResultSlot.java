/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.inventory;

/** The result slot of a trade: taking its item takes the price from the payments and tells the merchant of the trade. */
public class MerchantResultSlot extends net.minecraft.world.inventory.Slot {
    private final MerchantContainer slots;
    private final net.minecraft.world.item.trading.Merchant merchant;
    public MerchantResultSlot(net.minecraft.world.entity.player.Player player, net.minecraft.world.item.trading.Merchant merchant, MerchantContainer slots, int index, int x, int y) {
        super(slots, index, x, y);
        this.slots = slots;
        this.merchant = merchant;
    }
    @Override
    public boolean m_5857_(net.minecraft.world.item.ItemStack stack) { return false; }
    @Override
    public void m_142406_(net.minecraft.world.entity.player.Player player, net.minecraft.world.item.ItemStack stack) {
        net.minecraft.world.item.trading.MerchantOffer offer = this.slots.m_40025_();
        if (offer == null) return;
        net.minecraft.world.item.ItemStack a = this.slots.m_8020_(0), b = this.slots.m_8020_(1);
        if (offer.m_45361_(a, b) || offer.m_45361_(b, a)) {
            // Unlike the game, no trade stat is awarded to the player here.
            this.merchant.m_6996_(offer);
            this.slots.m_6836_(0, a);
            this.slots.m_6836_(1, b);
        }
        this.merchant.m_6621_(this.merchant.m_7809_() + offer.m_45379_());
    }
}
