/*
 * Draws an extra body overlay on a BrightLandBeastEntity whose texture tracks its health, using a
 * separate model passed in at construction. The overlay shows only while m_20145_ is false and
 * m_6084_ is true, and it disappears once health drops to a quarter of max. Above that point,
 * three health bands choose among the normal, break and low textures. The chosen texture is drawn
 * through the mod's BravirenVillageRenderType.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Boss.Biome.BrightLandBeastEntity;
import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class BrightLandBeastOtherBodyLayer <T extends BrightLandBeastEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation OTHER_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/bright_land_beast_other.png");
    private static final ResourceLocation OTHER_BREAK_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/bright_land_beast_other_break.png");
    private static final ResourceLocation OTHER_LOW_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/bright_land_beast_other_low.png");
    /**
     * Model supplied by the caller, reused on every call and set up again before each draw.
     */
    private final EntityModel<T> model;

    public BrightLandBeastOtherBodyLayer(RenderLayerParent<T, M> renderer, M model) {
        super(renderer);
        this.model = model;
    }

    /**
     * Multiplies the input by 0.08F, so 10.0F becomes 0.8F.
     */
    private float xOffset(float p_174839_1_) {
        return p_174839_1_ * 0.08F;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int p_116935_, T beast,
                        float lateral, float forward, float p_116939_, float tickCount, float p_116941_, float partialTicks) {
        if (!beast.m_20145_() && beast.m_6084_()) {
            // At or below a quarter of max health the overlay vanishes. With max 100, health 25
            // returns here while 26 continues.
            if (beast.m_21223_() <= beast.m_21233_()/4){
                return;
            }
            ResourceLocation resourcelocation = OTHER_LOCATION;
            // Bands with max 100: above 50 uses OTHER_LOCATION, above 33.33 up to 50 uses
            // OTHER_BREAK_LOCATION, and above 25 up to 33.33 uses OTHER_LOW_LOCATION. The limits
            // are float divisions, so they need not be whole numbers.
            if (beast.m_21223_() > beast.m_21233_()/2){
                resourcelocation = OTHER_LOCATION;
            }else if (beast.m_21223_() > beast.m_21233_()/3){
                resourcelocation = OTHER_BREAK_LOCATION;
            }else {
                resourcelocation = OTHER_LOW_LOCATION;
            }

            // Links the stored model to the parent and sets it up from the current entity before
            // drawing.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(beast, lateral, forward, p_116939_);
            this.model.m_6973_(beast, lateral, forward, tickCount, p_116941_, partialTicks);
            VertexConsumer vertexconsumer = multiBufferSource.m_6299_(BravirenVillageRenderType.m_110473_(resourcelocation));
            this.model.m_7695_(poseStack, vertexconsumer, p_116935_, LivingEntityRenderer.m_115338_(beast, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

}
