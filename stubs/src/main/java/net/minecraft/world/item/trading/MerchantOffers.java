/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.trading;

/** A merchant's list of offers. */
public class MerchantOffers extends java.util.ArrayList<net.minecraft.world.item.trading.MerchantOffer> {
    public MerchantOffers() { }
    /** Read back from what m_45388_ wrote. */
    public MerchantOffers(net.minecraft.nbt.CompoundTag a0) {
        for (net.minecraft.nbt.Tag t : a0.m_128437_("Recipes", 10)) if (t instanceof net.minecraft.nbt.CompoundTag c) this.add(new MerchantOffer(c));
    }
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
    public net.minecraft.nbt.CompoundTag m_45388_() {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        net.minecraft.nbt.ListTag recipes = new net.minecraft.nbt.ListTag();
        for (MerchantOffer offer : this) recipes.add(offer.m_45384_());
        tag.m_128365_("Recipes", recipes);
        return tag;
    }
}
