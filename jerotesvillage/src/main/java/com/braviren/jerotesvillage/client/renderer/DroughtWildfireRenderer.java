/*
 * Draws the drought wildfire mob at 1.25 times scale with a glow layer, constant brightness, and a
 * texture chosen by whether the entity is an Enemy. Before each draw, the override advances the
 * entity's per-frame render counter. It also moves the idle and roll animation progress fields
 * toward the values the entity reports, then hands off to the parent draw.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.GlowOtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modeldrought_wildfire;
import com.braviren.jerotesvillage.entity.MagicSummoned.DroughtBlaze.DroughtWildfireEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.monster.Enemy;

public class DroughtWildfireRenderer extends MobRenderer<DroughtWildfireEntity, Modeldrought_wildfire<DroughtWildfireEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/elemental/drought_wildfire.png");
    private static final ResourceLocation FURY_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/elemental/fury_drought_wildfire.png");
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/elemental/drought_wildfire_glow.png");

    public DroughtWildfireRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeldrought_wildfire<>(context.m_174023_(Modeldrought_wildfire.LAYER_LOCATION)), 0.60F);
        // The glow layer gets its own model instance, built from the same layer location, so it
        // does not share the main model object.
        this.m_115326_(new GlowOtherBodyLayer<>(this, new Modeldrought_wildfire<>(context.m_174023_(Modeldrought_wildfire.LAYER_LOCATION)), GLOW_LOCATION));
    }

    @Override
    protected int m_6086_(DroughtWildfireEntity entity, BlockPos blockPos) {
        // Returns a constant 15 whatever the entity or position.
        return 15;
    }

    @Override
    protected float m_6441_(DroughtWildfireEntity entity) {
        return 0;
    }

    @Override
    protected void m_7546_(DroughtWildfireEntity entity, PoseStack poseStack, float partialTick) {
        // Scaling comes before the parent call, so the parent's transforms are applied in the
        // enlarged space.
        poseStack.m_85841_(1.25F, 1.25F, 1.25F);
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    public void m_7392_(DroughtWildfireEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLight) {
        entity.thisTickRenderTime += 1.0F;
        float idleAnim = entity.getIdleAnim();
        float rollAnim = entity.getRollAnim();
        float lastTick = entity.lastTickRenderTime + 1.0F;
        // rate shrinks as lastTickRenderTime grows: a value of 0 gives 1, and a value of 3 gives 1
        // / 4 = 0.25.
        float rate = 1.0F / lastTick;
        // The idle progress result is capped at 10 by Math.min.
        entity.idleAnimProgress = Math.min(10, Mth.m_14179_(rate, entity.idleAnimProgress, idleAnim));
        // Roll progress is updated only when no special action or attack tick is running and
        // m_6084_() is true; otherwise it keeps its last value.
        if (!entity.specialAction() && entity.getAttackTick() <= 0 && entity.m_6084_()){
            entity.rollAnimProgress = Mth.m_14179_(rate, entity.rollAnimProgress, rollAnim);
        }
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferIn, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(DroughtWildfireEntity entity) {
        // Only entities whose runtime class implements Enemy get the fury texture; all others get
        // the plain one.
        if (entity instanceof Enemy){
            return FURY_LOCATION;
        }
        return LOCATION;
    }
}
