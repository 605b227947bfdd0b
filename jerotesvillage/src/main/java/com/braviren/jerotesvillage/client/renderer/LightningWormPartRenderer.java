/*
 * Renders one body segment of the lightning worm at double size with full block light, and sets
 * when its name tag may appear.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modellightning_worm_body;
import com.braviren.braviren.entity.BasePartLivingEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class LightningWormPartRenderer extends LivingEntityRenderer<BasePartLivingEntity, Modellightning_worm_body<BasePartLivingEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/lightning_worm.png");

    public LightningWormPartRenderer(EntityRendererProvider.Context context) {
        // Passes a shadow radius of 1 to the base renderer.
        super(context, new Modellightning_worm_body<>(context.m_174023_(Modellightning_worm_body.LAYER_LOCATION)), 1f);
    }

    protected void m_7546_(BasePartLivingEntity llivingEntity, PoseStack poseStack, float f) {
        // Doubles the model size before the base scaling, so it matches the head renderer's factor
        // of 2.
        poseStack.m_85841_(2F, 2F, 2F);
        super.m_7546_(llivingEntity, poseStack, f);
    }


    protected boolean m_6512_(BasePartLivingEntity extendhurtimmortal) {
        // This narrows the base check. A name shows only if the segment's own name flag is set, or
        // if it has a custom name and is the entity currently under the crosshair.
        return super.m_6512_(extendhurtimmortal) && (extendhurtimmortal.m_6052_() || extendhurtimmortal.m_8077_() && extendhurtimmortal == this.f_114476_.f_114359_);
    }

    protected int m_6086_(BasePartLivingEntity entity, BlockPos blockPos) {
        // Block light is fixed at 15, so the segment never darkens in shadow.
        return 15;
    }

    public ResourceLocation m_5478_(BasePartLivingEntity arg) {
        return LOCATION;
    }
}
