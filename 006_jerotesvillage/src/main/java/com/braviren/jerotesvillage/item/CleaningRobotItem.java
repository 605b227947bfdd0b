/*
 * Places a CleaningRobotEntity when the item is used on a block. This happens only when the level
 * is a ServerLevel. The entity is created, positioned above the clicked block, run through m_6518_
 * as MOB_SUMMONED, set with setOn(false) and setIsItem(true), and added with m_7967_. The stack
 * gets m_41774_(1) unless the player's f_35937_ flag is set. The tooltip adds one gray ".desc"
 * line.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.entity.Neutral.CleaningRobotEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class CleaningRobotItem extends Item {
    public CleaningRobotItem()  {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }

    public InteractionResult m_6225_(UseOnContext context) {

        super.m_6225_(context);

        if (context.m_43725_() instanceof ServerLevel serverLevel) {

            CleaningRobotEntity entity = new CleaningRobotEntity(BravirenVillageEntityType.CLEANING_ROBOT.get(), serverLevel);
            // Adding 0.5 to x and z centres the robot in the block column, and y + 1 lifts it one
            // block. For example, clicking (10, 64, -3) places it at (10.5, 65, -2.5). The yaw is
            // the level's m_188501_() value scaled by 360, and the pitch is 0.
            entity.m_7678_(context.m_8083_().m_123341_() + 0.5D, context.m_8083_().m_123342_() + 1, context.m_8083_().m_123343_() + 0.5D, context.m_43725_().m_213780_().m_188501_() * 360.0F, 0.0F);
            entity.m_6518_(serverLevel, serverLevel.m_6436_(entity.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);

            // The two flags are set after m_6518_ and before m_7967_ adds the entity to the level.
            entity.setOn(false);
            entity.setIsItem(true);

            serverLevel.m_7967_(entity);

            if (!context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }

        // SUCCESS is returned even when the level is not a ServerLevel and nothing was spawned.
        return InteractionResult.SUCCESS;
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));

        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

}
