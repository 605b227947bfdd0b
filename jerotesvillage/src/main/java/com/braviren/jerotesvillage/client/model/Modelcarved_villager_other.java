/*
 * Declares fourteen empty, unposed parts for the carved villager overlay and passes the root baked
 * from them to Modelhumanoid. createBodyLayer has to supply every name the parent reads, or
 * building a model from this layer breaks.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Humanoid.CarvedVillagerEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Placeholder for the art: the carved villager's default body overlay "carved_villager_other",
 * every humanoid part declared empty so the parent model can look each one up by name.
 */
public class Modelcarved_villager_other<T extends CarvedVillagerEntity> extends Modelhumanoid<T> {
    /**
     * This key pairs the model with its layer: namespace jerotesvillage, path
     * carved_villager_other, layer main.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "carved_villager_other"), "main");

    public Modelcarved_villager_other(ModelPart root) {
        // The class keeps no field of its own, so every part it uses reaches it through the parent
        // from this root.
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Each name gets one part with an empty cube list and the same pose. All fourteen parts
        // sit side by side under the root, with none nested inside another.
        for (String name : new String[]{"head", "hat", "ear", "cloak", "body", "jacket", "left_arm", "left_sleeve", "right_arm", "right_sleeve", "left_leg", "left_pants", "right_leg", "right_pants"}) {
            partdefinition.m_171599_(name, CubeListBuilder.m_171558_(), PartPose.f_171404_);
        }
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }
}
