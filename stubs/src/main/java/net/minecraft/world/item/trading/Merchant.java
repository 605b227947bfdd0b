/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.trading;

public interface Merchant {
    /** The offers it trades. */
    default net.minecraft.world.item.trading.MerchantOffers m_6616_() { return new net.minecraft.world.item.trading.MerchantOffers(); }
    /** The sound played when a trade is done. */
    default net.minecraft.sounds.SoundEvent m_7596_() { return null; }
    /** Told of the item the trading player is looking at. */
    default void m_7713_(net.minecraft.world.item.ItemStack a0) { }
    /** The player it trades with (none by default). */
    default void m_7189_(net.minecraft.world.entity.player.Player a0) { }
    default net.minecraft.world.entity.player.Player m_7962_() { return null; }
    /** Told that a trade was made. */
    default void m_6996_(net.minecraft.world.item.trading.MerchantOffer a0) { }
    /** Its trading experience. */
    default int m_7809_() { return 0; }
    default void m_6621_(int a0) { }
    /**
     * Opens the trading menu for the player: the merchant menu over this merchant, then the
     * offers are sent to the player (each shown: price, second price, what it sells, uses left).
     */
    default void m_45301_(net.minecraft.world.entity.player.Player player, net.minecraft.network.chat.Component name, int level) {
        Merchant merchant = this;
        java.util.OptionalInt id = player.m_5893_(new net.minecraft.world.MenuProvider() {
            @Override
            public net.minecraft.world.inventory.AbstractContainerMenu m_7208_(int containerId, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.world.entity.player.Player p) {
                return new net.minecraft.world.inventory.MerchantMenu(containerId, inventory, merchant);
            }
        });
        if (id.isPresent() && player instanceof net.minecraft.server.level.ServerPlayer sp) {
            net.minecraft.world.item.trading.MerchantOffers offers = this.m_6616_();
            for (int i = 0; i < offers.size(); i++) {
                net.minecraft.world.item.trading.MerchantOffer o = offers.get(i);
                // The game sends the offers to the client with level and experience; this stub
                // only shows text and ignores level and name.
                sp.standInShow("offer " + i + ": ", o.m_45358_() + " -> " + o.m_45368_() + " (" + (o.m_45373_() - o.m_45371_()) + " left)");
            }
        }
    }
    default net.minecraft.world.entity.SlotAccess m_141942_(int a0) { return null; }
    default void m_6667_(net.minecraft.world.damagesource.DamageSource a0) { }
    default net.minecraft.world.entity.Entity m_5489_(net.minecraft.server.level.ServerLevel a0) { return null; }
    default boolean m_6469_(net.minecraft.world.damagesource.DamageSource a0, float a1) { return false; }
    default void m_8107_() { }
}
