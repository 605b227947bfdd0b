/*
 * Draws an extra Modelserpon_other over a player that has the SERPON_CREDENTIAL effect with an
 * m_19564_ value above 0. The same visibility check as the other layers runs first. On each frame
 * that passes both checks, it builds a fresh model from the renderer context, updates it from the
 * parent model, poses it, and draws it with a fixed texture through RenderType.m_110458_.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelserpon_other;
import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class SerponWingsLayer <T extends Player, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Kept so m_6494_ can build a Modelserpon_other from m_174023_ each time it draws.
     */
    private final EntityRendererProvider.Context context;
    /**
     * The only texture this layer uses.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/player_serpon_other.png");

    public SerponWingsLayer(RenderLayerParent<T, M> pRenderer, EntityRendererProvider.Context context) {
        super(pRenderer);
        this.context = context;
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // flag is true only when m_20145_ is true and minecraft.m_91314_ accepts the player.
        boolean flag = minecraft.m_91314_(pLivingEntity) && pLivingEntity.m_20145_();
        // Skipped only when m_20145_ is true and m_91314_ is false.
        if (pLivingEntity.m_20145_() && !flag) {
            return;
        }
        // Taken together, the gate passes only when m_21023_ finds the effect and m_19564_ on the
        // instance from m_21124_ is above 0. A value of 0 draws nothing.
        if (pLivingEntity.m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get()) && ((!pLivingEntity.m_21023_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get()) || Objects.requireNonNull(pLivingEntity.m_21124_(BravirenVillageMobEffects.SERPON_CREDENTIAL.get())).m_19564_() > 0))) {
            // The model is created inside the branch, so players without the effect cost no model
            // work. No model is kept between frames.
            EntityModel<T> model = new Modelserpon_other<>(context.m_174023_(Modelserpon_other.LAYER_LOCATION));
            this.m_117386_().m_102624_(model);
            model.m_6839_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pPartialTick);
            model.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
            // Render type from RenderType.m_110458_ with the fixed LOCATION texture.
            VertexConsumer ivertexbuilder = pBuffer.m_6299_(RenderType.m_110458_(LOCATION));
            // Overlay from LivingEntityRenderer.m_115338_ with 0 as its second argument. Colour
            // and alpha are 1.
            model.m_7695_(pPoseStack, ivertexbuilder, pPackedLight, LivingEntityRenderer.m_115338_(pLivingEntity, 0.0F), 1, 1, 1f, 1f);
        }
    }


}
