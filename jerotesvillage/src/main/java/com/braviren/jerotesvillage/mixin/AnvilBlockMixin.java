/*
 * Makes AnvilBlock's static damage step keep VILLAGER_BLOCK_FORGER as the same block. For that
 * block the result is its default state with only the f_48764_ direction copied from the input. It
 * never becomes another block, while every other state falls through to vanilla.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.init.BravirenVillageBlocks;

import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AnvilBlock.class)
public abstract class AnvilBlockMixin {

    @Shadow @Final
    public static DirectionProperty f_48764_;

    @Inject(method = "damage",at = @At(value = "HEAD"),cancellable = true)
    private static void damage(BlockState blockState, CallbackInfoReturnable<BlockState> cir) {
        // Any other property values on the input state are reset to defaults; only f_48764_ is
        // carried over.
        if(blockState.m_60713_(BravirenVillageBlocks.VILLAGER_BLOCK_FORGER.get())){
            cir.setReturnValue(BravirenVillageBlocks.VILLAGER_BLOCK_FORGER.get().m_49966_().m_61124_(f_48764_,blockState.m_61143_(f_48764_)));
            cir.cancel();
        }
    }
}
