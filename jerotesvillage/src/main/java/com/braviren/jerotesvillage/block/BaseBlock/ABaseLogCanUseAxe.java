/*
 * Log block that, when used with an axe, replaces itself with the default state of a block
 * supplied at construction. On that branch it also fires a criteria trigger and a game event and
 * damages the axe by one. If f_46443_ is set, it returns SUCCESS at once and changes nothing. In
 * every other case it hands off to the parent handler, and that result is what callers receive.
 */
package com.braviren.jerotesvillage.block.BaseBlock;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class ABaseLogCanUseAxe extends ABaseLogCanFire {
    /**
     * Block whose default state is placed at this position when an axe is used here; it is fixed
     * at construction.
     */
    private final Block potted;

    public ABaseLogCanUseAxe(Block potted, BlockBehaviour.Properties properties) {
        super(properties);
        this.potted = potted;
    }

    @Override
    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the item class is checked, so any AxeItem subclass qualifies; other items go
        // straight to the parent handler.
        if (player.m_21120_(hand).m_41720_() instanceof AxeItem) {
            // This early return skips both the swap and the parent handler.
            if (level.f_46443_) {
                return InteractionResult.SUCCESS;
            } else {
                ItemStack itemstack = player.m_21120_(hand);
                if (player instanceof ServerPlayer) {
                    // The trigger call takes a ServerPlayer, so other Player subclasses skip it
                    // but still strip the log.
                    CriteriaTriggers.f_10562_.m_285767_((ServerPlayer)player, pos, itemstack);
                }

                // Replace this log with the stripped variant and wear the axe
                level.m_7731_(pos, this.potted.m_49966_(), 11);
                // The event context carries the new default state, matching what was just placed.
                level.m_220407_(GameEvent.f_157792_, pos, GameEvent.Context.m_223719_(player, this.potted.m_49966_()));
                // The callback uses the captured hand, so the entity it receives is notified for
                // the hand that held the axe.
                itemstack.m_41622_(1, player, (livingEntity) -> {
                    livingEntity.m_21190_(hand);
                });
            }
        }
        // The parent handler runs even after a strip, and its result is the one returned.
        return super.m_6227_(blockState, level, pos, player, hand, hit);
    }
}
