/*
 * Draws a faint, animated glow of the woodland heart guardian over its normal body, but only while
 * the entity's attack tick is above zero. Each frame the layer copies the parent model's state
 * into its own model and poses it, then draws it with one of four glow textures picked from the
 * entity's tick counter.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Neutral.WildernessGiantSkeleton.WoodlandHeartGuardianEntity;
import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class WoodlandHeartGuardianGlowOtherBodyLayer<T extends WoodlandHeartGuardianEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * This is a separate model drawn by this layer. Before every draw it receives the parent
     * model's properties and the entity's pose.
     */
    private final EntityModel<T> model;
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/woodland_heart_guardian_glow.png");

    public WoodlandHeartGuardianGlowOtherBodyLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
        super(renderLayerParent);
        this.model = model;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The layer draws when m_20145_() is false, or when m_20145_() is true and m_91314_ also
        // holds for this entity. In every other case nothing is drawn.
        boolean shouldAppear = minecraft.m_91314_(entity) && entity.m_20145_();
        if (!entity.m_20145_() || shouldAppear) {
            // There is no glow outside an attack: an attack tick of zero or less ends the call
            // before any model work.
            if(entity.getAttackTick() <= 0){
                return;
            }
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The frame index is f_19797_ % 4, so the textures glow_0 to glow_3 cycle. For
            // example, f_19797_ = 10 gives glow_2.png.
            VertexConsumer vertexconsumer = bufferSource.m_6299_(BravirenVillageRenderType.m_110473_(new ResourceLocation("jerotesvillage", "textures/entity/woodland_heart_guardian/woodland_heart_guardian_glow_"+entity.f_19797_ % 4 +".png")));
            // The white tint with alpha 0.125 keeps the glow faint over the base body.
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 0.125f);
        }
    }
}
