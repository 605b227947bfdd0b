/*
 * Using the item on a block places a cleaning robot entity on top of that block on the server. The
 * robot is switched off and flagged as an item-made robot before it is added to the world. When a
 * player is the user, a game event is raised with them as source, a use stat is recorded and the
 * stack shrinks unless their f_35937_ ability flag is set. The client does nothing but report
 * success.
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
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class CleaningRobotItem extends Item {

    public CleaningRobotItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.COMMON));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // The parent result is ignored; this method always decides its own result.
        super.m_6225_(context);
        if (context.m_43725_() instanceof ServerLevel serverLevel) {
            CleaningRobotEntity entityToSpawn = new CleaningRobotEntity(BravirenVillageEntityType.CLEANING_ROBOT.get(), serverLevel);
            // Centres the robot on the clicked block's top face: block (10, 64, -3) gives (10.5,
            // 65, -2.5). Yaw is a random fraction times 360, and pitch is 0.
            entityToSpawn.m_7678_(context.m_8083_().m_123341_() + 0.5, context.m_8083_().m_123342_() + 1, context.m_8083_().m_123343_() + 0.5, context.m_43725_().m_213780_().m_188501_() * 360F, 0F);
            // Finishes spawn setup with the local difficulty at the robot's position and the
            // MOB_SUMMONED reason, passing null for the two trailing arguments.
            entityToSpawn.m_6518_(serverLevel,
                    serverLevel.m_6436_(entityToSpawn.m_20183_()),
                    MobSpawnType.MOB_SUMMONED,
                    null,
                    null);
            // Both flags are set before the entity joins the world, so it never exists there in
            // another state.
            entityToSpawn.setOn(false);
            entityToSpawn.setIsItem(true);
            serverLevel.m_7967_(entityToSpawn);
            Player player = context.m_43723_();
            // With no player in the context, the game event still fires with a null source, but no
            // stat is recorded and the stack is left alone.
            if (player != null) {
                serverLevel.m_142346_(context.m_43723_(), GameEvent.f_157810_, context.m_8083_());
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                if (!player.m_150110_().f_35937_) {
                    context.m_43722_().m_41774_(1);
                }
            } else {
                serverLevel.m_142346_(null, GameEvent.f_157810_, context.m_8083_());
            }

        }
        // Reports success on both sides, even when nothing was spawned on the client.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        return Component.m_237115_(this.m_5524_() + ".desc");
    }

}
