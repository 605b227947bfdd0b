package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** Shearing a big wool gemsbok takes one layer of its wool and gives one to three blocks of it. */
class BigWoolGemsbokEntityTest {
    @Test
    void shearingTakesOneLayer() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        BigWoolGemsbokEntity gemsbok = BravirenVillageEntityType.BIG_WOOL_GEMSBOK.get().m_20615_(level);
        gemsbok.m_7678_(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        level.m_7967_(gemsbok);
        gemsbok.setColor(DyeColor.BLUE);
        gemsbok.setHairCount((byte) 3);

        List<ItemStack> drops = gemsbok.onSheared(null, ItemStack.f_41583_, level, BlockPos.m_274561_(0.0D, 64.0D, 0.0D), 0);

        assertEquals(2, gemsbok.getHairCount());
        assertTrue(drops.size() >= 1 && drops.size() <= 3, "drops: " + drops.size());
        assertEquals(DyeColor.BLUE, gemsbok.getColor());
    }
}
