/*
 * Renders the mob with the shared Modelhumanoid, a fixed body texture, an armor layer and a
 * ResurrecterEyesLayer. It follows the same scheme as the sediment lord: m_7546_ passes 1.05 to
 * m_85841_ before the inherited code, and m_7523_ adds a walking tilt after the inherited
 * rotations. It differs in three ways: it keeps the inherited m_6441_, it uses the general
 * resurrecter eye texture and its tilt is wider.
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
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/sediment_soul_stabilizer.png");
    /**
     * This is the shared resurrecter eye texture, not a texture of this mob's own.
     */
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/resurrecter_eye.png");
    public SedimentSoulStabilizerRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        // The eye layer gets its own Modelhumanoid instance, baked from the same layer as the body
        // model.
        this.m_115326_(new ResurrecterEyesLayer<>(this, new Modelhumanoid<>(context.m_174023_(ModelLayers.f_171162_)), EYE_LOCATION));
    }


    @Override
    protected void m_7546_(SedimentSoulStabilizerEntity entity, PoseStack poseStack, float ageInTicks){
        float f1 = 1.05F;
        poseStack.m_85841_(f1, f1, f1);
        super.m_7546_(entity, poseStack, ageInTicks);
    }

    @Override
    public ResourceLocation m_5478_(SedimentSoulStabilizerEntity entity) {
        return LOCATION;
    }

    @Override
    protected void m_7523_(SedimentSoulStabilizerEntity archillagerEntity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(archillagerEntity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // When m_267731_ is under 0.01 the tilt is skipped.
        if ((double) archillagerEntity.f_267362_.m_267731_() < 0.01) {
            return;
        }
        // sway the body side to side while walking
        float f = archillagerEntity.f_267362_.m_267590_(partialTicks) + 6.0F;
        // f = 6.5 gives -1 and f = 13 gives 1, so the wave repeats every 13 units of m_267590_.
        float f1 = (Math.abs(f % 13.0F - 6.5F) - 3.25F) / 3.25F;
        // A factor of 3.5 gives angles from -3.5 to 3.5, against 1.5 for the sediment lord.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(3.5F * f1));
    }
}
