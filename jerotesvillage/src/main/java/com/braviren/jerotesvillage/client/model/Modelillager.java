package com.braviren.jerotesvillage.client.model;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HumanoidModel;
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
 * Placeholder for the art: the humanoid layer "illager" of the illagers (defector, explorer, and the
 * trumpeter and javelin thrower built on it), with parts that hold no cubes. Subclasses read the
 * named parts, the root, and play keyframe animations on them.
 */
public class Modelillager<T extends LivingEntity> extends HumanoidModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "illager"), "main");
	private final ModelPart root;
	protected final ModelPart body;
	protected final ModelPart hatOld;
	protected final ModelPart jacket;
	protected final ModelPart left_sleeve;
	protected final ModelPart right_sleeve;
	protected final ModelPart left_leg;
	protected final ModelPart left_pants;
	protected final ModelPart right_leg;
	protected final ModelPart right_pants;

	/**
	 * Every name looked up here, and every name the HumanoidModel constructor looks up, must exist
	 * in createBodyLayer, or construction fails.
	 */
	public Modelillager(ModelPart root) {
		super(root);
		// Keeps the whole tree so that root() can hand subclasses every part for the per-frame
		// reset.
		this.root = root;
		this.body = root.m_171324_("body");
		this.hatOld = root.m_171324_("hatOld");
		this.jacket = root.m_171324_("jacket");
		this.left_sleeve = root.m_171324_("left_sleeve");
		this.right_sleeve = root.m_171324_("right_sleeve");
		this.left_leg = root.m_171324_("left_leg");
		this.left_pants = root.m_171324_("left_pants");
		this.right_leg = root.m_171324_("right_leg");
		this.right_pants = root.m_171324_("right_pants");
	}

	/** The part names the illager models look up, each without cubes; "arms" hangs under "body". */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// This list holds the humanoid names the superclass reads (except "body", which is added
		// below with its child) and the overlay names this constructor reads. Renaming any entry
		// here means renaming the lookup too.
		for (String name : new String[] {"head", "hat", "hatOld", "jacket", "left_arm", "left_sleeve", "right_arm", "right_sleeve", "left_leg", "left_pants", "right_leg", "right_pants"}) {
			partdefinition.m_171599_(name, CubeListBuilder.m_171558_(), PartPose.f_171404_);
		}
		// "arms" is a child of "body", not of the root. Subclasses must fetch it through body, and
		// the root-level reset reaches it only through body's children.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.f_171404_)
				.m_171599_("arms", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		// The texture is 64 by 64 pixels.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/** The hat part (the renderer shows it); the whole model while the mesh is empty. */
	public ModelPart getHat() {
		return this.f_102809_ != null ? this.f_102809_ : this.root;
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
