package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.braviren.jerotesvillage.entity.Neutral.Zsiein.RigiderEntity;
import com.braviren.jerotesvillage.entity.Neutral.Zsiein.ZsieinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A zsiein with a rigider within 64 blocks (and no variant of the school's own kind) takes the rigider as its leader. */
class ZsieinSchoolTest {
    @Test
    void zsieinFollowsANearbyRigider() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        ZsieinEntity zsiein = BravirenVillageEntityType.VARIANT_ZSIEIN.get().m_20615_(level);
        zsiein.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(zsiein);
        RigiderEntity rigider = BravirenVillageEntityType.RIGIDER.get().m_20615_(level);
        rigider.m_7678_(20.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(rigider);

        zsiein.followAiStep();

        assertSame(rigider, zsiein.leader);
    }
}
