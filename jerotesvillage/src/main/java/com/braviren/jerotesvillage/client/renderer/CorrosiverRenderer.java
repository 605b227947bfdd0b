/*
 * Renders the Corrosiver boss at 1.75 scale with two extra layers: a wind layer and a hurt layer,
 * each with its own model instance and texture. The base texture switches to the angry variant on
 * m_5912_. The start and hurt textures reach the screen only through those two layers.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.CorrosiverWindLayer;
import com.braviren.jerotesvillage.client.layer.ToughHurtLayer;
import com.braviren.jerotesvillage.client.model.Modelcorrosiver;
import com.braviren.jerotesvillage.entity.Boss.Biome.CorrosiverEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class CorrosiverRenderer extends MobRenderer<CorrosiverEntity, Modelcorrosiver<CorrosiverEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/corrosiver.png");
    private static final ResourceLocation ANGRY_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/corrosiver_angry.png");
    private static final ResourceLocation START_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/corrosiver_start.png");
    private static final ResourceLocation HURT_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/corrosiver_hurt.png");


    public CorrosiverRenderer(EntityRendererProvider.Context context) {
        // 1.15F is the shadow radius.
        super(context, new Modelcorrosiver<>(context.m_174023_(Modelcorrosiver.LAYER_LOCATION)), 1.15F);
        // Each layer is given a fresh model baked from the same layer location, so the body and
        // both layers hold separate model parts.
        this.m_115326_(new CorrosiverWindLayer<>(this, new Modelcorrosiver<>(context.m_174023_(Modelcorrosiver.LAYER_LOCATION)), START_LOCATION));
        this.m_115326_(new ToughHurtLayer<>(this, new Modelcorrosiver<>(context.m_174023_(Modelcorrosiver.LAYER_LOCATION)), HURT_LOCATION));

    }

    protected void m_7546_(CorrosiverEntity entity, PoseStack poseStack, float partialTicks) {
        // Scales by 1.75 on every axis before super runs.
        poseStack.m_85841_(1.75F, 1.75F, 1.75F);
        super.m_7546_(entity, poseStack, partialTicks);
    }

    protected float m_6441_(CorrosiverEntity entity) {
        // Returns 0.0F for every Corrosiver.
        return 0.0F;
    }

    public ResourceLocation m_5478_(CorrosiverEntity entity) {
        // m_5912_ alone picks the angry texture; every other state falls back to the base one.
        if(entity.m_5912_()){
            return ANGRY_LOCATION;
        }
        return LOCATION;
    }
}
