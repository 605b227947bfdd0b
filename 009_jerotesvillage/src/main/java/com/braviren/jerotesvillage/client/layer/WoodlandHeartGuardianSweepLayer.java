/*
 * Draws up to two sweep overlays on the woodland heart guardian during an attack, each an
 * eight-frame texture sequence chosen from the attack type and the attack tick. The layer first
 * copies the parent model's state into its own model and poses it. It then checks the tick against
 * one window for the main sweep and a second window for the extra sweep. Attack types 3 and 5 set
 * both windows, so both sweeps can show in one frame.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelwoodland_heart_guardian;
import com.braviren.jerotesvillage.entity.Neutral.WildernessGiantSkeleton.WoodlandHeartGuardianEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class WoodlandHeartGuardianSweepLayer<T extends WoodlandHeartGuardianEntity, M extends Modelwoodland_heart_guardian<T>> extends RenderLayer<T, M> {

    private final Modelwoodland_heart_guardian<T> model;

    public WoodlandHeartGuardianSweepLayer(RenderLayerParent<T, M> renderLayerParent, M model) {
        super(renderLayerParent);
        this.model = model;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean shouldAppear = minecraft.m_91314_(entity) && entity.m_20145_();
        if (!entity.m_20145_() || shouldAppear) {
            if(entity.getAttackTick() <= 0){
                return;
            }
            ((Modelwoodland_heart_guardian)this.m_117386_()).m_102872_(this.model);
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The main sweep window is 9..16 by default. Attack types 2, 3 and 5 shift it to
            // 10..17, 11..18 and 16..23.
            int minTick = 9;
            int maxTick = 16;
            if(entity.getAttackUse() == 2){
                minTick = 10;
                maxTick = 17;
            }
            if(entity.getAttackUse() == 3){
                minTick = 11;
                maxTick = 18;
            }
            if(entity.getAttackUse() == 5){
                minTick = 16;
                maxTick = 23;
            }
            // Inside the window the frame number runs from 7 at minTick down to 0 at maxTick. For
            // example, the default window with attack tick 12 gives 7 + 9 - 12 = 4, so sweep_4.png
            // is drawn.
            int ticks = 7 + (minTick - entity.getAttackTick());
            if(entity.getAttackTick() <= maxTick && entity.getAttackTick() >= minTick){
                VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110436_(new ResourceLocation("jerotesvillage", "textures/entity/woodland_heart_guardian/woodland_heart_guardian_sweep_"+ ticks +".png"), 0.0f, 0.0f));
                this.model.m_7695_(poseStack, vertexconsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
            // The extra sweep window stays 0..0 unless the attack type is 3, 4 or 5. Ticks of zero
            // or less already returned early, so other attack types never draw it.
            int minTickAdd = 0;
            int maxTickAdd = 0;
            if(entity.getAttackUse() == 3){
                minTickAdd = 10;
                maxTickAdd = 17;
            }
            if(entity.getAttackUse() == 4){
                minTickAdd = 9;
                maxTickAdd = 16;
            }
            if(entity.getAttackUse() == 5){
                minTickAdd = 6;
                maxTickAdd = 13;
            }
            // This follows the same frame rule as the main sweep. For example, type 5 at tick 8
            // gives 7 + 6 - 8 = 5, so add_sweep_5.png is drawn.
            int ticksAdd = 7 + (minTickAdd - entity.getAttackTick());
            if(entity.getAttackTick() <= maxTickAdd && entity.getAttackTick() >= minTickAdd){
                VertexConsumer vertexconsumerAdd = bufferSource.m_6299_(RenderType.m_110436_(new ResourceLocation("jerotesvillage", "textures/entity/woodland_heart_guardian/woodland_heart_guardian_add_sweep_"+ ticksAdd +".png"), 0.0f, 0.0f));
                this.model.m_7695_(poseStack, vertexconsumerAdd, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }
}
