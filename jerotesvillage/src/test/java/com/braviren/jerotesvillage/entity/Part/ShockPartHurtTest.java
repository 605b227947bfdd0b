package com.braviren.jerotesvillage.entity.Part;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.lang.reflect.Field;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A player's hit on the bright land beast's back (the part it makes on its tick) hurts the beast (the library's shock entity passes a part's hurt on). */
class ShockPartHurtTest {
    @Test
    void aHitOnTheBackHurtsTheBeast() throws Exception {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BrightLandBeastEntity beast = BravirenVillageEntityType.BRIGHT_LAND_BEAST.get().m_20615_(level);
        beast.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(beast);
        Player player = new Player();
        level.m_7967_(player);
        // The back part only exists after the beast's first tick, so the field below would
        // otherwise not hold it.
        level.tickEntities();
        Field field = BrightLandBeastEntity.class.getDeclaredField("back");
        field.setAccessible(true);
        BrightLandBeastPart back = (BrightLandBeastPart) field.get(beast);
        float before = beast.m_21223_();
        // The part must accept the hit (return true) and pass it on to the beast.
        assertTrue(back.m_6469_(player.m_269291_().m_269075_(player), 10.0F));
        // Only a loss is checked, not an amount, since the beast's own hurt rules decide how much
        // it takes.
        assertTrue(beast.m_21223_() < before);
    }
}
