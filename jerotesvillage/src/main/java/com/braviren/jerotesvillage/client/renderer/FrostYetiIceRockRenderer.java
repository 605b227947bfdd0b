/*
 * Draws the thrown ice rock with its baked model. Each frame the model is turned to the entity's
 * yaw and pitch, smoothed between the last tick and the current one. The pose is pushed before the
 * rotations and popped before the base renderer runs, so the name tag is not drawn in the rotated
 * space.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelfrost_yeti_ice_rock;
import com.braviren.jerotesvillage.entity.Shoot.FrostYetiIceRockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class FrostYetiIceRockRenderer extends EntityRenderer<FrostYetiIceRockEntity> {

    private final Modelfrost_yeti_ice_rock model;
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/frost_yeti_ice_rock.png");

    public FrostYetiIceRockRenderer(EntityRendererProvider.Context context){
        super(context);
        this.model = new Modelfrost_yeti_ice_rock<>(context.m_174023_(Modelfrost_yeti_ice_rock.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(FrostYetiIceRockEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        VertexConsumer vertexconsumer = bufferIn.m_6299_(RenderType.m_110452_(this.m_5478_(entityIn)));
        poseStack.m_85836_();
        // Yaw is interpolated from the previous value to the current one and offset by -90 degrees
        // about Y. For example, 10 to 20 at partialTicks 0.5 gives 15, so the turn is -75.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_()) - 90.0F));
        // Pitch is interpolated the same way and applied about Z with a 90 degree offset, after
        // the yaw turn.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F + Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_())));
        // The four ones are a white tint and full alpha, so the texture shows unchanged. No
        // overlay means no hurt flash.
        this.model.m_7695_(poseStack, vertexconsumer, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(FrostYetiIceRockEntity pEntity) {
        return LOCATION;
    }
}
