/*
 * Outlines entities for the local player while that player has the TRUESIGHT effect. The effect
 * amplifier decides both which entities qualify and how far away they may be. A qualifying entity
 * is redrawn with the parent model, slightly enlarged. The outline render type is picked by
 * hostility, alliance and visibility.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;

public class TruesightLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    public TruesightLayer(RenderLayerParent<T, M> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int i, T livingEntity, float f, float f1, float f2, float f3, float f4, float f5) {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;

        // No local player, or no TRUESIGHT effect on it, means no outline for anyone.
        if(player == null ||!player.m_21023_(BravirenVillageMobEffects.TRUESIGHT.get())){
            return;
        }
        // Even amplifiers reveal only invisible entities. Odd ones reveal every entity and are
        // lowered to the even value below for the range check. Range is (levels + 1) * 30, so
        // amplifier 0 or 1 gives 30 and amplifier 2 or 3 gives 90.
        int levels = Objects.requireNonNull(player.m_21124_(BravirenVillageMobEffects.TRUESIGHT.get())).m_19564_();

        if(levels % 2 ==0){
            if(!(livingEntity).m_20145_()){
                return;
            }
        }else {
            levels--;
        }
        // With amplifier 0 this requires invisibility, which the even branch has already ensured;
        // any higher amplifier passes.
        if(!(Objects.requireNonNull(player.m_21124_(BravirenVillageMobEffects.TRUESIGHT.get())).m_19564_() >= 1 || (livingEntity).m_20145_())){
            return;
        }
        // Entities farther from the player than the computed range are skipped.
        if((levels + 1) * 30 < player.m_20270_(livingEntity)){
            return;
        }



        // The parent model is drawn as it stands, without running animation setup here, so it
        // keeps the pose last set on it.
        EntityModel<T>entityModel = (EntityModel<T>)this.m_117386_();
        poseStack.m_85836_();
        poseStack.m_85841_(1.05f, 1.05f, 1.05f);

        // Later checks overwrite earlier ones: angry beats plain enemy, and invisible or out of
        // sight beats both.
        RenderType predicate = BravirenVillageRenderType.glowing_outline();
        if(livingEntity instanceof Mob mob){
            if(mob instanceof Enemy) {
                if (!mob.m_7307_(player)) {
                    predicate = BravirenVillageRenderType.glowing_outline_combat();
                }
            }
            // Applies to any Mob, not only an Enemy, as long as it is not allied with the player.
            if(mob.m_5912_()) {
                if (!mob.m_7307_(player)) {
                    predicate = BravirenVillageRenderType.glowing_outline_combat_angry();
                }
            }

        }
        if((livingEntity).m_20145_() || !player.m_142582_(livingEntity)) {
            predicate = BravirenVillageRenderType.glowing_outline_combat_less();
        }

        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(predicate);
        entityModel.m_7695_(poseStack, vertexConsumer, i, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0F);
        poseStack.m_85849_();
    }
}
