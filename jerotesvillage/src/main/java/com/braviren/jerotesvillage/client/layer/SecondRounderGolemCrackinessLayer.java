/*
 * Overlays a crack texture on a SecondRounderGolemEntity according to its getCrackiness value. It
 * draws through the parent model with RenderLayer's m_117376_ rather than through a model of its
 * own. Golems for which m_20145_ is true and golems at Crackiness.NONE get no overlay.
 */
package com.braviren.jerotesvillage.client.layer;

import com.google.common.collect.ImmutableMap;
import com.braviren.jerotesvillage.client.model.Modelsecond_rounder_golem;
import com.braviren.jerotesvillage.entity.Boss.Biome.SecondRounderGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderGolemCrackinessLayer
        extends RenderLayer<SecondRounderGolemEntity, Modelsecond_rounder_golem<SecondRounderGolemEntity>> {
    /**
     * The map holds exactly three entries, LOW, MEDIUM and HIGH, each linked to its own crack
     * texture. NONE is left out because the render method returns before any lookup for it.
     */
    private static final ImmutableMap<SecondRounderGolemEntity.Crackiness, ResourceLocation> resourceLocations = ImmutableMap.of(
            SecondRounderGolemEntity.Crackiness.LOW,
            new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_crack_1.png"),
            SecondRounderGolemEntity.Crackiness.MEDIUM,
            new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_crack_2.png"),
            SecondRounderGolemEntity.Crackiness.HIGH,
            new ResourceLocation("jerotesvillage:textures/entities/second_rounder_golem_crack_3.png"));

    public SecondRounderGolemCrackinessLayer(RenderLayerParent<SecondRounderGolemEntity, Modelsecond_rounder_golem<SecondRounderGolemEntity>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, SecondRounderGolemEntity golem, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // When m_20145_ is true the golem gets no overlay at all.
        if (golem.m_20145_()) {
            return;
        }
        SecondRounderGolemEntity.Crackiness crackiness = golem.getCrackiness();
        // This check must come before the lookup, since NONE has no entry in the map.
        if (crackiness == SecondRounderGolemEntity.Crackiness.NONE) {
            return;
        }
        ResourceLocation resourcelocation = resourceLocations.get(crackiness);
        // The parent model draws the crack texture with colour arguments 1, 1, 1.
        m_117376_(this.m_117386_(), resourcelocation, poseStack, bufferSource, packedLight, golem, 1f, 1.0F, 1f);
    }
}
