/*
 * Draws the boss with its model scaled up, three extra layers and a special death phase. The
 * texture method and the render method test the same two conditions: a positive death timer and
 * the entity's true-death flag. During that phase the body switches to a separate texture, and
 * render runs an extra seeded rotation pass after the normal draw. Death flipping and shaking are
 * turned off, so the base renderer adds no motion of its own.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.VariantZsieinBodyLayer;
import com.braviren.jerotesvillage.client.layer.VariantZsieinBodyOtherLayer;
import com.braviren.jerotesvillage.client.layer.VariantZsieinSonicLayer;
import com.braviren.jerotesvillage.client.model.Modelvariant_zsiein;
import com.braviren.jerotesvillage.entity.Boss.biome.VariantZsieinEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class VariantZsieinRenderer extends MobRenderer<VariantZsieinEntity, Modelvariant_zsiein<VariantZsieinEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/variant_zsiein.png");
    private static final ResourceLocation NULL_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/null.png");
    private static final ResourceLocation EXPLODING_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/variant_zsiein_exploding.png");
    private static final ResourceLocation S0NIC_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/variant_zsiein_sonic.png");
    private static final RenderType DECAL = RenderType.m_110479_(LOCATION);
    private static final RenderType RENDER_TYPE = RenderType.m_110458_(LOCATION);
    /**
     * The 3.0F passed to the parent is the shadow radius. Each layer gets its own model baked from
     * the same layer location instead of sharing the main model. Layers run in the order they are
     * added, so the two body layers come before the sonic one.
     */
    public VariantZsieinRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelvariant_zsiein<>(context.m_174023_(Modelvariant_zsiein.LAYER_LOCATION)), 3.0F);
        this.m_115326_(new VariantZsieinBodyLayer<>(this, new Modelvariant_zsiein<>(context.m_174023_(Modelvariant_zsiein.LAYER_LOCATION)), EXPLODING_LOCATION));
        this.m_115326_(new VariantZsieinBodyOtherLayer<>(this, new Modelvariant_zsiein<>(context.m_174023_(Modelvariant_zsiein.LAYER_LOCATION)), EXPLODING_LOCATION));
        this.m_115326_(new VariantZsieinSonicLayer<>(this, new Modelvariant_zsiein<>(context.m_174023_(Modelvariant_zsiein.LAYER_LOCATION)), S0NIC_LOCATION));
    }
    @Override
    protected void m_7546_(VariantZsieinEntity zsiein, PoseStack stack, float v) {
        // Scaling before the parent call draws the model and all its layers 1.5 times larger on
        // every axis, so a part one block tall shows as 1.5 blocks.
        stack.m_85841_(1.5f, 1.5f, 1.5f);
        super.m_7546_(zsiein, stack, v);
    }
    @Override
    protected boolean m_5936_(VariantZsieinEntity zsiein) {
        // Always false, so the base renderer never applies its shaking jitter to this entity.
        return false;
    }
    @Override
    public ResourceLocation m_5478_(VariantZsieinEntity zsiein) {
        // The body turns invisible once the true death animation runs
        if (zsiein.f_20919_ > 0 && zsiein.isTrueDeath()) {
            // Both checks are needed: a running death timer alone, as in an ordinary death, keeps
            // the normal texture.
            return NULL_LOCATION;
        }
        return LOCATION;
    }
    @Override
    public void m_7392_(VariantZsieinEntity zsiein, float f, float f2, PoseStack poseStack, MultiBufferSource multiBufferSource, int i) {
        super.m_7392_(zsiein, f, f2, poseStack, multiBufferSource, i);
        if (zsiein.f_20919_ > 0 && zsiein.isTrueDeath()) {
            // Progress grows from 0 as the death timer ticks, and the partial tick smooths it
            // between frames; with a timer of 100 and partial 0 it is 0.5.
            float progress = ((float)zsiein.f_20919_ + f2) / 200.0F;
            // A fixed seed gives the same angle sequence every frame, so only the number of passes
            // changes from frame to frame.
            RandomSource random = RandomSource.m_216335_(432L);
            // The push and pop around the loop keep its translation and rotations out of anything
            // drawn later with this pose stack.
            poseStack.m_85836_();
            poseStack.m_252880_(0.0F, -1.0F, -2.0F);
            // The bound is (p + p*p) / 2 * 60. At progress 0.5 it is 22.5, giving 23 passes; at
            // progress 1.0 it is 60, giving 60 passes.
            for(int l = 0; l < (progress + progress * progress) / 2.0F * 60.0F; ++l) {
                poseStack.m_252781_(Axis.f_252529_.m_252977_(random.m_188501_() * 360.0F));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(random.m_188501_() * 360.0F));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(random.m_188501_() * 360.0F));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(random.m_188501_() * 360.0F));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(random.m_188501_() * 360.0F));
                // The last angle adds progress * 90 degrees, so at progress 0.5 each pass turns an
                // extra 45 degrees on this axis.
                poseStack.m_252781_(Axis.f_252403_.m_252977_(random.m_188501_() * 360.0F + progress * 90.0F));
            }
            poseStack.m_85849_();
        }
    }
    @Override
    protected float m_6441_(VariantZsieinEntity zsiein) {
        // Zero means the body is not rolled sideways when it dies.
        return 0.0F;
    }
}
