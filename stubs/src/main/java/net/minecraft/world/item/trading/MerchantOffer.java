/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.trading;

/** One trade: a price for a result, usable maxUses times. */
public class MerchantOffer {
    private final net.minecraft.world.item.ItemStack baseCostA;
    private final net.minecraft.world.item.ItemStack result;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    private int uses;
    private int specialPriceDiff;
    public MerchantOffer() { this(net.minecraft.world.item.ItemStack.f_41583_, net.minecraft.world.item.ItemStack.f_41583_, 0, 0, 0.0F); }
    public MerchantOffer(net.minecraft.world.item.ItemStack baseCostA, net.minecraft.world.item.ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA; this.result = result; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = priceMultiplier;
    }
    /** The price before any change. */
    public net.minecraft.world.item.ItemStack m_45352_() { return this.baseCostA; }
    /** What it sells. */
    public net.minecraft.world.item.ItemStack m_45368_() { return this.result; }
    /** Resets its uses. */
    public void m_45376_() { this.uses = 0; }
    /** Adds to the special price change. */
    public void m_45353_(int a0) { this.specialPriceDiff += a0; }
    public int m_45364_() { return this.specialPriceDiff; }
    /** Whether the trade gives experience. */
    public boolean m_45383_() { return this.xp > 0; }
    /** Counts one use. */
    public void m_45374_() { ++this.uses; }
    /** Clears the special price change. */
    public void m_45372_() { this.specialPriceDiff = 0; }
    public int m_45371_() { return this.uses; }
    public int m_45373_() { return this.maxUses; }
    public int m_45379_() { return this.xp; }
    public float m_45378_() { return this.priceMultiplier; }
}
