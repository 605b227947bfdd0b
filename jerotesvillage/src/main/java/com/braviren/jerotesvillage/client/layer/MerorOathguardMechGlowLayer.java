/*
 * Draws a pulsing glow over a MerorOathguardMechEntity using a single glow texture in two passes.
 * A triangle wave over a 40-tick cycle of f_19797_ gives a level between 0.0 and 0.5. The first
 * pass, with RenderType.m_110488_, uses that level as alpha. The second pass, with
 * RenderType.m_110473_, maps the level into 0.6 to 0.8. Nothing is drawn while the mech is in its
 * sitting pose, when m_6084_ is false and f_20919_ has reached 15, or when m_20145_ holds unless
 * m_91314_ also does.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorOathguardMechEntity;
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

public class MerorOathguardMechGlowLayer<T extends MerorOathguardMechEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Caller-supplied model, synced from the parent model and posed again on every render.
     */
    private final EntityModel<T> model;
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/meror_machine/meror_oathguard_mech_glow.png");

    public MerorOathguardMechGlowLayer(RenderLayerParent<T, M> renderLayerParent, M layerModel) {
        super(renderLayerParent);
        this.model = layerModel;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T merorOathguardMech, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean shouldSeeInvisible = minecraft.m_91314_(merorOathguardMech) && merorOathguardMech.m_20145_();
        if (!merorOathguardMech.m_20145_() || shouldSeeInvisible) {
            // With m_6084_ false, the glow keeps drawing while f_20919_ is still below 15 and
            // stops once it reaches 15.
            if (!merorOathguardMech.m_6084_() && merorOathguardMech.f_20919_ >= 15) {
                return;
            }
            // A sitting mech draws no glow at all.
            if (merorOathguardMech.isInSittingPose()) {
                return;
            }
            // Pulse the glow over a 40-tick cycle
            int ticks = merorOathguardMech.f_19797_ % 40;
            float level;
            // Rises then falls: ticks 0 gives 0.05, 19 gives 1.0, 20 gives (40 - 21) / 20 = 0.95,
            // and 39 gives 0.0.
            if (ticks < 20) {
                level = (ticks + 1) / 20.0F;
            } else {
                level = (40 - (ticks + 1)) / 20.0F;
            }
            VertexConsumer vertexconsumer;
            // Halving limits the pulse to 0.0 to 0.5; for example, tick 19 gives 1.0, then 0.5.
            level = level / 2;
            ResourceLocation location = GLOW_LOCATION;
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(merorOathguardMech, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(merorOathguardMech, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            vertexconsumer = multiBufferSource.m_6299_(RenderType.m_110488_(location));
            // First pass: the alpha follows the pulse directly, so at tick 39 this pass is fully
            // transparent.
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(merorOathguardMech, 0f), 1.0F, 1.0F, 1.0F, level);
            vertexconsumer = multiBufferSource.m_6299_(RenderType.m_110473_(location));
            // Second pass: the alpha is level * 0.4 + 0.6, so it runs from 0.6 at level 0 to 0.8
            // at level 0.5 and never fades out.
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(merorOathguardMech, 0f), 1.0F, 1.0F, 1.0F, level *0.4F + 0.6F);
        }
    }

}
