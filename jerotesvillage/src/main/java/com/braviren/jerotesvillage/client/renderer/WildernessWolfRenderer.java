/*
 * Draws the wolf with the vanilla wolf model at 1.4 times size plus a collar layer, choosing among
 * tame, angry and plain textures. While the wolf is wet, render darkens the shared model and
 * restores it after drawing. The value the base renderer normally feeds the model's animation is
 * replaced with the wolf's tail angle.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.WildernessWolfCollarLayer;
import com.braviren.jerotesvillage.entity.Animal.WildernessWolfEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WildernessWolfRenderer extends MobRenderer<WildernessWolfEntity, WolfModel<WildernessWolfEntity>> {
    private static final ResourceLocation WOLF_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wilderness_wolf.png");
    private static final ResourceLocation WOLF_TAME_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wilderness_wolf_tame.png");
    private static final ResourceLocation WOLF_ANGRY_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wilderness_wolf_angry.png");
    public WildernessWolfRenderer(EntityRendererProvider.Context context) {
        super(context, new WolfModel<>(context.m_174023_(ModelLayers.f_171221_)), 0.7F);
        this.m_115326_(new WildernessWolfCollarLayer(this));
    }

    @Override
    protected float m_6930_(WildernessWolfEntity wolf, float partialTicks) {
        // The base renderer passes this value into the model's animation setup, so the wolf model
        // gets the tail angle there.
        return wolf.m_30427_();
    }
    @Override
    public void m_7392_(WildernessWolfEntity wolf, float f, float f2, PoseStack poseStack, MultiBufferSource multiBufferSource, int i) {
        // Tint the model darker while the wolf is wet
        if (wolf.m_30426_()) {
            // The wet shade for this partial tick is applied equally to red, green and blue.
            float f3 = wolf.m_30446_(f2);
            this.f_115290_.m_102419_(f3, f3, f3);
        }
        super.m_7392_(wolf, f, f2, poseStack, multiBufferSource, i);
        if (wolf.m_30426_()) {
            // This renderer draws every wolf with one model instance. Without resetting the color
            // to white here, the next dry wolf would keep the dark tint.
            this.f_115290_.m_102419_(1.0F, 1.0F, 1.0F);
        }
    }
    @Override
    protected void m_7546_(WildernessWolfEntity entity, PoseStack poseStack, float f) {
        poseStack.m_85841_(1.4F, 1.4F, 1.4F);
        super.m_7546_(entity, poseStack, f);
    }

    @Override
    public ResourceLocation m_5478_(WildernessWolfEntity wolf) {
        // Tame is tested before angry, so a tame wolf that is angry still shows the tame texture.
        if (wolf.m_21824_())
            return WOLF_TAME_LOCATION;
        if (wolf.m_21660_())
            return WOLF_ANGRY_LOCATION;
        return WOLF_LOCATION;
    }
}
