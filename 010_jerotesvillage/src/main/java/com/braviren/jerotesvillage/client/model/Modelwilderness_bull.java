/*
 * Builds and poses the wilderness bull's client-side mesh. createBodyLayer describes a head, a
 * body and four legs, each leg with one child foot. The constructor takes the baked root and keeps
 * its "head" child. Each frame, m_6973_ sets the head's scale and angles from the entity, then
 * plays one of three limb-swing animations, then five state-driven ones.
 * Modelwilderness_bull_armor reuses this constructor and posing code, so any layer handed to it
 * needs a top-level "head" part.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.WildernessBullAnimation;
import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;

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

public class Modelwilderness_bull<T extends WildernessBullEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wilderness_bull"), "main");
	private final ModelPart root;
	private final ModelPart head;
	public Modelwilderness_bull(ModelPart root) {
		super(0.5f, 24.0F);
		this.root = root;
		// The head is looked up once, by name, because m_6973_ writes to it every frame. A layer
		// without a top-level part called "head" cannot be used with this constructor or the armor
		// subclass.
		this.head = root.m_171324_("head");
	}

	/**
	 * The pair parts mirror each other in x. Right legs sit at x -4 (hind) and -6 (front), and
	 * left legs at +4 and +6. Each foot's pose is relative to its leg: (0, 8, -0.5) for hind feet
	 * and (±1, 9.5, 0) for front feet.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Besides the 8x8x6 main block, the head has two pairs of cubes mirrored across x,
		// spanning 4..9 and -9..-4. Each pair is a 5x2x2 cube with a 2x4x2 cube stacked above it
		// at the outer end. The armor layer's two tall head cubes are sized around the upper
		// cubes.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-4.0F, -4.0F, -3.0F, 8.0F, 8.0F, 6.0F, new CubeDeformation(0.05F))
		.m_171514_(8, 16).m_171488_(4.0F, -5.0F, -4.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 16).m_171488_(7.0F, -9.0F, -4.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(8, 16).m_171488_(-9.0F, -5.0F, -4.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 16).m_171488_(-9.0F, -9.0F, -4.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.0F, -12.0F));

		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(36, 14).m_171488_(-2.0F, -3.0F, -1.0F, 4.0F, 8.0F, 6.0F, new CubeDeformation(0.05F)), PartPose.m_171423_(0.0F, 0.75F, -2.0F, -0.3491F, 0.0F, 0.0F));

		// The two 3x3x1 cubes are given in the part's own space. With the part offset by x 5.5,
		// the cube at -1.5 lands at 4..7 and the one at -12.5 lands at -7..-4, so the pair is
		// symmetric about the head's centre.
		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_().m_171488_(-1.5F, -2.0F, -0.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(0, 22).m_171488_(-12.5F, -2.0F, -0.5F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.5F, -1.2453F, -3.3036F, -0.1745F, 0.0F, 0.0F));

		head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(57, 35).m_171488_(-2.0F, -5.0F, -2.5F, 4.0F, 10.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.8501F, -4.9958F, -0.5236F, 0.0F, 0.0F));

		head.m_171599_("head_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -5.0F, 8.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, -2.0F, -0.1745F, 0.0F, 0.0F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(2, 40).m_171488_(-6.0F, -14.0F, -7.1F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.1F))
		.m_171514_(2, 40).m_171488_(-6.0F, -14.0F, -5.1F, 12.0F, 12.0F, 12.0F, new CubeDeformation(-0.2F))
		.m_171514_(80, 32).m_171488_(-5.0F, -7.0F, -9.0F, 10.0F, 18.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 5.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

		body.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-1.0F, -0.5F, -7.0F, 2.0F, 2.0F, 14.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.0F, 12.4397F, -1.908F, 0.3491F, 0.0F, 0.0F));

		// This matches the armor layer's saddle_armor_r1 in name and in the -1.7017 x rotation;
		// only the z offset differs (1.1 here, 0.8 there).
		body.m_171599_("saddle_armor_r1", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-6.0F, -7.0F, -7.0F, 12.0F, 5.0F, 12.0F, new CubeDeformation(-1.1F)), PartPose.m_171423_(0.0F, 0.5F, 1.1F, -1.7017F, 0.0F, 0.0F));

		PartDefinition right_hind_leg = partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(76, 0).m_171488_(-2.0F, -2.0F, -3.0F, 4.0F, 9.0F, 5.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-4.0F, 5.0F, 10.0F));

		right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_().m_171514_(74, 14).m_171488_(-2.0F, -1.0F, -0.75F, 4.0F, 12.0F, 4.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(0.0F, 8.0F, -0.5F));

		PartDefinition left_hind_leg = partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(76, 0).m_171480_().m_171488_(-2.0F, -2.0F, -3.0F, 4.0F, 9.0F, 5.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(4.0F, 5.0F, 10.0F));

		left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_().m_171514_(74, 14).m_171480_().m_171488_(-2.0F, -1.0F, -0.75F, 4.0F, 12.0F, 4.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171419_(0.0F, 8.0F, -0.5F));

		PartDefinition right_front_leg = partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-1.0F, -1.0F, -3.0F, 4.0F, 10.0F, 6.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(-6.0F, 2.0F, -7.0F));

		right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_().m_171514_(56, 16).m_171488_(-2.0F, -0.5F, -2.5F, 4.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 9.5F, 0.0F));

		PartDefinition left_front_leg = partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171488_(-3.0F, -1.0F, -3.0F, 4.0F, 10.0F, 6.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171419_(6.0F, 2.0F, -7.0F));

		left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_().m_171514_(56, 16).m_171480_().m_171488_(-2.0F, -0.5F, -2.5F, 4.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-1.0F, 9.5F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}


	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This runs on every part under the root before any of the writes below.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// babies get a slightly enlarged head
		if (entity.m_6162_()) {
			head.f_233553_ = 1.1F;
			head.f_233554_ = 1.1F;
			head.f_233555_ = 1.1F;
		}else {
			head.f_233553_ = 1.0F;
			head.f_233554_ = 1.0F;
			head.f_233555_ = 1.0F;
		}

		// Converts degrees to radians. For example, a netHeadYaw of 90 gives about 1.571.
		head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		// the head dips further while the rush attack is charging
		head.f_104203_ = (float) (headPitch * ((float)Math.PI / 180F) + entity.getRushAttackDamageTick() * 0.003);

		// Branch order matters. A case that passes both the first and second tests gets RIDERUN.
		// Every case where isHorn is false falls through to WALK.
		if (entity.isHorn()&&entity.m_20160_()&&entity.m_6688_()==entity.m_269323_()){
			this.m_267799_(WildernessBullAnimation.RIDERUN, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		}else if (entity.isHorn()&&entity.m_5912_()){
			this.m_267799_(WildernessBullAnimation.RUN, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		}else{
			this.m_267799_(WildernessBullAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		}

		// These five state-driven animations run after the limb-swing animation chosen above, each
		// with its own state object from the entity and the same ageInTicks.
		this.m_233381_(entity.attackAnimationState, WildernessBullAnimation.ATTACK, ageInTicks);
		this.m_233381_(entity.sitAnimationState, WildernessBullAnimation.SIT, ageInTicks);
		this.m_233381_(entity.toSitAnimationState, WildernessBullAnimation.TOSIT, ageInTicks);
		this.m_233381_(entity.stopSitAnimationState, WildernessBullAnimation.STOPSIT, ageInTicks);
		this.m_233381_(entity.hoeAnimationState, WildernessBullAnimation.HOE, ageInTicks);
	}

	/**
	 * Returns the part given to the constructor. The armor subclass inherits this as well.
	 */
	public ModelPart m_142109_() {
		return root;
	}
}
