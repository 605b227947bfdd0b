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
 * Placeholder for the art: the humanoid layer "cycloner" of the cycloner, with the plain humanoid mesh.
 */
public class Modelcycloner<T extends LivingEntity> extends HumanoidModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "cycloner"), "main");
	private final ModelPart root;

	public Modelcycloner(ModelPart root) {
		// The same root goes to HumanoidModel and to this.root, so getHat's fallback is the root
		// passed here.
		super(root);
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		// Built with new CubeDeformation(0.0F) and 0.0F. Modelexecutioner makes the same call with
		// f_171458_ instead.
		MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	/** The hat part (the renderer shows it); the whole model if the hat is absent. */
	public ModelPart getHat() {
		// The root is returned only when f_102809_ is null, so callers get a part rather than
		// null.
		return this.f_102809_ != null ? this.f_102809_ : this.root;
	}
}
