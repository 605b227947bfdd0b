/*
 * Skips drawing the spyglass overlay for a frame when the client's player exists, m_150108_() is
 * true and BravirenVillageEntity.isOtherScoping accepts that player.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiMixin {
    @Final
    @Shadow
    protected Minecraft f_92986_;

    @Inject(
            method = {"renderSpyglassOverlay"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private void renderSpyglassOverlay(GuiGraphics pGuiGraphics, float pScopeScale, CallbackInfo ci) {
        // The null check comes first because both calls after it need the player.
        if (this.f_92986_.f_91074_ != null && this.f_92986_.f_91074_.m_150108_() && BravirenVillageEntity.isOtherScoping(this.f_92986_.f_91074_)) {
            // Cancelling at HEAD skips the whole overlay draw. Otherwise the vanilla method runs
            // unchanged.
            ci.cancel();
        }

    }
}
