package com.braviren.jerotesvillage.entity.Part;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Other.BitterColdAltarEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A bitter cold altar's part (the library's base part) stands on the altar, 1.5 blocks up, and a
 * player's 8-point hit on it hurts the altar by the altar's own rule (capped at 5).
 */
class BitterColdAltarPartTest {
    @Test
    void partFollowsTheAltarAndPassesItsHurtOn() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BitterColdAltarEntity altar = BravirenVillageEntityType.BITTER_COLD_ALTAR.get().m_20615_(level);
        altar.m_7678_(5.0D, 64.0D, 5.0D, 0.0F, 0.0F);
        level.m_7967_(altar);
        Player player = new Player();
        level.m_7967_(player);
        BitterColdAltarPart part = new BitterColdAltarPart(altar, 0, 0, 1.5F, 1.0F, 3.5F, 1.0F);
        part.m_8119_();
        assertEquals(new Vec3(5.0D, 65.5D, 5.0D), part.m_20182_());
        float before = altar.m_21223_();
        part.m_6469_(player.m_269291_().m_269075_(player), 8.0F);
        assertEquals(before - 5.0F, altar.m_21223_());
    }
}
