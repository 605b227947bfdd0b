package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder for the art: the humanoid layer "sediment_lord" of the sediment lord (player-shaped, as
 * the item-in-hand layer of its renderer takes), with the bare player mesh.
 */
public class Modelsediment_lord<T extends LivingEntity> extends Modelspecial_action<T> {
	/**
	 * The key jerotesvillage:sediment_lord with layer "main". The mesh baked under this key is the
	 * root this constructor receives.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "sediment_lord"), "main");
	private final ModelPart root;

	public Modelsediment_lord(ModelPart root) {
		super(root);
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		// The false flag matches the one the Modelspecial_action constructor passes to
		// PlayerModel. The player mesh has to hold every part name that constructor looks up.
		MeshDefinition meshdefinition = PlayerModel.m_170825_(new CubeDeformation(0.0F), false);
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/** The hat part (the renderer shows it); the whole model while the mesh is empty. */
	public ModelPart getHat() {
		return this.f_102809_ != null ? this.f_102809_ : this.root;
	}
}
