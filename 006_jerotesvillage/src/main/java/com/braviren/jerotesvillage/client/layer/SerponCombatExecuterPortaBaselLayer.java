/*
 * Draws a scrolling texture over a SerponCombatExecuterEntity, using a model and texture supplied
 * by the renderer, until isTrueCome becomes true. Each frame, the render method turns the entity's
 * tick count plus the partial tick into a vertical offset through yOffset and wraps it into one
 * texture height. It then asks BravirenVillageRenderType.flow for the buffer it draws into.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Boss.biome.SerponCombatExecuterEntity;
import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SerponCombatExecuterPortaBaselLayer<T extends LivingEntity, M extends EntityModel<T>>
        extends RenderLayer<T, M> {
    /**
     * This field is typed EntityModel<T> but holds the M passed to the constructor; it is handed
     * to the parent model's m_102624_ each frame before use.
     */
    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public SerponCombatExecuterPortaBaselLayer(RenderLayerParent<T, M> renderLayerParent, M model, ResourceLocation textureLocation) {
        super(renderLayerParent);
        this.model = model;
        this.textureLocation = textureLocation;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Adding partialTick lets the offset move between whole ticks, so the scroll does not step
        // once per tick.
        float ticks = (float) entity.f_19797_ + partialTick;
        SerponCombatExecuterEntity executerEntity = (SerponCombatExecuterEntity) entity;
        // Once isTrueCome is true nothing is drawn. The cast above throws ClassCastException for
        // any other entity type.
        if (executerEntity.isTrueCome()){
            return;
        }

        // Only m_6839_ runs here, not m_6973_, so the pose is whatever m_102624_ and that call
        // leave on the model.
        this.m_117386_().m_102624_(this.model);
        this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        // The % 1.0F keeps the offset inside one texture height. At 0.004 per tick it repeats
        // every 250 ticks: 300.5 ticks gives 1.202, wrapped to 0.202.
        VertexConsumer vertexconsumer = bufferSource.m_6299_(BravirenVillageRenderType.flow(textureLocation,0,yOffset(ticks) % 1.0F));
        this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F,1.0F,1.0F, 1.0F);
    }

    // Vertical texture scroll over time
    private float yOffset(float ticks) {
        return ticks * 0.004F;
    }
}
