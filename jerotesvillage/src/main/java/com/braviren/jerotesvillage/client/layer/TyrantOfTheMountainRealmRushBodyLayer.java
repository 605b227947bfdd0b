/*
 * Draws up to five extra copies of the boss model during its rush, with a texture given to the
 * constructor. Copies appear only while m_6084_() is true and getRushUseTick() is in 21..120. From
 * tick 21 to 60 every copy sits at the same small z offset. From 61 to 120 each copy's offset
 * scales with its index and with a ramp that rises and then falls again. Each copy is synced from
 * the parent model and animated before it is drawn.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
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

public class TyrantOfTheMountainRealmRushBodyLayer<T extends TyrantOfTheMountainRealmEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T> model;
    private final ResourceLocation textureLocation;

    public TyrantOfTheMountainRealmRushBodyLayer(RenderLayerParent<T, M> renderLayerParent, M model, ResourceLocation textureLocation) {
        super(renderLayerParent);
        this.model = model;
        this.textureLocation = textureLocation;
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T ttwilightProjectLBossEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The layer draws when m_20145_() is false, or when it is true and minecraft.m_91314_ also
        // holds for this entity.
        boolean flag = minecraft.m_91314_(ttwilightProjectLBossEntity)&& ttwilightProjectLBossEntity.m_20145_();
        if (!ttwilightProjectLBossEntity.m_20145_() || flag) {
            if (ttwilightProjectLBossEntity.m_6084_()&&ttwilightProjectLBossEntity.getRushUseTick()>20&&ttwilightProjectLBossEntity.getRushUseTick()<=120) {
                    if (ttwilightProjectLBossEntity.getRushUseTick() <= 60) {
                        // In this phase the index i only counts passes, so all five copies get the
                        // same 0.025 z offset.
                        for (int i =1;i<6;i++) {
                            // Each copy has its own m_85836_/m_85849_ pair, so one copy's
                            // translation never carries over into the next.
                            poseStack.m_85836_();
                            poseStack.m_252880_(0,0,0.025f);
                            this.m_117386_().m_102624_(this.model);
                            this.model.m_6839_(ttwilightProjectLBossEntity, limbSwing, limbSwingAmount, partialTick);
                            this.model.m_6973_(ttwilightProjectLBossEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                            VertexConsumer ivertexbuilder = multiBufferSource.m_6299_(RenderType.m_110436_(this.textureLocation,0,0));
                            this.model.m_7695_(poseStack, ivertexbuilder, packedLight, LivingEntityRenderer.m_115338_(ttwilightProjectLBossEntity, 0), 1.0F, 1.0F, 1.0F, 1.0f);
                            poseStack.m_85849_();
                        }
                    }else {
                        for (int i =1;i<6;i++) {
                            poseStack.m_85836_();
                            float f1 =0;
                            // f1 rises from 1 at tick 61 to 30 at tick 90, then falls from 30 at
                            // tick 91 back to 1 at tick 120. The offset is 0.25 × i × f1 / 10: at
                            // tick 90, copy 5 sits at 3.75, while at tick 61, copy 1 sits at
                            // 0.025, the same as the earlier phase.
                            if (ttwilightProjectLBossEntity.getRushUseTick()>90) {
                                f1 = 121-ttwilightProjectLBossEntity.getRushUseTick();
                            } else f1 = ttwilightProjectLBossEntity.getRushUseTick()-60;
                            poseStack.m_252880_(0,0,0.25f*i*(f1/10f));

                            this.m_117386_().m_102624_(this.model);
                            this.model.m_6839_(ttwilightProjectLBossEntity, limbSwing, limbSwingAmount, partialTick);
                            this.model.m_6973_(ttwilightProjectLBossEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                            VertexConsumer ivertexbuilder = multiBufferSource.m_6299_(RenderType.m_110436_(this.textureLocation,0,0));
                            this.model.m_7695_(poseStack, ivertexbuilder, packedLight, LivingEntityRenderer.m_115338_(ttwilightProjectLBossEntity, 0), 1.0F, 1.0F, 1.0F, 1.0f);
                            poseStack.m_85849_();
                        }
                    }
                }
            }
        }
    }
