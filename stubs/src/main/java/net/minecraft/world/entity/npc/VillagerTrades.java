/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class VillagerTrades {
    public VillagerTrades() { }
    /** Makes one offer for a trader. */
    public interface ItemListing {
        net.minecraft.world.item.trading.MerchantOffer m_213663_(net.minecraft.world.entity.Entity trader, net.minecraft.util.RandomSource random);
    }
}
