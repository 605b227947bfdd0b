/*
 * Puts a cleaning robot to work with both of its flags switched on. In the first test it stands on
 * a paved floor; a wheat item is dropped above and five blocks away, and the test ticks until the
 * item is removed and then checks the robot's inventory. In the second test it is ticked until its
 * stroll goal runs; an item is then placed nearby and the stroll goal must stop after one tick.
 */
package com.braviren.jerotesvillage.goal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.jerotesvillage.entity.Neutral.CleaningRobotEntity;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;

/**
 * An item dropped above the floor falls onto it; a switched-on cleaning robot walks to it (its move-to-item goal) and picks it up.
 * A robot wandering when an item lies near it stops wandering to go for the item.
 */
class CleaningRobotPicksUpItemTest {
    @Test
    void robotWalksToTheFallenItemAndTakesIt() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        // Lays a 17 by 17 floor of ruin stone bricks at y 63, from -8 to 8, so that the robot at y
        // 64 and the falling item have ground under them.
        for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) level.m_46597_(new BlockPos(x, 63, z), BravirenVillageBlocks.RUIN_STONE_BRICKS.get().m_49966_());
        CleaningRobotEntity robot = BravirenVillageEntityType.CLEANING_ROBOT.get().m_20615_(level);
        robot.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.m_7967_(robot);
        robot.setOn(true);
        robot.setCanPickup(true);
        // Dropped at y 67, three blocks above the top of the floor and 5 blocks along x from the
        // robot, so it falls before it can be reached.
        ItemEntity item = new ItemEntity(level, 5.5D, 67.0D, 0.5D, new ItemStack(Items.f_42405_));
        level.m_7967_(item);

        // At most 200 ticks, stopping once the item entity has been removed.
        for (int i = 0; i < 200 && !item.m_213877_(); i++) level.tickEntities();

        assertTrue(item.m_213877_(), "the item was not picked up: it is at " + item.m_20182_());
        // Checks both that the inventory holds wheat and that it is not empty.
        assertTrue(robot.m_35311_().m_19183_(new ItemStack(Items.f_42405_)) && !robot.m_35311_().m_7983_(), "the robot's inventory does not hold the wheat");
    }

    @Test
    void anItemStopsTheRobotsWandering() {
        StandInModLoader.load(false);
        ServerLevel level = new ServerLevel();
        CleaningRobotEntity robot = BravirenVillageEntityType.CLEANING_ROBOT.get().m_20615_(level);
        robot.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.m_7967_(robot);
        robot.setOn(true);
        robot.setCanPickup(true);
        // Ticks until a CleaningRobotRandomStrollGoal is among the running goals, and gives up
        // after 2000 ticks.
        for (int i = 0; i < 2000 && robot.f_21345_.m_25386_().noneMatch(w -> w.m_26015_() instanceof CleaningRobotRandomStrollGoal); i++) level.tickEntities();
        ItemEntity item = new ItemEntity(level, 5.5D, 64.0D, 0.5D, new ItemStack(Items.f_42405_));
        // The flag is set to true before the item is added, with the item at the robot's own
        // height of 64.
        item.m_6853_(true);
        level.m_7967_(item);

        // A single tick must be enough for the robot to give up wandering.
        level.tickEntities();

        assertFalse(robot.f_21345_.m_25386_().anyMatch(w -> w.m_26015_() instanceof CleaningRobotRandomStrollGoal), "the robot goes on wandering");
    }
}
