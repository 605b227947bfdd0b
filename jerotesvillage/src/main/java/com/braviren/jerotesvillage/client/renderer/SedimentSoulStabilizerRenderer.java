/*
 * Renders SedimentSoulStabilizerEntity with the humanoid model, its own texture, armor, the
 * resurrecter_eye texture layer and a side-to-side tilt while moving. m_7546_ applies 1.05 and
 * then defers to the parent. m_7523_ lets the parent rotate first and then adds the tilt.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ResurrecterEyesLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid;
import com.braviren.jerotesvillage.entity.Monster.Resurrecter.SedimentSoulStabilizerEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SedimentSoulStabilizerRenderer extends HumanoidMobRenderer<SedimentSoulStabilizerEntity, Modelhumanoid<SedimentSoulStabilizerEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/sediment_soul_stabilizer.png");

    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/resurrecter_eye.png");

    public SedimentSoulStabilizerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        // The eye layer builds its own Modelhumanoid from the same layer as the main model rather
        // than reusing it.
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), EYE_LOCATION));
    }

    protected void m_7546_(SedimentSoulStabilizerEntity pEntity, PoseStack pMatrixStack, float pPartialTicks) {
        float f = 1.05F;
        pMatrixStack.m_85841_(f, f, f);
        super.m_7546_(pEntity, pMatrixStack, pPartialTicks);
    }

    public ResourceLocation m_5478_(SedimentSoulStabilizerEntity pEntity) {
            return LOCATION;
    }

    protected void m_7523_(SedimentSoulStabilizerEntity pEntity, PoseStack pMatrixStack, float ageInTick, float pRotationYaw, float pPartialTicks) {
        super.m_7523_(pEntity, pMatrixStack, ageInTick, pRotationYaw, pPartialTicks);
        // Sway the body side to side while walking
        if (!((double)pEntity.f_267362_.m_267731_() < 0.01D)) {
            float f1 = pEntity.f_267362_.m_267590_(pPartialTicks) + 6.0F;
            // Worked values: f1 = 0 gives (6.5 - 3.25) / 3.25 = 1, f1 = 3.25 gives 0 and f1 = 6.5
            // gives -1, and the pattern repeats every 13 units. Java's % keeps the sign, so only
            // non-negative f1 stays within that range.
            float f2 = (Math.abs(f1 % 13.0F - 6.5F) - 3.25F) / 3.25F;
            pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(3.5F * f2));
        }
    }
}
