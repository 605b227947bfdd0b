package com.braviren.jerotesvillage.entity.Part;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Other.BitterColdAltarEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.lang.reflect.Field;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * A player's 8-point hit on a bitter cold altar's first part (the library's base part, made on the
 * altar's tick) hurts the altar by the altar's own rule (capped at 5).
 */
class BitterColdAltarPartTest {
    @Test
    void aHitOnThePartIsCapped() throws Exception {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BitterColdAltarEntity altar = BravirenVillageEntityType.BITTER_COLD_ALTAR.get().m_20615_(level);
        altar.m_7678_(5.0D, 64.0D, 5.0D, 0.0F, 0.0F);
        level.m_7967_(altar);
        Player player = new Player();
        level.m_7967_(player);
        // One tick first: the part is made on the altar's tick, so without it the field read below
        // is not yet set.
        level.tickEntities();
        // Read by reflection because the part is kept in a private field.
        Field field = BitterColdAltarEntity.class.getDeclaredField("part_1");
        field.setAccessible(true);
        BitterColdAltarPart part = (BitterColdAltarPart) field.get(altar);
        float before = altar.m_21223_();
        part.m_6469_(player.m_269291_().m_269075_(player), 8.0F);
        // The hit is 8 points and the altar caps it at 5. For example, health 100 must drop to
        // exactly 95.
        assertEquals(before - 5.0F, altar.m_21223_());
    }
}
