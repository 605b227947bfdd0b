/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.trading;

public class MerchantOffers {
    public MerchantOffers() { }
    public void add(net.minecraft.world.item.trading.MerchantOffer a0) { }
    public MerchantOffers(net.minecraft.nbt.CompoundTag a0) { }
    public java.lang.Object m_45388_() { return null; }
    public boolean isEmpty() { return false; }
}
