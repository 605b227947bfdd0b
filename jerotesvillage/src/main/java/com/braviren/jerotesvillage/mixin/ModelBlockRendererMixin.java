/*
 * Recolours every block quad on the client while either of two world states holds, by emitting the
 * quad itself with a tint and cancelling vanilla's emission. The config-driven night tint needs
 * the current dimension's id listed in config, the player to have the wicked-ridicule-night
 * effect, and the colour option enabled. Extreme Zsiein infection tints regardless of config and
 * takes priority over the configured colour.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.config.MainConfig;
import com.braviren.jerotesvillage.event.WorldEvent;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModelBlockRenderer.class)
public abstract class ModelBlockRendererMixin {
    @SuppressWarnings("resource")
    @Inject(
            method = "putQuadData",
            at = @At(
                    value = "HEAD"
            ),
            cancellable = true
    )
    public void putQuadData(
            BlockAndTintGetter pLevel,
            BlockState pState,
            BlockPos pPos,
            VertexConsumer pConsumer,
            PoseStack.Pose pPose,
            BakedQuad pQuad,
            float pBrightness0,
            float pBrightness1,
            float pBrightness2,
            float pBrightness3,
            int pLightmap0,
            int pLightmap1,
            int pLightmap2,
            int pLightmap3,
            int pPackedOverlay,
            CallbackInfo ci
    ) {
        // Rendering can run with no player or no level, such as on menus, and both are
        // dereferenced below, so either being null leaves vanilla rendering untouched.
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        if(player != null && minecraft.f_91073_ != null) {
            boolean nightTint = MainConfig.WickedRidiculeNightAboutDimension.contains(minecraft.f_91073_.m_46472_().m_135782_().toString())
                    && player.m_21023_(BravirenVillageMobEffects.WICKED_RIDICULE_NIGHT.get())
                    && MainConfig.WickedRidiculeNightBlockColor;
            boolean extremeInfection = WorldEvent.ZsieinExtremelyInfectedAbove(minecraft.f_91073_);
            if(nightTint || extremeInfection) {
                // The fixed colour is used whenever extreme infection holds, even if the night
                // tint also applies; only the night tint alone reads the configured colour.
                int color = 4602265;
                if(!extremeInfection) {
                    color = MainConfig.WickedRidiculeNightBlockColorChoose;
                }

                // Each channel is one byte of the packed int scaled to 0..1; for example 0xFF8000
                // gives r = 255/255 = 1.0, g = 128/255 ≈ 0.502, b = 0.
                float r = (float)(color >> 16 & 255) / 255.0F;
                float g = (float)(color >> 8 & 255) / 255.0F;
                float b = (float)(color & 255) / 255.0F;

                // The quad goes out with its original four brightness values, lightmaps and
                // overlay, so only the colour multipliers differ from an untinted quad.
                pConsumer.m_85995_(
                        pPose,
                        pQuad,
                        new float[]{pBrightness0, pBrightness1, pBrightness2, pBrightness3},
                        r, g, b,
                        new int[]{pLightmap0, pLightmap1, pLightmap2, pLightmap3},
                        pPackedOverlay,
                        true
                );
                // Cancelling after emitting keeps vanilla from writing the same quad a second time
                // without the tint.
                ci.cancel();
            }
        }
    }
}
