package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Boss.biome.VariantZsieinEntity;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.RigiderEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A rigider living within 64 blocks of a variant zsiein joins its school: the variant leads it. */
class ZsieinSchoolTest {
    @Test
    void rigiderFollowsANearbyVariantZsiein() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        VariantZsieinEntity variant = BravirenVillageEntityType.VARIANT_ZSIEIN.get().m_20615_(level);
        variant.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(variant);
        RigiderEntity rigider = BravirenVillageEntityType.RIGIDER.get().m_20615_(level);
        rigider.m_7678_(20.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(rigider);

        rigider.m_8119_();

        assertSame(variant, rigider.leader);
    }
}
