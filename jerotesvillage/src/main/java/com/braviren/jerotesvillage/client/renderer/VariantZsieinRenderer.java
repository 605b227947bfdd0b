/*
 * Draws the variant zsiein and, while its f_20919_ counter is positive and isWantAway() holds, a
 * burst of coloured fans that grows from that counter. m_7392_ draws the fans from
 * renderExplosionBeams first. It then turns the pose stack through seeded random rotations, draws
 * the darker fans from renderSpace, and always finishes with the superclass call. All three paths
 * derive f = (f_20919_ + partial ticks) / 200 and a fan count of (f + f²) / 2 × 60. Past 80,
 * m_5478_ swaps to NULL_LOCATION.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.VariantZsieinBodyLayer;
import com.braviren.jerotesvillage.client.layer.VariantZsieinBodyOtherLayer;
import com.braviren.jerotesvillage.client.layer.VariantZsieinSonicLayer;
import com.braviren.jerotesvillage.client.model.Modelvariant_zsiein;
import com.braviren.jerotesvillage.entity.Boss.Biome.VariantZsieinEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

import org.joml.Matrix4f;

public class VariantZsieinRenderer extends MobRenderer<VariantZsieinEntity, Modelvariant_zsiein<VariantZsieinEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/variant_zsiein.png");
    private static final ResourceLocation NULL_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/null.png");
    private static final ResourceLocation EXPLODING_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/variant_zsiein_exploding.png");
    /**
     * EXPLODING_LOCATION is shared by the two body layers, and S0NIC_LOCATION goes to the sonic
     * layer. NULL_LOCATION is used only by m_5478_.
     */
    private static final ResourceLocation S0NIC_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/variant_zsiein_sonic.png");


    public VariantZsieinRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new Modelvariant_zsiein<>(pContext.m_174023_(Modelvariant_zsiein.LAYER_LOCATION)), 3f);
        this.m_115326_(new VariantZsieinBodyLayer<>(this, new Modelvariant_zsiein<>(pContext.m_174023_(Modelvariant_zsiein.LAYER_LOCATION)), EXPLODING_LOCATION));
        this.m_115326_(new VariantZsieinBodyOtherLayer<>(this, new Modelvariant_zsiein<>(pContext.m_174023_(Modelvariant_zsiein.LAYER_LOCATION)), EXPLODING_LOCATION));
        this.m_115326_(new VariantZsieinSonicLayer<>(this, new Modelvariant_zsiein<>(pContext.m_174023_(Modelvariant_zsiein.LAYER_LOCATION)), S0NIC_LOCATION));
    }

    @Override
    protected void m_7546_(VariantZsieinEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        pMatrixStack.m_85841_(1.5f,1.5f,1.5f);
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    @Override
    protected boolean m_5936_(VariantZsieinEntity pZsiein) {
        // The test is strictly greater than 100, so the answer turns true from 101 onward, and it
        // does not check isWantAway().
        return pZsiein.f_20919_ > 100;
    }

    @Override
    public void m_7392_(VariantZsieinEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        // The fans need both a positive counter and isWantAway(). If either is missing, only the
        // superclass call at the end runs.
        if (pEntity.f_20919_ > 0 && pEntity.isWantAway()) {
            // Every m_85836_ in this class is matched by an m_85849_. The beam call sits inside
            // its own pair, apart from the renderSpace stage that follows.
            pMatrixStack.m_85836_();
            this.renderExplosionBeams(pEntity, pPartialTicks, pMatrixStack, pBuffer);
            pMatrixStack.m_85849_();
            float f = ((float)pEntity.f_20919_ + pPartialTicks) / 200.0F;
            // A new RandomSource built from 432L on each call replays the same draws, so for a
            // given f these angles do not change between frames. This loop draws six values per
            // pass while the helper methods draw eight, so its angles match theirs only on the
            // first pass.
            RandomSource randomsource = RandomSource.m_216335_(432L);
            pMatrixStack.m_85836_();
            // Example: a counter of 100 with no partial tick gives f = 0.5 and a limit of (0.5 +
            // 0.25) / 2 × 60 = 22.5, so 23 passes. At 200 the limit is 60. The rotations pile up
            // with no reset between passes, so renderSpace starts from their product.
            for(int i = 0; (float)i < (f + f * f) / 2.0F * 60.0F; ++i) {
                pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(randomsource.m_188501_() * 360.0F));
                pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(randomsource.m_188501_() * 360.0F));
                pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(randomsource.m_188501_() * 360.0F));
                pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(randomsource.m_188501_() * 360.0F));
                pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(randomsource.m_188501_() * 360.0F));
                // The last angle adds f × 90 degrees, so the frame keeps turning as the counter
                // climbs even though the random draws stay fixed.
                pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(randomsource.m_188501_() * 360.0F + f * 90.0F));
            }
            this.renderSpace(pEntity, pPartialTicks, pMatrixStack, pBuffer);
            pMatrixStack.m_85849_();
        }
        // This runs in every case, after any fans, on a stack whose pairs are all closed.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);

    }

    @Override
    protected float m_6441_(VariantZsieinEntity pLivingEntity) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(VariantZsieinEntity pEntity) {
        // This uses > 80 while the fans in m_7392_ start at > 0, so for counter values 1 to 80 the
        // fans are drawn over the normal texture.
        if (pEntity.f_20919_ > 80 && pEntity.isWantAway()) {
            return NULL_LOCATION;
        }
        return LOCATION;
    }

    public void renderExplosionBeams(VariantZsieinEntity pEntity, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer) {
        float f = ((float)pEntity.f_20919_ + pPartialTicks) / 200.0F;
        // f2 stays at 0 up to f = 0.8 (a counter of 160), then rises and is capped at 0.5. For
        // example, f = 0.9 gives (0.9 - 0.8) / 0.2 = 0.5, and any larger f is held at 0.5.
        float f2 = Math.min(f > 0.8F ? (f - 0.8F) / 0.2F : 0.0F, 0.5F);
        RandomSource randomsource = RandomSource.m_216335_(432L);
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110502_());
        pMatrixStack.m_85836_();
        // This single m_252880_(0, 3, 1.5) runs before the loop, so every fan starts from the same
        // point before its rotations.
        pMatrixStack.m_252880_(0.0F, 3.0F, 1.5F);

        for(int i = 0; (float)i < (f + f * f) / 2.0F * 60.0F; ++i) {
            pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(randomsource.m_188501_() * 360.0F));
            pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(randomsource.m_188501_() * 360.0F));
            pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(randomsource.m_188501_() * 360.0F));
            pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(randomsource.m_188501_() * 360.0F));
            pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(randomsource.m_188501_() * 360.0F));
            pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(randomsource.m_188501_() * 360.0F + f * 90.0F));
            // f3 is the fan's extent along its local y axis: 5 to 25, plus up to 5 more from f2.
            // f4 is the radius of its outer ring: 1 to 3, plus up to 1 more.
            float f3 = randomsource.m_188501_() * 20.0F + 5.0F + f2 * 10.0F;
            float f4 = randomsource.m_188501_() * 2.0F + 1.0F + f2 * 2.0F;
            Matrix4f matrix4f = pMatrixStack.m_85850_().m_252922_();
            // The centre alpha is 255 when f2 is 0. At the cap of 0.5 it is (int) 127.5 = 127, so
            // these fans never become fully transparent.
            int j = (int)(255.0F * (1.0F - f2));
            // These are three triangles sharing the centre vertex, 1-2-3, 1-3-4 and 1-4-2, which
            // close a three-sided fan around the local y axis.
            vertex1(vertexconsumer, matrix4f, j);
            vertex2(vertexconsumer, matrix4f, f3, f4);
            vertex3(vertexconsumer, matrix4f, f3, f4);
            vertex1(vertexconsumer, matrix4f, j);
            vertex3(vertexconsumer, matrix4f, f3, f4);
            vertex4(vertexconsumer, matrix4f, f3, f4);
            vertex1(vertexconsumer, matrix4f, j);
            vertex4(vertexconsumer, matrix4f, f3, f4);
            vertex2(vertexconsumer, matrix4f, f3, f4);
        }

        pMatrixStack.m_85849_();
    }

    public void renderSpace(VariantZsieinEntity pEntity, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer) {
        // f is the same as for the beams, but f2 is capped at 1.0 here, so at a counter of 200 the
        // centre alpha j drops to 0.
        float f = ((float)pEntity.f_20919_ + pPartialTicks) / 200.0F;
        float f2 = Math.min(f > 0.8F ? (f - 0.8F) / 0.2F : 0.0F, 1.0F);
        RandomSource randomsource = RandomSource.m_216335_(432L);
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110502_());
        pMatrixStack.m_85836_();

        for(int i = 0; (float)i < (f + f * f) / 2.0F * 60.0F; ++i) {
            pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(randomsource.m_188501_() * 360.0F));
            pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(randomsource.m_188501_() * 360.0F));
            pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(randomsource.m_188501_() * 360.0F));
            pMatrixStack.m_252781_(Axis.f_252529_.m_252977_(randomsource.m_188501_() * 360.0F));
            pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(randomsource.m_188501_() * 360.0F));
            pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(randomsource.m_188501_() * 360.0F + f * 90.0F));
            float f3 = randomsource.m_188501_() * 20.0F + 5.0F + f2 * 10.0F;
            float f4 = randomsource.m_188501_() * 2.0F + 1.0F + f2 * 2.0F;
            Matrix4f matrix4f = pMatrixStack.m_85850_().m_252922_();
            int j = (int)(255.0F * (1.0F - f2));
            // m_252880_(0, 5, 0) runs after matrix4f is read, so it first affects the next pass.
            // It repeats on every pass, on top of that pass's rotations.
            pMatrixStack.m_252880_(0.0F, 5.0F, 0.0F);
            vertex5(vertexconsumer, matrix4f, j);
            vertex6(vertexconsumer, matrix4f, f3, f4);
            vertex7(vertexconsumer, matrix4f, f3, f4);
            vertex5(vertexconsumer, matrix4f, j);
            vertex7(vertexconsumer, matrix4f, f3, f4);
            vertex8(vertexconsumer, matrix4f, f3, f4);
            vertex5(vertexconsumer, matrix4f, j);
            vertex8(vertexconsumer, matrix4f, f3, f4);
            vertex6(vertexconsumer, matrix4f, f3, f4);
        }

        pMatrixStack.m_85849_();
    }

    /**
     * With HALF_SQRT_3, the outer corners (-(√3/2)·r, h, -r/2), ((√3/2)·r, h, -r/2) and (0, h, r)
     * lie on a circle of radius r, 120 degrees apart. For example, r = 2 gives (-1.732, h, -1),
     * (1.732, h, -1) and (0, h, 2).
     */
    private static final float HALF_SQRT_3 = (float)(Math.sqrt(3.0D) / 2.0D);

    /**
     * vertex1 and vertex5 are the fan tips at the local origin, and only they take a caller-chosen
     * alpha. The outer corners pass 0 in that slot, so each fan fades from its centre out to its
     * rim.
     */
    private static void vertex1(VertexConsumer pConsumer, Matrix4f pPose, int pAlpha) {
        pConsumer.m_252986_(pPose, 0.0F, 0.0F, 0.0F).m_6122_(156, 146, 255, pAlpha).m_5752_();
    }

    /**
     * By the code, pX sets the corner's height and pZ sets its ring radius.
     */
    private static void vertex2(VertexConsumer pConsumer, Matrix4f pPose, float pX, float pZ) {
        pConsumer.m_252986_(pPose, -HALF_SQRT_3 * pZ, pX, -0.5F * pZ).m_6122_(54, 40, 142, 0).m_5752_();
    }

    private static void vertex3(VertexConsumer pConsumer, Matrix4f pPose, float pX, float pZ) {
        pConsumer.m_252986_(pPose, HALF_SQRT_3 * pZ, pX, -0.5F * pZ).m_6122_(16, 238, 233, 0).m_5752_();
    }

    private static void vertex4(VertexConsumer pConsumer, Matrix4f pPose, float pX, float pZ) {
        pConsumer.m_252986_(pPose, 0.0F, pX, 1.0F * pZ).m_6122_(77, 68, 172, 0).m_5752_();
    }
    private static void vertex5(VertexConsumer pConsumer, Matrix4f pPose, int pAlpha) {
        pConsumer.m_252986_(pPose, 0.0F, 0.0F, 0.0F).m_6122_(10, 8, 22, pAlpha).m_5752_();
    }

    private static void vertex6(VertexConsumer pConsumer, Matrix4f pPose, float pX, float pZ) {
        pConsumer.m_252986_(pPose, -HALF_SQRT_3 * pZ, pX, -0.5F * pZ).m_6122_(46, 23, 192, 0).m_5752_();
    }

    private static void vertex7(VertexConsumer pConsumer, Matrix4f pPose, float pX, float pZ) {
        pConsumer.m_252986_(pPose, HALF_SQRT_3 * pZ, pX, -0.5F * pZ).m_6122_(146, 128, 255, 0).m_5752_();
    }

    private static void vertex8(VertexConsumer pConsumer, Matrix4f pPose, float pX, float pZ) {
        pConsumer.m_252986_(pPose, 0.0F, pX, 1.0F * pZ).m_6122_(46, 41, 93, 0).m_5752_();
    }
}
