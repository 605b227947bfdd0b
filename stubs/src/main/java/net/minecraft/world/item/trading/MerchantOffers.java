/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.trading;

/** A merchant's list of offers. */
public class MerchantOffers extends java.util.ArrayList<net.minecraft.world.item.trading.MerchantOffer> {
    public MerchantOffers() { }
    /** Read back from a saved tag (offers are not saved in the stand-in). */
    public MerchantOffers(net.minecraft.nbt.CompoundTag a0) { }
    /** The offer the payments pay: the one picked (past the first), else the first that they pay (null: none). */
    public net.minecraft.world.item.trading.MerchantOffer m_45389_(net.minecraft.world.item.ItemStack a, net.minecraft.world.item.ItemStack b, int hint) {
        if (hint > 0 && hint < this.size()) {
            MerchantOffer offer = this.get(hint);
            return offer.m_45355_(a, b) ? offer : null;
        }
        for (MerchantOffer offer : this) if (offer.m_45355_(a, b)) return offer;
        return null;
    }
    /** Saved as a tag. */
    public net.minecraft.nbt.CompoundTag m_45388_() { return new net.minecraft.nbt.CompoundTag(); }
}
