package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder for the art: the blamer robe layer "blamer_robe", a humanoid
 * model whose parts are all empty. The armor item shows only the parts of the slot it renders.
 */
public class Modelblamer_robe extends HumanoidModel<LivingEntity> {
	/**
	 * Must match the location the renderer bakes with, or this mesh is not the one it gets.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "blamer_robe"), "main");
	public final ModelPart body;

	public Modelblamer_robe(ModelPart root) {
		super(root);
		// Looked up from the same root after super; the name must match the "body" entry built
		// below or construction fails.
		this.body = root.m_171324_("body");
	}

	/** Empty parts under the names HumanoidModel's constructor looks up. */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Every part takes the zero pose, so none is offset from the root, and all seven names
		// must stay in this list.
		for (String name : new String[]{"head", "hat", "body", "left_arm", "right_arm", "left_leg", "right_leg"}) {
			partdefinition.m_171599_(name, CubeListBuilder.m_171558_(), PartPose.f_171404_);
		}
		// The 64 by 64 size matters only once cubes with UV offsets are added.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/** The model for that wearer: this same instance. */
	public Modelblamer_robe getArmor(LivingEntity entity) {
		// Every wearer shares this instance, so part visibility set for one draw persists until
		// set again.
		return this;
	}
}
