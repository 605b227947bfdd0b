/*
 * Draws a BossShowEntity shaped as the bright land beast: Modelbright_land_beast at 0.4 scale with
 * LOCATION, plus an OtherBodyLayer pass that bakes the same layer definition again and uses
 * OTHER_LOCATION. Block light is pinned at 9, so brightness does not follow the surrounding
 * blocks.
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
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/bright_land_beast.png");
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/bright_land_beast_other.png");

    public BossShowEntityBrightLandBeastRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelbright_land_beast(context.m_174023_(Modelbright_land_beast.LAYER_LOCATION)), 0.5f);
        // The extra layer draws a second model instance with the other texture on top of the base
        // one.
        m_115326_(new OtherBodyLayer(this, new Modelbright_land_beast(context.m_174023_(Modelbright_land_beast.LAYER_LOCATION)), OTHER_LOCATION));
    }

    @Override
    protected void m_7546_(BossShowEntity entity, PoseStack poseStack, float partialTickTime) {
        // Shrinks the model to 0.4 on every axis, so a model 5 units tall appears 2 units tall.
        poseStack.m_85841_(0.4f, 0.4f, 0.4f);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos pos) {
        // A fixed block light of 9 on the 0 to 15 scale, ignoring pos; sky light still comes from
        // the world.
        return 9;
    }

    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
