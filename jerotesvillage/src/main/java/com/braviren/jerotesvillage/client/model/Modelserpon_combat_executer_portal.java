package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder for the art: the serpon combat executer's portal, shaped as the executer's own model
 * (its portal layers draw it posed like the body), with the executer's part names and no cubes.
 */
public class Modelserpon_combat_executer_portal<T extends LivingEntity> extends Modelserpon_combat_executer<T> {
	/**
	 * The key jerotesvillage:serpon_combat_executer_portal with layer "main". It is separate from
	 * the executer's own key, although the shape is shared.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "serpon_combat_executer_portal"), "main");

	public Modelserpon_combat_executer_portal(ModelPart root) {
		super(root);
	}

	/**
	 * Reuses the Modelspecial_action mesh, so the part names its constructor looks up are present.
	 * Any further part the executer's constructor reads must be in that mesh too.
	 */
	public static LayerDefinition createBodyLayer() {
		return Modelspecial_action.createBodyLayer();
	}
}
