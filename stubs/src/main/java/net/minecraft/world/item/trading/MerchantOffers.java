/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.trading;

/** A merchant's list of offers. */
public class MerchantOffers extends java.util.ArrayList<net.minecraft.world.item.trading.MerchantOffer> {
    public MerchantOffers() { }
    /** Read back from a saved tag (offers are not saved in the stand-in). */
    public MerchantOffers(net.minecraft.nbt.CompoundTag a0) { }
    /** Saved as a tag. */
    public net.minecraft.nbt.CompoundTag m_45388_() { return new net.minecraft.nbt.CompoundTag(); }
}
