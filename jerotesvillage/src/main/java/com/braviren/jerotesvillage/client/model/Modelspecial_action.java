package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.LivingEntity;

/**
 * Placeholder for the art: the player-shaped model that the wonderlins, the chibao and the serpon
 * combat executer build on, and that plays keyframe animations on its parts. Its constructor looks up
 * the player parts (ear, cloak, hat, sleeves, jacket, pants) by name, so a subclass's mesh holds them.
 */
public class Modelspecial_action<T extends LivingEntity> extends PlayerModel<T> {
	/**
	 * The key jerotesvillage:special_action with layer "main". Subclasses that reuse
	 * createBodyLayer still register under their own keys.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "special_action"), "main");
	private final ModelPart root;
	protected final ModelPart hat;
	protected final ModelPart body;
	protected final ModelPart jacket;
	protected final ModelPart left_arm;
	protected final ModelPart left_sleeve;
	protected final ModelPart right_arm;
	protected final ModelPart right_sleeve;
	protected final ModelPart left_leg;
	protected final ModelPart left_pants;
	protected final ModelPart right_leg;
	protected final ModelPart right_pants;

	public Modelspecial_action(ModelPart root) {
		// super(root, false) runs the PlayerModel and HumanoidModel lookups before the ones below.
		// The root must already hold those names as well.
		super(root, false);
		this.root = root;
		// Each lookup below repeats a name by hand, and each name must exist directly under the
		// root of the mesh.
		this.hat = root.m_171324_("hat");
		this.body = root.m_171324_("body");
		this.jacket = root.m_171324_("jacket");
		this.left_arm = root.m_171324_("left_arm");
		this.left_sleeve = root.m_171324_("left_sleeve");
		this.right_arm = root.m_171324_("right_arm");
		this.right_sleeve = root.m_171324_("right_sleeve");
		this.left_leg = root.m_171324_("left_leg");
		this.left_pants = root.m_171324_("left_pants");
		this.right_leg = root.m_171324_("right_leg");
		this.right_pants = root.m_171324_("right_pants");
	}

	/** The player part names, each without cubes. */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Nothing here keeps ear, cloak and head in fields, but the player model's own lookups
		// need them. Every part hangs straight off the root, so none inherits another's transform.
		for (String name : new String[] {"ear", "cloak", "head", "hat", "body", "jacket", "left_arm", "left_sleeve", "right_arm", "right_sleeve", "left_leg", "left_pants", "right_leg", "right_pants"}) {
			partdefinition.m_171599_(name, CubeListBuilder.m_171558_(), PartPose.f_171404_);
		}
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/** The model's root part; subclasses reset every part under it to its default pose each frame. */
	public ModelPart root() {
		return this.root;
	}

	/** Plays the clip while the state runs: advances the state's time to the entity's age. */
	public void animate(AnimationState animationState, AnimationDefinition animationDefinition, float ageInTicks) {
		animationState.m_216974_(ageInTicks, 1.0F);
	}

	/** The walk clip, paced by the limb swing; the placeholder clips hold no keyframes to apply. */
	public void animateWalk(AnimationDefinition animationDefinition, float limbSwing, float limbSwingAmount, float maxSpeed, float scaleFactor) {
	}
}
