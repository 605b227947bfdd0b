/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.trading;

/** One trade: a price for a result, usable maxUses times. */
public class MerchantOffer {
    private final net.minecraft.world.item.ItemStack baseCostA;
    private final net.minecraft.world.item.ItemStack costB;
    private final net.minecraft.world.item.ItemStack result;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    private int uses;
    private int specialPriceDiff;
    public MerchantOffer() { this(net.minecraft.world.item.ItemStack.f_41583_, net.minecraft.world.item.ItemStack.f_41583_, 0, 0, 0.0F); }
    public MerchantOffer(net.minecraft.world.item.ItemStack baseCostA, net.minecraft.world.item.ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, net.minecraft.world.item.ItemStack.f_41583_, result, maxUses, xp, priceMultiplier);
    }
    /** A trade of two prices. */
    public MerchantOffer(net.minecraft.world.item.ItemStack baseCostA, net.minecraft.world.item.ItemStack costB, net.minecraft.world.item.ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA; this.costB = costB; this.result = result; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = priceMultiplier;
    }
    /** Read back from what m_45384_ wrote. */
    public MerchantOffer(net.minecraft.nbt.CompoundTag tag) {
        this(net.minecraft.world.item.ItemStack.m_41712_(tag.m_128469_("buy")), net.minecraft.world.item.ItemStack.m_41712_(tag.m_128469_("buyB")), net.minecraft.world.item.ItemStack.m_41712_(tag.m_128469_("sell")),
                tag.m_128451_("maxUses"), tag.m_128451_("xp"), tag.m_128457_("priceMultiplier"));
        this.uses = tag.m_128451_("uses");
        this.specialPriceDiff = tag.m_128451_("specialPrice");
    }
    /** Writes its prices, result, uses and the rest. */
    public net.minecraft.nbt.CompoundTag m_45384_() {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        tag.m_128365_("buy", this.baseCostA.m_41739_(new net.minecraft.nbt.CompoundTag()));
        tag.m_128365_("buyB", this.costB.m_41739_(new net.minecraft.nbt.CompoundTag()));
        tag.m_128365_("sell", this.result.m_41739_(new net.minecraft.nbt.CompoundTag()));
        tag.m_128405_("uses", this.uses);
        tag.m_128405_("maxUses", this.maxUses);
        tag.m_128405_("xp", this.xp);
        tag.m_128350_("priceMultiplier", this.priceMultiplier);
        tag.m_128405_("specialPrice", this.specialPriceDiff);
        return tag;
    }
    /** The first price now: the base count changed by the special price, at least 1 and at most a stack. */
    public net.minecraft.world.item.ItemStack m_45358_() {
        if (this.baseCostA.m_41619_()) return net.minecraft.world.item.ItemStack.f_41583_;
        // The game also adds floor(count × demand × priceMultiplier) when positive; this stub
        // ignores demand and the multiplier.
        int count = Math.max(1, Math.min(this.baseCostA.m_41613_() + this.specialPriceDiff, this.baseCostA.m_41741_()));
        return this.baseCostA.m_255036_(count);
    }
    /** A new stack of what it sells. */
    public net.minecraft.world.item.ItemStack m_45366_() { return this.result.m_41777_(); }
    /** Whether it was used up. */
    public boolean m_45380_() { return this.uses >= this.maxUses; }
    /** Whether the two payments pay the prices (the same items, enough of each). */
    public boolean m_45355_(net.minecraft.world.item.ItemStack a, net.minecraft.world.item.ItemStack b) {
        return pays(a, this.m_45358_()) && pays(b, this.costB);
    }
    private static boolean pays(net.minecraft.world.item.ItemStack paid, net.minecraft.world.item.ItemStack price) {
        // The game accepts an empty price only with an empty payment, and also requires the
        // price's tag data.
        if (price.m_41619_()) return true;
        return !paid.m_41619_() && paid.m_41720_() == price.m_41720_() && paid.m_41613_() >= price.m_41613_();
    }
    /** Takes the prices from the payments if they pay; whether they did. */
    public boolean m_45361_(net.minecraft.world.item.ItemStack a, net.minecraft.world.item.ItemStack b) {
        if (!this.m_45355_(a, b)) return false;
        a.m_41774_(this.m_45358_().m_41613_());
        if (!this.costB.m_41619_()) b.m_41774_(this.costB.m_41613_());
        return true;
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
