/*
 * Builds and poses the model for PurpleSandCamelEntity. createBodyLayer makes a part tree on a 128
 * by 128 texture, rooted at body, with the hump, tail, saddle, legs and head hanging off it. The
 * constructor then pulls body and its head child out of the baked tree by name, so those names
 * must match the ones in createBodyLayer. Each m_6973_ call runs m_233569_ on every part, sets the
 * head's scale and aims the head. It then layers vanilla camel keyframes and the mod's own sit,
 * eat and attack animations, each driven by state fields on the entity.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.PurpleSandCamelAnimation;
import com.braviren.jerotesvillage.entity.Animal.PurpleSandCamelEntity;

import net.minecraft.client.animation.definitions.CamelAnimation;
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
import net.minecraft.util.Mth;

public class Modelpurple_sand_camel<T extends PurpleSandCamelEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(new ResourceLocation("jerotesvillage", "purple_sand_camel"), "main");
	private final ModelPart root;
	private final ModelPart head;
	/**
	 * The part passed in must hold a child named body, which holds a child named head, as built in
	 * createBodyLayer. Renaming either in only one place breaks this lookup.
	 */
	public Modelpurple_sand_camel(ModelPart root) {
		super(0.5f, 24f);
		this.root = root;
		ModelPart body = root.m_171324_("body");
		this.head = body.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		// This is the main barrel, 15 by 12 by 27 units, pivoted at (0, 4, 10.5). Every other part
		// is a child of it or of its children, so moving body moves the whole camel.
		PartDefinition Body = root.m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(0, 25).m_171488_(-7.5F, -12.0F, -23.5F, 15.0F, 12.0F, 27.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.0F, 10.5F));
		// Four 9 by 5 by 11 blocks form two humps, pivoted 12 units above the body origin. The
		// upper cube of each pair is shrunk by 0.5 to taper it.
		Body.m_171599_("hump", CubeListBuilder.m_171558_()
				.m_171514_(74, 0).m_171488_(-4.5F, -7.5F, -5.5F, 9.0F, 5.0F, 11.0F, new CubeDeformation(-0.5F))
				.m_171514_(74, 0).m_171488_(-4.5F, -3.0F, 8.5F, 9.0F, 5.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(74, 0).m_171488_(-4.5F, -3.0F, -5.5F, 9.0F, 5.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(74, 0).m_171488_(-4.5F, -7.5F, 8.5F, 9.0F, 5.0F, 11.0F, new CubeDeformation(-0.5F)),
				PartPose.m_171419_(0.0F, -12.0F, -17.0F));
		Body.m_171599_("tail", CubeListBuilder.m_171558_()
				.m_171514_(122, 0).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -9.0F, 3.5F, 0.0873F, 0.0F, 0.0F));
		// The saddle has a zero pose offset, so it shares the body's pivot. Its last cube repeats
		// the body barrel's corner and size with 0.1 inflation, so it wraps the body as an outer
		// shell.
		Body.m_171599_("saddle", CubeListBuilder.m_171558_()
				.m_171514_(74, 64).m_171488_(-4.5F, -19.5F, -22.5F, 9.0F, 5.0F, 11.0F, new CubeDeformation(-0.4F))
				.m_171514_(74, 64).m_171488_(-4.5F, -15.0F, -8.5F, 9.0F, 5.0F, 11.0F, new CubeDeformation(0.1F))
				.m_171514_(74, 64).m_171488_(-4.5F, -15.0F, -22.5F, 9.0F, 5.0F, 11.0F, new CubeDeformation(0.1F))
				.m_171514_(74, 64).m_171488_(-4.5F, -19.5F, -8.5F, 9.0F, 5.0F, 11.0F, new CubeDeformation(-0.4F))
				.m_171514_(92, 114).m_171488_(-3.5F, -22.0F, -22.5F, 7.0F, 3.0F, 11.0F, new CubeDeformation(0.1F))
				.m_171514_(92, 114).m_171488_(-3.5F, -22.0F, -8.5F, 7.0F, 3.0F, 11.0F, new CubeDeformation(0.1F))
				.m_171514_(0, 89).m_171488_(-7.5F, -12.0F, -23.5F, 15.0F, 12.0F, 27.0F, new CubeDeformation(0.1F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// Each upper leg is 8 units tall and starts 2 units below its pivot. Its foot child is
		// pivoted at y 10, the bottom of that cube (2 + 8), so turning the leg carries the foot
		// along. Left legs sit at x 4.9 and right legs at -4.9.
		PartDefinition left_front_leg = Body.m_171599_("left_front_leg", CubeListBuilder.m_171558_()
				.m_171514_(0, 26).m_171480_().m_171488_(-2.6F, 2.0F, -2.0F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.1F)).m_171555_(false),
				PartPose.m_171419_(4.9F, -3.0F, -20.5F));
		left_front_leg.m_171599_("left_front_foot", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171480_().m_171488_(-2.6F, 0.0F, -2.0F, 5.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 10.0F, 0.0F));
		PartDefinition right_front_leg = Body.m_171599_("right_front_leg", CubeListBuilder.m_171558_()
				.m_171514_(0, 26).m_171488_(-2.4F, 2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.1F)),
				PartPose.m_171419_(-4.9F, -3.0F, -20.0F));
		right_front_leg.m_171599_("right_front_foot", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-2.4F, 0.0F, -2.5F, 5.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 10.0F, 0.0F));
		PartDefinition left_hind_leg = Body.m_171599_("left_hind_leg", CubeListBuilder.m_171558_()
				.m_171514_(94, 16).m_171480_().m_171488_(-2.6F, 2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.1F)).m_171555_(false),
				PartPose.m_171419_(4.9F, -3.0F, 0.0F));
		left_hind_leg.m_171599_("left_hind_foot", CubeListBuilder.m_171558_()
				.m_171514_(58, 16).m_171480_().m_171488_(-2.6F, 0.0F, -2.5F, 5.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 10.0F, 0.0F));
		PartDefinition right_hind_leg = Body.m_171599_("right_hind_leg", CubeListBuilder.m_171558_()
				.m_171514_(94, 16).m_171488_(-2.4F, 2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new CubeDeformation(0.1F)),
				PartPose.m_171419_(-4.9F, -3.0F, 0.0F));
		right_hind_leg.m_171599_("right_hind_foot", CubeListBuilder.m_171558_()
				.m_171514_(58, 16).m_171488_(-2.4F, 0.0F, -2.5F, 5.0F, 13.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 10.0F, 0.0F));
		// The head holds the snout, neck and neck-base cubes and is the part the constructor
		// keeps. The ears, bridle and reins are its children, so they follow its rotation and
		// scale.
		PartDefinition head = Body.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(50, 0).m_171488_(-2.5F, -21.0F, -21.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(21, 0).m_171488_(-3.5F, -21.0F, -15.0F, 7.0F, 14.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(60, 24).m_171488_(-3.5F, -7.0F, -15.0F, 7.0F, 8.0F, 19.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -3.0F, -19.5F));
		head.m_171599_("left_ear", CubeListBuilder.m_171558_()
				.m_171514_(45, 0).m_171488_(-0.5F, 0.5F, -1.0F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(3.0F, -21.0F, -9.5F));
		head.m_171599_("right_ear", CubeListBuilder.m_171558_()
				.m_171514_(67, 0).m_171488_(-2.5F, 0.5F, -1.0F, 3.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-3.0F, -21.0F, -9.5F));
		PartDefinition bridle = head.m_171599_("bridle", CubeListBuilder.m_171558_()
				.m_171514_(21, 64).m_171488_(-3.5F, -21.0F, -15.0F, 7.0F, 14.0F, 7.0F, new CubeDeformation(0.1F))
				.m_171514_(60, 87).m_171488_(-3.5F, -7.0F, -15.0F, 7.0F, 8.0F, 19.0F, new CubeDeformation(0.1F))
				.m_171514_(50, 64).m_171488_(-2.5F, -21.0F, -21.0F, 5.0F, 5.0F, 6.0F, new CubeDeformation(0.1F))
				.m_171514_(74, 70).m_171488_(2.5F, -19.0F, -18.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The pose offset (0, 23, 9) plus the cube corner (-3.5, -42, -27) puts this cube at
		// (-3.5, -19, -18). That is the left-right mirror of the bridle's last cube, which spans x
		// 2.5 to 3.5.
		bridle.m_171599_("mirror", CubeListBuilder.m_171558_()
				.m_171514_(74, 70).m_171480_().m_171488_(-3.5F, -42.0F, -27.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 23.0F, 9.0F));
		// The two side reins are zero-thickness planes at x plus and minus 3.51, just outside the
		// head cubes' 3.5 half-width. A third flat plane crosses the back at z -2.
		head.m_171599_("reins", CubeListBuilder.m_171558_()
				.m_171514_(98, 42).m_171480_().m_171488_(3.51F, -18.0F, -17.0F, 0.0F, 7.0F, 15.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(98, 42).m_171480_().m_171488_(-3.51F, -18.0F, -17.0F, 0.0F, 7.0F, 15.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(84, 57).m_171480_().m_171488_(-3.5F, -18.0F, -2.0F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(mesh, 128, 128);
	}

	@Override
	public void m_6973_(T PAnimal, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This runs m_233569_ on every part from the root's m_171331_ before anything below writes
		// to those parts, so it must stay the first step.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The head scale is set on both branches because the head part belongs to this model and
		// keeps whatever scale the last call left. It is 1.4 on all three axes when m_6162_ is
		// true and 1.0 otherwise.
		if (PAnimal.m_6162_()) {
			this.head.f_233553_ = 1.4f;
			this.head.f_233554_ = 1.4f;
			this.head.f_233555_ = 1.4f;
		}else {
			this.head.f_233553_ = 1.0f;
			this.head.f_233554_ = 1.0f;
			this.head.f_233555_ = 1.0f;
		}
		this.applyHeadRotation(PAnimal,netHeadYaw, headPitch, ageInTicks);
		// Walk keyframes are driven by limbSwing and limbSwingAmount rather than by a state field,
		// with 2.0 and 2.5 as the last two arguments.
		this.m_267799_(CamelAnimation.f_244081_, limbSwing, limbSwingAmount, 2.0F, 2.5F);
		// Five vanilla camel keyframe definitions follow, each gated by its own state field on the
		// entity and each given 1.0 as the final argument.
		this.m_233385_(PAnimal.f_243928_, CamelAnimation.f_243801_, ageInTicks, 1.0F);
		this.m_233385_(PAnimal.f_252486_, CamelAnimation.f_252502_, ageInTicks, 1.0F);
		this.m_233385_(PAnimal.f_244242_, CamelAnimation.f_244495_, ageInTicks, 1.0F);
		this.m_233385_(PAnimal.f_244047_, CamelAnimation.f_243891_, ageInTicks, 1.0F);
		this.m_233385_(PAnimal.f_244243_, CamelAnimation.f_243786_, ageInTicks, 1.0F);
		// These are the mod's sit, sit-transition, stand-up, eat and two attack animations, each
		// paired with a state field on the entity.
		this.m_233381_(PAnimal.tameSitAnimationState, PurpleSandCamelAnimation.SIT, ageInTicks);
		this.m_233381_(PAnimal.toSitAnimationState, PurpleSandCamelAnimation.TOSIT, ageInTicks);
		this.m_233381_(PAnimal.stopSitAnimationState, PurpleSandCamelAnimation.STOPSIT, ageInTicks);
		this.m_233381_(PAnimal.eatAnimationState, PurpleSandCamelAnimation.EAT, ageInTicks);
		this.m_233381_(PAnimal.attack1AnimationState, PurpleSandCamelAnimation.ATTACK1, ageInTicks);
		this.m_233381_(PAnimal.attack2AnimationState, PurpleSandCamelAnimation.ATTACK2, ageInTicks);
	}

	private void applyHeadRotation(T camel, float netHeadYaw, float headPitch, float PAge) {
		// Yaw is limited to plus or minus 30 degrees and pitch to -25 through 45 before the
		// conversion to radians at the end.
		netHeadYaw = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F);
		headPitch = Mth.m_14036_(headPitch, -25.0F, 45.0F);
		// Raise the head further while the jump cooldown runs down
		if (camel.m_245614_() > 0) {
			// i is PAge minus the entity's f_19797_ counter, so the lift can change between whole
			// counter steps. With m_245614_() at 55 and i at 0, the lift is 45 * 55 / 55 = 45
			// degrees. At 11 with i at 0.5, it is 45 * 10.5 / 55, about 8.6.
			float i = PAge - (float)camel.f_19797_;
			float angle = 45.0F * ((float)camel.m_245614_() - i) / 55.0F;
			// The upper bound rises to 70 here so the lift can pass the normal 45 limit. For
			// example, a pitch of 40 plus a 45-degree lift gives 85, which is clamped to 70.
			headPitch = Mth.m_14036_(headPitch + angle, -25.0F, 70.0F);
		}
		// 0.017453292 is pi/180, turning the clamped degrees into radians.
		this.head.f_104204_ = netHeadYaw * 0.017453292F;
		this.head.f_104203_ = headPitch * 0.017453292F;
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}
}
