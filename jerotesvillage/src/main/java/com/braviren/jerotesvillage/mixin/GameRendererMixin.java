/*
 * Raises the night vision scale to full when the entity's m_6117_() is true and the item from
 * m_21211_() is a HagEye or a PurpleSandHagEye. In every other case the vanilla result stands.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.item.HagEye;
import com.braviren.jerotesvillage.item.PurpleSandHagEye;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {
    /**
     * Runs at TAIL, so the vanilla scale has already been computed and is only replaced when the
     * condition matches.
     */
    @Inject(
            method = {"getNightVisionScale"},
            at = {@At("TAIL")},
            cancellable = true
    )
    private static void getNightVisionScale(LivingEntity pNightVisionUser, float pNanoTime, CallbackInfoReturnable<Float> cir) {
        if (pNightVisionUser.m_6117_() && (pNightVisionUser.m_21211_().m_41720_() instanceof HagEye || pNightVisionUser.m_21211_().m_41720_() instanceof PurpleSandHagEye)) {
            // 1.0 replaces whatever value the vanilla method computed.
            cir.setReturnValue(1.0F);
        }

    }
}
