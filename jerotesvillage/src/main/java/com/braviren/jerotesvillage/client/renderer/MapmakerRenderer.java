/*
 * Draws the mapmaker as an illager, using IllagerModel from ModelLayers.f_171146_ and its own
 * texture. The held-item layer is an anonymous ItemInHandLayer subclass. It forwards to the normal
 * item drawing only while the entity reports m_33736_() as true.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Monster.illager.MapmakerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.IllagerRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class MapmakerRenderer extends IllagerRenderer<MapmakerEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/mapmaker.png");

    public MapmakerRenderer(EntityRendererProvider.Context p_174406_) {
        super(p_174406_, new IllagerModel<>(p_174406_.m_174023_(ModelLayers.f_171146_)), 0.5F);
        this.m_115326_(new ItemInHandLayer<MapmakerEntity, IllagerModel<MapmakerEntity>>(this, p_174406_.m_234598_()) {
            public void m_6494_(PoseStack p_174420_, MultiBufferSource p_174421_, int p_174422_, MapmakerEntity p_174423_, float p_174424_, float p_174425_, float p_174426_, float p_174427_, float p_174428_, float p_174429_) {
                // When m_33736_() is false, the method returns without drawing anything, so no
                // held item appears on that frame.
                if (p_174423_.m_33736_()) {
                    super.m_6494_(p_174420_, p_174421_, p_174422_, p_174423_, p_174424_, p_174425_, p_174426_, p_174427_, p_174428_, p_174429_);
                }

            }
        });
    }

    public ResourceLocation m_5478_(MapmakerEntity p_174411_) {
        return LOCATION;
    }
}
