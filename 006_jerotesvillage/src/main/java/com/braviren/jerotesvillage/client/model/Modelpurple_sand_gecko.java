/*
 * Builds and animates a small four-legged model for PurpleSandGeckoEntity. createBodyLayer
 * describes a head, a body with a tail attached to it, and four legs whose cubes sit in child
 * parts. The constructor receives the built root and keeps a reference to its head. Each call to
 * m_6973_ first runs m_233569_ over the parts, then sets the head's scale fields and angles from
 * the entity. Last, it applies the walk animation from limb swing, and the wall and hurt
 * animations from the entity's own state fields and age in ticks.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.PurpleSandGeckoAnimation;
import com.braviren.jerotesvillage.entity.Animal.PurpleSandGeckoEntity;

import net.minecraft.client.model.AgeableHierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class Modelpurple_sand_gecko<T extends PurpleSandGeckoEntity> extends AgeableHierarchicalModel<T> {
	/**
	 * Identifies this model's layer by namespace, path and layer name; as a public constant it
	 * lets one value name the layer wherever it is used.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "purple_sand_gecko"), "main");

	private final ModelPart root;
	/**
	 * Kept as its own field because m_6973_ writes its scale and angle fields on every call.
	 */
	private final ModelPart head;

	public Modelpurple_sand_gecko(ModelPart root) {
		// Both values go unchanged to AgeableHierarchicalModel; this class never reads them again.
		super(0.5F, 24.0F);
		this.root = root;
		// The string must equal the name the head gets in createBodyLayer, so renaming one without
		// the other breaks this lookup.
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// The head stacks three cubes: the first grows by 0.125, the second shrinks by 0.125 and
		// starts further forward (z -6 against -4), and the third is 7 wide against 5 and shrinks
		// by 0.5, so the overlapping boxes differ slightly in size.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -2.0F, -4.0F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.125F))
				.m_171514_(18, 11).m_171488_(-2.5F, -1.0F, -6.0F, 5.0F, 3.0F, 5.0F, new CubeDeformation(-0.125F))
				.m_171514_(44, 14).m_171488_(-3.5F, -2.0F, -4.0F, 7.0F, 3.0F, 3.0F, new CubeDeformation(-0.5F))
				, PartPose.m_171419_(0.0F, 19.0F, -6.0F));
		PartDefinition Body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 10.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(0.0F, 19.0F, -1.0F));
		// The tail is added under body rather than the root, so its pose (0, -1, 6) counts from
		// the body's pose (0, 19, -1), placing it at y 18 and z 5 in root terms; its third cube
		// has zero width, which makes it a flat fin.
		Body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(40, 20).m_171488_(-2.0F, -1.0F, 0.0F, 4.0F, 4.0F, 8.0F, new CubeDeformation(-0.25F))
				.m_171514_(26, 25).m_171488_(-2.0F, -1.0F, -1.0F, 4.0F, 4.0F, 3.0F, new CubeDeformation(-0.5F))
				.m_171514_(0, 23).m_171488_(0.0F, -0.5F, 6.0F, 0.0F, 3.0F, 6.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(0.0F, -1.0F, 6.0F));
		// Each leg part has no cubes of its own and only sets the pivot: x ±2.5, y 19, and z 3 for
		// hind legs or -4 for front legs. Its two children hold flat cubes with one zero
		// dimension, padded by 0.01.
		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_()
				, PartPose.m_171419_(-2.5F, 19.0F, 3.0F));
		right_hind_leg.m_171599_("leg1_r1", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-0.5F, -2.5F, -0.5F, 2.0F, 5.0F, 0.0F, new CubeDeformation(0.01F))
				, PartPose.m_171423_(0.0F, 2.5F, 0.0F, 0.0F, 1.5708F, 0.0F));
		// The second child of every leg reuses texture offset 32,0 and the same rotation values,
		// with only the sign of the last rotation flipped on the left side.
		right_hind_leg.m_171599_("leg1_r2", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-3.5F, -1.8F, -5.3F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.01F))
				, PartPose.m_171423_(2.5F, 4.5F, -3.0F, 0.0F, 1.5708F, 1.0036F));
		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_()
				, PartPose.m_171419_(2.5F, 19.0F, 3.0F));
		left_hind_leg.m_171599_("leg2_r1", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-1.5F, -2.5F, -0.5F, 2.0F, 5.0F, 0.0F, new CubeDeformation(0.01F))
				, PartPose.m_171423_(0.0F, 2.5F, 0.0F, 0.0F, -1.5708F, 0.0F));
		left_hind_leg.m_171599_("leg2_r2", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-3.5F, -1.8F, 5.3F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.01F))
				, PartPose.m_171423_(-2.5F, 4.5F, -3.0F, 0.0F, 1.5708F, -1.0036F));
		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_()
				, PartPose.m_171419_(-2.5F, 19.0F, -4.0F));
		right_front_leg.m_171599_("leg3_r1", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-0.5F, -2.5F, -0.5F, 2.0F, 5.0F, 0.0F, new CubeDeformation(0.01F))
				, PartPose.m_171423_(0.0F, 2.5F, 0.0F, 0.0F, 1.5708F, 0.0F));
		right_front_leg.m_171599_("leg3_r2", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(3.5F, -1.8F, -5.3F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.01F))
				, PartPose.m_171423_(2.5F, 4.5F, 4.0F, 0.0F, 1.5708F, 1.0036F));
		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_()
				, PartPose.m_171419_(2.5F, 19.0F, -4.0F));
		left_front_leg.m_171599_("leg4_r1", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-1.5F, -2.5F, -0.5F, 2.0F, 5.0F, 0.0F, new CubeDeformation(0.01F))
				, PartPose.m_171423_(0.0F, 2.5F, 0.0F, 0.0F, -1.5708F, 0.0F));
		left_front_leg.m_171599_("leg4_r2", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(3.5F, -1.8F, 5.3F, 1.0F, 2.0F, 0.0F, new CubeDeformation(0.01F))
				, PartPose.m_171423_(-2.5F, 4.5F, 4.0F, 0.0F, 1.5708F, -1.0036F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	@Override
	public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
		// Runs before every write below, so those writes land after it within this call.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The else branch matters as much as the if: the scale fields keep whatever was last
		// written, so without resetting them to 1.0 a value of 1.4 set for one entity would carry
		// into the next entity drawn with this model.
		if (pEntity.m_6162_()) {
			this.head.f_233553_ = 1.4F;
			this.head.f_233554_ = 1.4F;
			this.head.f_233555_ = 1.4F;
		} else {
			this.head.f_233553_ = 1.0F;
			this.head.f_233554_ = 1.0F;
			this.head.f_233555_ = 1.0F;
		}

		// Converts degrees to radians, so a pitch of 30 gives 30 × π / 180 ≈ 0.524.
		this.head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
		this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);

		// The walk animation is sampled from limb swing and its amount, with both extra factors
		// set to 2.0, before the state-driven animations are applied.
		this.m_267799_(PurpleSandGeckoAnimation.WALK, pLimbSwing, pLimbSwingAmount, 2.0F, 2.0F);
		// Wall and hurt each read their own state field on the entity, along with the age in
		// ticks, so their timing follows each entity rather than this shared model instance.
		this.m_233381_(pEntity.wallAnimationState, PurpleSandGeckoAnimation.WALL, pAgeInTicks);
		this.m_233381_(pEntity.hurtAnimationState, PurpleSandGeckoAnimation.HURT, pAgeInTicks);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
