/*
 * Draws the boss show entity as the bright land beast at reduced size. The base texture is drawn,
 * then an extra body layer with a second texture. The light value and texture are fixed for every
 * entity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.OtherBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelbright_land_beast;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BossShowEntityBrightLandBeastRenderer extends LivingEntityRenderer<BossShowEntity, Modelbright_land_beast<BossShowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bright_land_beast.png");
    /**
     * Given only to the OtherBodyLayer, while LOCATION remains the base texture.
     */
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bright_land_beast_other.png");

    public BossShowEntityBrightLandBeastRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelbright_land_beast(context.m_174023_(Modelbright_land_beast.LAYER_LOCATION)), 0.5F);
        // The layer receives a fresh Modelbright_land_beast from the same layer location, so it
        // does not share the main model object.
        this.m_115326_(new OtherBodyLayer<>(this, new Modelbright_land_beast(context.m_174023_(Modelbright_land_beast.LAYER_LOCATION)), OTHER_LOCATION));
    }

    protected void m_7546_(BossShowEntity brightLandBeastEntity, PoseStack poseStack, float partialTick) {
        // A factor of 0.4 on every axis draws the beast at 40% of model size. The super call
        // afterwards adds any inherited transform on top.
        poseStack.m_85841_(0.4F, 0.4F, 0.4F);
        super.m_7546_(brightLandBeastEntity, poseStack, partialTick);
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos blockPos) {
        // Always 9, whatever the entity or position.
        return 9;
    }

    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
