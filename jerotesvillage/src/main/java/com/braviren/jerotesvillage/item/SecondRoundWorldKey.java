/*
 * Places a block or builds a portal when this item is used on a block. m_6225_ first checks
 * whether the block at the context position is VILLAGER_METAL_BLOCK; if so, it puts
 * SECOND_ROUND_WORLD_BLOCK in the neighbouring space toward the clicked face. Otherwise it asks
 * SecondRoundWorldPortalBlock.portalSpawn to build a portal there. Only a successful portal spawn
 * calls stack.m_41622_. m_6832_ accepts villager metal ingots for repair, crafting leaves a fresh
 * copy of the item behind, and the tooltip adds two gray translated lines.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.jerotesvillage.block.Other.SecondRoundWorldPortalBlock;
import com.braviren.jerotesvillage.init.BravirenVillageBlocks;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class SecondRoundWorldKey extends Item {
    public SecondRoundWorldKey() {
        super(
                new Properties()
                        .m_41487_(1)
                        .m_41486_()
                        .m_41497_(Rarity.UNCOMMON)
                        .m_41503_(6)
        );
    }

    /**
     * Builds a new Ingredient from a single VILLAGER_METAL_INGOT stack on every call; m_6832_
     * reads it, so changing the ingot here changes which repair stack is accepted.
     */
    public Ingredient getRepairIngredient() {
        return Ingredient.m_43927_(new ItemStack(BravirenVillageItems.VILLAGER_METAL_INGOT.get()));
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Only the repair stack is tested and toRepair is ignored, so the answer depends on the
        // ingot alone.
        return this.getRepairIngredient().test(repair);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // Returns a fresh stack made from the item rather than the passed-in stack, paired with
        // hasCraftingRemainingItem answering true for every stack.
        return new ItemStack(this);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        // Both description lines go in ahead of super's lines; their keys are m_5524_() followed
        // by .desc_0 and .desc_1.
        list.add(this.getDisplayName_0().m_130940_(ChatFormatting.GRAY));
        list.add(this.getDisplayName_1().m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }

    public MutableComponent getDisplayName_0(){ return Component.m_237115_(this.m_5524_() + ".desc_0");}
    public MutableComponent getDisplayName_1(){ return Component.m_237115_(this.m_5524_() + ".desc_1");}

    public InteractionResult m_6225_(UseOnContext context) {
        // pos_self is the position the context reports and pos is one step from it toward the
        // clicked face; the metal-block test reads pos_self, while block placement and portal
        // spawning both use pos.
        BlockPos pos_self = context.m_8083_();
        BlockPos pos= context.m_8083_().m_121945_(context.m_43719_());
        Player entity = context.m_43723_();
        ItemStack stack = context.m_43722_();
        Level level = context.m_43725_();

        //自身坐标
        int x_self = pos_self.m_123341_();
        int y_self = pos_self.m_123342_();
        int z_self = pos_self.m_123343_();

        //点击面相邻方块坐标
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        //手持时右键村民金属块
        if ((level.m_8055_(BlockPos.m_274561_(x_self,y_self,z_self))).m_60734_() == BravirenVillageBlocks.VILLAGER_METAL_BLOCK.get()) {
            if (level instanceof ServerLevel) {
                ((ServerLevel) level).m_7731_(
                        pos,
                        BravirenVillageBlocks.SECOND_ROUND_WORLD_BLOCK.get().m_49966_(),
                        2
                );
            }
            // Pitch example: a random draw of 0.5 gives 1 / (0.5 * 0.4 + 1.2) + 0.5 = 1 / 1.4 +
            // 0.5 ≈ 1.21; the sound plays at the metal block with a null player.
            level.m_5594_(
                    (Player)null,
                    BlockPos.m_274561_(x_self,y_self,z_self),
                    SoundEvents.f_12065_,
                    SoundSource.NEUTRAL,
                    1.0F,
                    1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F
            );
            return InteractionResult.SUCCESS;
        }

        //仅在主世界或第二轮世界中尝试生成传送门
        else if(entity != null && entity.m_36204_(pos,context.m_43719_(),stack) && (level.m_46859_(pos))
                && (entity.m_9236_().m_46472_() == Level.f_46428_ || entity.m_9236_().m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD)){
            // When portalSpawn returns false, nothing is charged and control falls through to
            // super.m_6225_.
            boolean PortalSpawn = SecondRoundWorldPortalBlock.portalSpawn(level, pos);
            if(PortalSpawn){
                // A player whose m_150110_().f_35937_ is set skips the one-point m_41622_ charge;
                // everyone else pays it only after portalSpawn has succeeded.
                if (!entity.m_150110_().f_35937_) {
                    stack.m_41622_(1, entity, e -> e.m_21190_(e.m_7655_()));
                }
                // Unlike the metal-block branch, this sound is centred on the new portal position
                // pos, not on the clicked block.
                level.m_5594_(
                        (Player)null,
                        BlockPos.m_274561_(x,y,z),
                        SoundEvents.f_12065_,
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F
                );

                return InteractionResult.SUCCESS;
            }

        }

        return super.m_6225_(context);
    }
}
