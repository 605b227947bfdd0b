/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common;

/** A fixed offer: the price for the item for sale, so many times, for so much experience. */
public class BasicItemListing implements net.minecraft.world.entity.npc.VillagerTrades.ItemListing {
    private final net.minecraft.world.item.ItemStack price;
    private final net.minecraft.world.item.ItemStack forSale;
    private final int maxTrades;
    private final int xp;
    private final float priceMult;
    public BasicItemListing() { this(net.minecraft.world.item.ItemStack.f_41583_, net.minecraft.world.item.ItemStack.f_41583_, 0, 0, 0.0F); }
    public BasicItemListing(net.minecraft.world.item.ItemStack price, net.minecraft.world.item.ItemStack forSale, int maxTrades, int xp, float priceMult) {
        this.price = price; this.forSale = forSale; this.maxTrades = maxTrades; this.xp = xp; this.priceMult = priceMult;
    }
    @Override
    public net.minecraft.world.item.trading.MerchantOffer m_213663_(net.minecraft.world.entity.Entity trader, net.minecraft.util.RandomSource random) {
        return new net.minecraft.world.item.trading.MerchantOffer(this.price, this.forSale, this.maxTrades, this.xp, this.priceMult);
    }
}
