/*
 * Drives ABaseBoatDispenseItemBehavior through a hand-built BlockSource: a dispenser at (0, 64, 0)
 * whose state faces east. Its level returns one shared fluid state for every position, and that
 * state's m_76178_ answers false. After one m_7498_ call on a stack of two wonderland boats, the
 * level must hold exactly one ABaseBoatEntity of type WONDERLAND, and the stack must hold one
 * item.
 */
package com.braviren.jerotesvillage.dispense;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braviren.jerotesvillage.entity.Other.ABaseBoatEntity;
import com.braviren.jerotesvillage.entity.Other.ABaseBoatType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/** A dispenser facing water puts down a boat of the behaviour's type there and uses up one boat item. */
class ABaseBoatDispenseItemBehaviorTest {
    @Test
    void dispenserFacingWaterPutsDownABoat() {
        StandInModLoader.load(false);
        FluidState water = new FluidState() { @Override public boolean m_76178_() { return false; } };
        // The same fluid state is returned for any BlockPos, so whichever cell the behaviour
        // inspects gets the override above.
        ServerLevel level = new ServerLevel() { @Override public FluidState m_6425_(BlockPos pos) { return water; } };
        // The three coordinate methods return the block's centre, 0.5 past each BlockPos
        // component, and m_7727_ hands back the level that is searched afterwards.
        BlockSource dispenser = new BlockSource() {
            @Override public BlockPos m_7961_() { return new BlockPos(0, 64, 0); }
            @Override public double m_7096_() { return 0.5D; }
            @Override public double m_7098_() { return 64.5D; }
            @Override public double m_7094_() { return 0.5D; }
            @Override public Level m_7727_() { return level; }
            @Override public BlockState m_6414_() { return new BlockState().m_61124_(DispenserBlock.f_52659_, Direction.EAST); }
        };
        ItemStack stack = new ItemStack(BravirenVillageItems.WONDERLAND_BOAT.get(), 2);

        new ABaseBoatDispenseItemBehavior(ABaseBoatType.WONDERLAND).m_7498_(dispenser, stack);

        // Only ABaseBoatEntity instances are counted, so exactly one must have come from the
        // single m_7498_ call.
        List<ABaseBoatEntity> boats = level.entities().stream().filter(e -> e instanceof ABaseBoatEntity).map(e -> (ABaseBoatEntity) e).toList();
        assertEquals(1, boats.size());
        assertEquals(ABaseBoatType.WONDERLAND, boats.get(0).getModBoatType());
        // The stack started at 2, so 1 means one boat item was taken.
        assertEquals(1, stack.m_41613_());
    }
}
