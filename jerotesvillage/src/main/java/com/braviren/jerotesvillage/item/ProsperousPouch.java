/*
 * Epic single-stack tool with 64 durability that fertilises plants when used on a block. It first
 * treats the clicked block as a bonemealable crop. If that fails and the clicked face is sturdy,
 * it grows water plants in the full water block just past that face. Each successful use costs one
 * durability on the server and emits a game event plus level event 1505 at the grown position. The
 * tool refuses to act when one point of durability remains, and it is repaired with items from
 * ItemTags.f_13149_.
 */
package com.braviren.jerotesvillage.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.BaseCoralWallFanBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class ProsperousPouch extends Item implements Vanishable {

    public ProsperousPouch() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41503_(64));
    }

    public boolean m_6832_(ItemStack itemStackFrom, ItemStack itemStackTo) {
        // Items in that tag repair the pouch, and the base item's repair rule is still honoured.
        return itemStackTo.m_204117_(ItemTags.f_13149_) || super.m_6832_(itemStackFrom, itemStackTo);
    }

    public InteractionResult m_6225_(UseOnContext useOnContext) {
        ItemStack itemStack = useOnContext.m_43722_();
        // With 64 max durability, damage 63 leaves one point. Use then falls back to the default
        // behaviour, so the pouch stops working instead of breaking.
        if (itemStack.m_41773_() >= itemStack.m_41776_() - 1) {
            return super.m_6225_(useOnContext);
        } else {
            Level level = useOnContext.m_43725_();
            Player player = useOnContext.m_43723_();
            BlockPos blockPos = useOnContext.m_8083_();
            // Water plants are placed in the neighbour across the clicked face, not in the clicked
            // block.
            BlockPos blockPos2 = blockPos.m_121945_(useOnContext.m_43719_());
            if (growCrop(useOnContext.m_43722_(), level, blockPos, player)) {
                if (!level.f_46443_) {
                    useOnContext.m_43723_().m_146850_(GameEvent.f_223697_);
                    level.m_46796_(1505, blockPos, 0);
                }

                // Success on the client and consume on the server, so both sides agree the use
                // happened.
                return InteractionResult.m_19078_(level.f_46443_);
            } else {
                BlockState blockState = level.m_8055_(blockPos);
                // A sturdy clicked face is required before water growth is tried, which gives wall
                // plants something to attach to.
                boolean bl = blockState.m_60783_(level, blockPos, useOnContext.m_43719_());
                if (bl && growWaterPlant(useOnContext.m_43722_(), level, blockPos2, useOnContext.m_43719_(), player)) {
                    if (!level.f_46443_) {
                        useOnContext.m_43723_().m_146850_(GameEvent.f_223697_);
                        level.m_46796_(1505, blockPos2, 0);
                    }

                    return InteractionResult.m_19078_(level.f_46443_);
                } else {
                    return InteractionResult.PASS;
                }
            }
        }
    }

    /**
     * Returns true whenever the block accepts bone meal, on either side, so the client reports
     * success without doing any growth itself. On the server, growth happens only when the block's
     * own chance check passes. The durability point is charged even when that chance fails.
     */
    public static boolean growCrop(ItemStack itemStack, Level level, BlockPos blockPos, Player player) {
        BlockState blockstate = level.m_8055_(blockPos);
        Block block = blockstate.m_60734_();
        if (block instanceof BonemealableBlock) {
            BonemealableBlock bonemealableblock = (BonemealableBlock)block;
            if (bonemealableblock.m_7370_(level, blockPos, blockstate, level.f_46443_)) {
                if (level instanceof ServerLevel) {
                    if (bonemealableblock.m_214167_(level, level.f_46441_, blockPos, blockstate)) {
                        bonemealableblock.m_214148_((ServerLevel)level, level.f_46441_, blockPos, blockstate);
                    }

                    // Breaking always broadcasts the main-hand slot to the callback.
                    itemStack.m_41622_(1, player, (players) -> {
                        players.m_21166_(EquipmentSlot.MAINHAND);
                    });
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Acts only on a water block whose fluid amount is 8. Otherwise it returns false so the caller
     * can pass. The client returns true at once, and the server runs 128 placement attempts before
     * charging one durability point. The point is charged however many attempts actually placed
     * something.
     */
    public static boolean growWaterPlant(ItemStack itemStack, Level level, BlockPos blockPos, @Nullable Direction direction, Player player) {
        if (level.m_8055_(blockPos).m_60713_(Blocks.f_49990_) && level.m_6425_(blockPos).m_76186_() == 8) {
            if (!(level instanceof ServerLevel)) {
                return true;
            } else {
                RandomSource randomsource = level.m_213780_();

                label120:
                for(int i = 0; i < 128; ++i) {
                    BlockPos blockpos = blockPos;
                    // Each attempt starts from the default state of the same block that is later
                    // cast to BonemealableBlock.
                    BlockState blockstate = Blocks.f_50037_.m_49966_();

                    // Attempt i takes i/16 random steps, so attempts 0–15 stay at the start and
                    // attempts 112–127 take 7 steps.
                    for(int j = 0; j < i / 16; ++j) {
                        // X and Z each shift by -1, 0 or 1. Y shifts by (a-1)*b/2 with integer
                        // division. For example, a=2,b=1 gives 0 and a=0,b=2 gives -1, so Y moves
                        // only when b is 2.
                        blockpos = blockpos.m_7918_(randomsource.m_188503_(3) - 1, (randomsource.m_188503_(3) - 1) * randomsource.m_188503_(3) / 2, randomsource.m_188503_(3) - 1);
                        // Walking into a block with a full collision shape abandons the whole
                        // attempt.
                        if (level.m_8055_(blockpos).m_60838_(level, blockpos)) {
                            continue label120;
                        }
                    }

                    Holder<Biome> biomeHolder = level.m_204166_(blockpos);
                    if (biomeHolder.m_203656_(BiomeTags.f_215804_)) {
                        // Only the first attempt, and only on a horizontal clicked face, picks a
                        // random block from the f_13052_ tag. It turns that block toward the
                        // clicked direction when it has a facing property.
                        if (i == 0 && direction != null && direction.m_122434_().m_122479_()) {
                            blockstate = BuiltInRegistries.f_256975_.m_203431_(BlockTags.f_13052_).flatMap((named) -> {
                                return named.m_213653_(level.f_46441_);
                            }).map((holder) -> {
                                return holder.m_203334_().m_49966_();
                            }).orElse(blockstate);
                            if (blockstate.m_61138_(BaseCoralWallFanBlock.f_49192_)) {
                                blockstate = blockstate.m_61124_(BaseCoralWallFanBlock.f_49192_, direction);
                            }
                        } else if (randomsource.m_188503_(4) == 0) {
                            blockstate = BuiltInRegistries.f_256975_.m_203431_(BlockTags.f_13050_).flatMap((named) -> {
                                return named.m_213653_(level.f_46441_);
                            }).map((holder) -> {
                                return holder.m_203334_().m_49966_();
                            }).orElse(blockstate);
                        }
                    }

                    if (blockstate.m_204338_(BlockTags.f_13052_, (blockStateBase) -> {
                        return blockStateBase.m_61138_(BaseCoralWallFanBlock.f_49192_);
                    })) {
                        int k = 0;

                        // Up to 4 random horizontal facings are tried until the placement can
                        // survive. If none does, the check below skips the attempt.
                        while(!blockstate.m_60710_(level, blockpos) && k < 4) {
                            blockstate = blockstate.m_61124_(BaseCoralWallFanBlock.f_49192_, Direction.Plane.HORIZONTAL.m_235690_(randomsource));
                            ++k;
                        }
                    }

                    if (blockstate.m_60710_(level, blockpos)) {
                        BlockState blockstate2 = level.m_8055_(blockpos);
                        // Only full water is replaced; flag 3 updates neighbours and notifies
                        // clients. Landing on an existing default-state block instead bone-meals
                        // it one time in ten.
                        if (blockstate2.m_60713_(Blocks.f_49990_) && level.m_6425_(blockpos).m_76186_() == 8) {
                            level.m_7731_(blockpos, blockstate, 3);
                        } else if (blockstate2.m_60713_(Blocks.f_50037_) && randomsource.m_188503_(10) == 0) {
                            ((BonemealableBlock)Blocks.f_50037_).m_214148_((ServerLevel)level, randomsource, blockpos, blockstate2);
                        }
                    }
                }

                itemStack.m_41622_(1, player, (players) -> {
                    players.m_21166_(EquipmentSlot.MAINHAND);
                });
                return true;
            }
        } else {
            return false;
        }
    }

    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);
        tooltip.add(this.getDisplayName().m_130940_(ChatFormatting.GRAY));
    }

    public MutableComponent getDisplayName() {
        // The translation key is the item's description id plus ".desc".
        return Component.m_237115_(this.m_5524_() + ".desc");
    }
}
