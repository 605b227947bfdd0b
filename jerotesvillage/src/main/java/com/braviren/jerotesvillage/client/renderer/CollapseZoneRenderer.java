/*
 * Draws a flat gold square frame on the ground around a CollapseZoneEntity, fading it in after
 * spawn and out before its max life. The drawing override asks getAlpha for a fade factor built
 * from the entity's life and getMaxLife. It skips the frame when that factor is zero or less, and
 * otherwise wraps renderRangeFrame in paired pose stack calls. renderRangeFrame emits four glowing
 * double-sided quads that together form a ring 0.25 wide.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.entity.Other.OtherSpell.CollapseZoneEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class CollapseZoneRenderer extends EntityRenderer<CollapseZoneEntity> {
    private static final ResourceLocation RAY_LOCATION =
            new ResourceLocation("braviren", "textures/entity/beam/ray.png");

    public CollapseZoneRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(CollapseZoneEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferIn, int packedLight) {
        float alpha = getAlpha(entity);
        // This early return covers the first 5 ticks and any life at or past maxLife, so no
        // vertices are emitted then.
        if (alpha <= 0f) return;

        poseStack.m_85836_();
        renderRangeFrame(entity, poseStack, bufferIn, alpha);
        poseStack.m_85849_();
    }

    // Comparsa: fade-in tra 5 e 15 tick
    // Sparizione: fade-out negli ultimi 20 tick
    private float getAlpha(CollapseZoneEntity entity) {
        float life   = entity.life;
        int   maxLife = entity.getMaxLife();
        if (life < 5f) return 0f;                                  // nascosta 5 tick
        // The fade-in check runs before the fade-out one, so with a maxLife under 35 the two
        // windows overlap and fade-in wins; life 10 gives (10 - 5) / 10 = 0.5.
        if (life < 15f) return (life - 5f) / 10f;                  // fade-in 10 tick
        // With maxLife 100, life 90 gives (100 - 90) / 20 = 0.5; Math.max keeps the result at 0
        // once life passes maxLife.
        if (life > maxLife - 20f) return Math.max(0f, (maxLife - life) / 20f); // fade-out 20 tick
        return 1f;
    }

    private void renderRangeFrame(CollapseZoneEntity entity, PoseStack poseStack,
                                  MultiBufferSource buffer, float alphaFade) {
        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightning(RAY_LOCATION));
        PoseStack.Pose pose     = poseStack.m_85850_();
        Matrix4f matrix         = pose.m_252922_();
        Matrix3f normalMat      = pose.m_252943_();

        // A full fade factor gives 80 out of 255, and a factor of 0.5 truncates to 40.
        int alpha = (int)(80 * alphaFade); // trasparenza bassa: quadrato a terra sottile e leggero
        int r = 234, g = 173, b = 20;      // oro

        float outer = 3f;    // lato esterno ±3
        float inner = 2.75f; // lato interno ±2.75 → bordo da 0.25f verso il centro
        float[] outerX = {-outer,  outer,  outer, -outer};
        float[] outerZ = {-outer, -outer,  outer,  outer};
        float[] innerX = {-inner,  inner,  inner, -inner};
        float[] innerZ = {-inner, -inner,  inner,  inner};

        // Each pass draws one side as a quad from outer corner i to outer corner j, then back
        // along inner corners j and i, with UVs spanning 0 to 1 across the strip; j wraps, so side
        // 3 joins corner 3 to corner 0. Every vertex packs level 15 into both light fields (15 <<
        // 20 | 15 << 4), so the frame stays fully bright in dark places, and each vertex has an
        // upward normal.
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            // Faccia superiore (Y=0)
            consumer.m_252986_(matrix, outerX[i], 0, outerZ[i])
                    .m_6122_(r, g, b, alpha).m_7421_(0f, 0f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(15 << 20 | 15 << 4)
                    .m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, outerX[j], 0, outerZ[j])
                    .m_6122_(r, g, b, alpha).m_7421_(1f, 0f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(15 << 20 | 15 << 4)
                    .m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, innerX[j], 0, innerZ[j])
                    .m_6122_(r, g, b, alpha).m_7421_(1f, 1f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(15 << 20 | 15 << 4)
                    .m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, innerX[i], 0, innerZ[i])
                    .m_6122_(r, g, b, alpha).m_7421_(0f, 1f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(15 << 20 | 15 << 4)
                    .m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
        }
    }

    @Override
    public ResourceLocation m_5478_(CollapseZoneEntity entity) {
        // Returns a fixed atlas location for every entity; the quads do not use it, because their
        // texture comes from RAY_LOCATION through the render type.
        return TextureAtlas.f_118259_;
    }
}
