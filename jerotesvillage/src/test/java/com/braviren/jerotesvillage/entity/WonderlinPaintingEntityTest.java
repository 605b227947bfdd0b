/*
 * Builds a wonderlin painting for the block at (10, 64, 0), facing east, with the
 * jerotesvillage:wonderlin variant. It then checks that the painting's position lies within one
 * block of that block's centre.
 */
package com.braviren.jerotesvillage.entity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Other.WonderlinPainting.WonderlinPaintingEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A wonderlin painting made for a block, a facing and a variant hangs at that block. */
class WonderlinPaintingEntityTest {
    @Test
    void aPaintingMadeForABlockHangsThere() {
        StandInModLoader.load(false);
        // The variant holder is looked up by key in the painting variant registry, so the key must
        // be registered or the lookup fails.
        WonderlinPaintingEntity painting = new WonderlinPaintingEntity(new ServerLevel(), new BlockPos(10, 64, 0), Direction.EAST,
                BuiltInRegistries.f_257051_.m_246971_(ResourceKey.m_135785_(Registries.f_256836_, new ResourceLocation("jerotesvillage", "wonderlin"))));

        // The block's centre is (10.5, 64.5, 0.5). Any distance below 1 is accepted, which allows
        // the offset toward the wall.
        assertTrue(painting.m_20182_().m_82554_(new Vec3(10.5D, 64.5D, 0.5D)) < 1.0D, "it hangs at " + painting.m_20182_());
    }
}
