/*
 * Draws a glowing scrolling texture, fixed to second_rounder_golem_sword_add.png, at alpha 0.15
 * over a living entity's model. Each frame the layer skips entities for which m_20145_ is true
 * unless minecraft.m_91314_ also holds for them. It then prepares its own model from the parent
 * model and the frame's animation inputs. Finally it draws with a flowGlow buffer whose vertical
 * offset grows by 0.05 per tick and wraps at 1.
 */
package com.braviren.jerotesvillage.client.layer;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SecondRounderSwordPowerLayer<T extends LivingEntity, M extends EntityModel<T>>
        extends RenderLayer<T, M> {
    private static final ResourceLocation POWER_LOCATION =
            new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_sword_add.png");
    private final EntityModel<T> model;
    /**
     * This always holds POWER_LOCATION; the constructor takes no texture argument.
     */
    private final ResourceLocation textureLocation;

    public SecondRounderSwordPowerLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
        super(renderLayerParent);
        this.model = model;
        this.textureLocation = POWER_LOCATION;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Adding partialTick to the tick count lets the scroll move between whole ticks.
        float ticks = (float) entity.f_19797_ + partialTick;
        boolean shouldShowInvisible;
        Minecraft minecraft = Minecraft.m_91087_();
        // Together with the next check this reduces to: skip only when m_20145_ is true and
        // m_91314_ is false. When m_20145_ is false the layer always draws.
        shouldShowInvisible = minecraft.m_91314_(entity) && (entity).m_20145_();
        if ((entity).m_20145_() && !shouldShowInvisible) {
            return;
        }

        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // At 0.05 per tick the offset wraps every 20 ticks: 47.5 ticks gives 2.375, wrapped to
        // 0.375.
        VertexConsumer vertexconsumer = bufferSource.m_6299_(BravirenVillageRenderType.flowGlow(textureLocation,0,yOffset(ticks) % 1.0F));
        // Colour stays white with alpha 0.15F. The overlay comes from
        // LivingEntityRenderer.m_115338_ with 0.0F.
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F,1.0F,1.0F, 0.15F);
    }

    // Vertical texture scroll over time
    private float yOffset(float ticks) {
        return ticks * 0.05F;
    }
}
