/*
 * Adds a meror merchant to a hand-built level, reads its m_6616_ offers and checks there are 20.
 * It then builds the set of result items from every listing in
 * MerorMerchantEntity.MEROR_MERCHANT.get(3) and compares it with the result items of the last four
 * offers.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Humanoid.Meror.MerorMerchantEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A meror merchant draws its offers once: 8 of tier one, 8 of tier two, then all 4 of tier three. */
class MerorMerchantTradesTest {
    @Test
    void merchantOffersTwentyTradesInTierOrder() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        MerorMerchantEntity merchant = BravirenVillageEntityType.MEROR_MERCHANT.get().m_20615_(level);
        level.m_7967_(merchant);

        MerchantOffers offers = merchant.m_6616_();

        assertEquals(20, offers.size());
        Set<Object> tierThree = Arrays.stream(MerorMerchantEntity.MEROR_MERCHANT.get(3))
                .map(l -> l.m_213663_(merchant, merchant.m_217043_()).m_45368_().m_41720_()).collect(Collectors.toSet());
        // subList(16, 20) takes positions 16 through 19, and comparing as sets ignores their order
        // and any repeats.
        Set<Object> lastFour = offers.subList(16, 20).stream().map(o -> o.m_45368_().m_41720_()).collect(Collectors.toSet());
        assertEquals(tierThree, lastFour);
    }
}
