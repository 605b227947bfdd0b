package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder for the art: the ancient second rounder noble armour (worn by the sediment lord, and
 * drawn over the projection table's sediment lord display), a humanoid model with an empty mesh.
 */
public class Modelancient_second_rounder_noble_armor<T extends LivingEntity> extends HumanoidModel<T> {
	/**
	 * The renderer must bake with this same location and layer name "main", or this mesh is never
	 * used for it.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "ancient_second_rounder_noble_armor"), "main");

	public Modelancient_second_rounder_noble_armor(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		// Zero deformation and a zero y offset give the plain humanoid part set with no inflation.
		MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
		// 64 by 64 is the texture size any UVs added later must be laid out for.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
}
