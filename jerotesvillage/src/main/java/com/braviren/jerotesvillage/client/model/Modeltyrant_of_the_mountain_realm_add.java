package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Placeholder for the art: the mesh of the Tyrant of the Mountain Realm, which its model's layer is
 * built from. It holds the parts that model looks up, nested as it looks them up, without cubes.
 */
public class Modeltyrant_of_the_mountain_realm_add {
	/**
	 * The nesting is the lookup path. left_hand sits under left_arm, and left_hand_vine and spear
	 * sit under left_hand, so moving a part to another parent changes where it is found.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_)
				.m_171599_("up_body", CubeListBuilder.m_171558_(), PartPose.f_171404_)
				.m_171599_("body_sword", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		// left_hand is kept in a variable because it takes two children. Every other chain ends in
		// a single child.
		PartDefinition left_hand = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_)
				.m_171599_("left_hand", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		left_hand.m_171599_("left_hand_vine", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		left_hand.m_171599_("spear", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.f_171404_)
				.m_171599_("right_hand", CubeListBuilder.m_171558_(), PartPose.f_171404_)
				.m_171599_("sword", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		// The 256x256 texture size has no effect until cubes with UV offsets are added.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}
}
