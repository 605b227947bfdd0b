/*
 * Draws extra texture passes over a Meror Champion's model: a pulsing black overlay while
 * isFault() is true, and a pulsing glow once it is tame or getStandTick() exceeds 10. Each pass
 * copies the parent model's state into this layer's model with m_102624_ and re-runs m_6839_ and
 * m_6973_ with the frame's inputs. It then draws the model twice, through m_110488_ at alpha and
 * through m_110473_ at alpha minus 0.5. The glow uses the perfect texture when isPerfect() is
 * true.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorChampionEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class MerorChampionGlowLayer<T extends MerorChampionEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Separate model instance given by the constructor; each pass copies the parent's state into
     * it before posing and drawing.
     */
    private final EntityModel<T> model;
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/meror_champion/meror_champion_glow.png");
    private static final ResourceLocation PERFECT_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/meror_champion/meror_champion_perfect_glow.png");
    private static final ResourceLocation BLACK_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/meror_champion/meror_champion_black.png");


    public MerorChampionGlowLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
        super(renderLayerParent);
        this.model = model;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The layer returns only when m_20145_ is true and m_91314_ is false for this entity; if
        // m_20145_ is false, or both are true, it draws.
        boolean flag = minecraft.m_91314_(entity) && entity.m_20145_();
        if (entity.m_20145_()&& !flag) {
            return;
        }
        if(entity.isFault()){
            // pulse over a 6 tick cycle
            float f=(float)(entity.getFaultTick()%6)+(1);
            // Example: getFaultTick() 4 gives f = 5, which is past the peak at 3, so f2 = (6 - 5)
            // / 3, about 0.33.
            float f2 = f <= 3.0F ? f / 3.0F : (6.0F - f) / 3.0F;
            // f2 spans 0 to 1, so alpha spans 0.5 to 1 and the second pass gets 0 to 0.5; at
            // getFaultTick() % 6 == 2 (f = 3) both passes are at their strongest.
            float alpha = 0.5f+ f2/2;
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer ivertexbuilder = multiBufferSource.m_6299_(RenderType.m_110488_(BLACK_LOCATION));
            this.model.m_7695_(poseStack, ivertexbuilder, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0f), 1.0F, 1.0F, 1.0F, alpha);
            VertexConsumer ivertexbuilder2 = multiBufferSource.m_6299_(RenderType.m_110473_(BLACK_LOCATION));
            this.model.m_7695_(poseStack, ivertexbuilder2, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0f), 1.0F, 1.0F, 1.0F, alpha-0.5f);
        }
        // The fault overlay above is drawn before this check. The glow needs m_6084_ true or
        // f_20919_ above 15, and it is also skipped in the sitting pose.
        if(!(entity.m_6084_()||entity.f_20919_>15)){
            return;
        }
        if (entity.isInSittingPose()) {
            return;
        }
        // getStandTick() must be above 10, so an untamed champion shows no glow for stand ticks 0
        // to 10.
        if (entity.isTame() || entity.getStandTick()>10) {
            ResourceLocation resourceLocation = GLOW_LOCATION;
            if(entity.isPerfect())resourceLocation = PERFECT_LOCATION;
            // pulse over a 40 tick cycle
            float f=(float)(entity.f_19797_%40)+(1);
            // Timed by f_19797_ rather than the fault counter; e.g. f_19797_ 29 gives f = 30, f2 =
            // (40 - 30) / 20 = 0.5 and alpha 0.75.
            float f2 = f <= 20.0F ? f / 20.0F : (40.0F - f) / 20.0F;
            float alpha = 0.5f+ f2/2;
            // The pose is copied here as well, so the glow pass is posed even without a fault overlay.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer ivertexbuilder = multiBufferSource.m_6299_(RenderType.m_110488_(resourceLocation));
            this.model.m_7695_(poseStack, ivertexbuilder, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0f), 1.0F, 1.0F, 1.0F, alpha);
            VertexConsumer ivertexbuilder2 = multiBufferSource.m_6299_(RenderType.m_110473_(resourceLocation));
            this.model.m_7695_(poseStack, ivertexbuilder2, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0f), 1.0F, 1.0F, 1.0F, alpha-0.5f);
        }
    }
}
