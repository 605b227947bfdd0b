/*
 * While the local player has the TRUESIGHT effect, draws a slightly enlarged glowing copy of any
 * entity's model, but only within a range that grows with the effect level. m_6494_ checks the
 * player and the range first. It then picks one of four BravirenVillageRenderType outlines from
 * how the entity relates to the player, and renders the parent model inside a pushed and popped
 * scale of 1.05.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.init.BravirenVillageMobEffects;
import com.braviren.jerotesvillage.init.BravirenVillageRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;

public class TruesightLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M>  {
    private static final ResourceLocation GLOW_TEXTURE =
            new ResourceLocation("jerotesvillage", "textures/entity/truesight.png");

    public TruesightLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                      T entity, float limbSwing, float limbSwingAmount,
                      float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        Minecraft minecraft = Minecraft.m_91087_();
        Player p = minecraft.f_91074_;

        // When there is no local player the layer draws nothing; the requireNonNull lookup below
        // is reached only after this check on the same effect has passed.
        if (p != null && p.m_21023_((MobEffect) BravirenVillageMobEffects.TRUESIGHT.get())) {
            // 跳过不必要渲染
            if ((((MobEffectInstance) Objects.requireNonNull(p.m_21124_((MobEffect) BravirenVillageMobEffects.TRUESIGHT.get()))).m_19564_() + 1) * 30 < p.m_20270_(entity)) {
                return;
            }

            EntityModel<T> model = this.m_117386_();

            // This push pairs with the pop at the end, and the early return above comes before it,
            // so the stack stays balanced on every path.
            poseStack.m_85836_();
            // 1.05
            int sight = 5;
            // sight is cast to float before the division, because the integer division 5/100 would
            // give 0 and leave the model unscaled.
            poseStack.m_85841_(1 + (float) sight / 100 , 1 + (float) sight / 100 , 1 + (float) sight / 100);

            RenderType renderType = BravirenVillageRenderType.glowing_outline();

            // Later checks overwrite earlier ones: an Enemy mob gets the combat outline, m_5912_
            // upgrades that to the angry outline, and both require m_7307_(p) to be false.
            if (entity instanceof Mob mob) {
                if (mob instanceof Enemy && !mob.m_7307_(p)) {
                    renderType = BravirenVillageRenderType.glowing_outline_combat();
                }
                if (mob.m_5912_() && !mob.m_7307_(p)){
                    renderType = BravirenVillageRenderType.glowing_outline_combat_angry();
                }
            }

            // This check runs last, so glowing_outline_combat_less replaces whatever was chosen
            // above whenever m_20145_ holds or p.m_142582_ fails.
            if (entity.m_20145_() || !p.m_142582_(entity)) {
                renderType = BravirenVillageRenderType.glowing_outline_combat_less();
            }

            VertexConsumer vertexConsumer = bufferSource.m_6299_(renderType);
            // The call passes white at full alpha, so any visible difference between the four
            // cases comes from the render type chosen above.
            model.m_7695_(
                    poseStack,
                    vertexConsumer,
                    packedLight,
                    OverlayTexture.f_118083_, // 无覆盖层
                    1.0F,  // 红色分量
                    1.0F,  // 绿色分量
                    1.0F,  // 蓝色分量
                    1.0F   // 透明度
            );

            poseStack.m_85849_();
        }
    }
}
