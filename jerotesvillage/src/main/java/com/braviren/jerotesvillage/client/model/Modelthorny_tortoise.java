/*
 * Builds and animates the client model of the thorny tortoise. createBodyLayer defines a mesh on a
 * 128 by 128 texture: a head, a neck, a shell body with nested rotated parts, a tail and four
 * legs. The constructor finds the head by the name that mesh gives it. Each frame m_6973_ resets
 * every part, then sets the head's scale and turn. It picks a swim or walk cycle from whether the
 * entity's eyes are in water, then layers the hide and attack states on top.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.ThornyTortoiseAnimation;
import com.braviren.jerotesvillage.entity.Animal.ThornyTortoiseEntity;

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
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public class Modelthorny_tortoise<T extends ThornyTortoiseEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "thorny_tortoise"), "main");
	private final ModelPart root;
	private final ModelPart head;

	public Modelthorny_tortoise(ModelPart root) {
		// These two values go to the ageable base class for drawing the young form, separately
		// from the head scaling that m_6973_ applies to babies.
		super(0.5F,24.0F);
		this.root = root;
		// The part is looked up once here, so it must exist under the name "head" in
		// createBodyLayer or construction fails.
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head is a 6 by 5 by 6 box centred on its pivot at (0, 13, -13). It is a direct child
		// of the root, not of the neck, so turning it leaves the neck where it is.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -2.5F, -3.0F, 6.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 13.0F, -13.0F));

		// The neck holds no cubes and only sets a pivot at (0, 15, -9); its child neck_r1 carries
		// the visible box with a fixed 0.829 radian tilt about X.
		PartDefinition neck = partdefinition.m_171599_("neck", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 15.0F, -9.0F));

		neck.m_171599_("neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171488_(-2.5F, -3.5F, -3.0F, 5.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.5F, 0.0F, 0.829F, 0.0F, 0.0F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 15.0F, 2.0F));

		// All twelve shell cubes are laid out standing upright and share one pose rotated 1.5708
		// radians, about a quarter turn, about X, which lays them flat onto the body. The three
		// zero-width fins reuse texture offset (108, 14).
		PartDefinition body_rotation = body.m_171599_("body_rotation", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-9.5F, -11.0F, -2.0F, 19.0F, 20.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(74, 21).m_171488_(-7.5F, -9.0F, 4.0F, 15.0F, 16.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(74, 0).m_171488_(-7.5F, -11.0F, -4.0F, 15.0F, 19.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 26).m_171488_(-4.5F, -7.0F, 6.0F, 9.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(108, 14).m_171488_(-5.0F, -11.0F, 4.0F, 0.0F, 20.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(108, 14).m_171488_(5.0F, -11.0F, 4.0F, 0.0F, 20.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(108, 14).m_171488_(0.0F, -11.0F, 4.0F, 0.0F, 20.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 108).m_171488_(-6.5F, -8.0F, 3.0F, 13.0F, 14.0F, 6.0F, new CubeDeformation(0.0F))
		.m_171514_(38, 113).m_171488_(4.5F, -8.0F, 9.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(44, 113).m_171488_(-6.5F, -8.0F, 9.0F, 2.0F, 14.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 125).m_171488_(-4.5F, 4.0F, 9.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(50, 122).m_171488_(-4.5F, -8.0F, 9.0F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 1.0F, 1.5708F, 0.0F, 0.0F));

		// The two zero-height saddle plates inherit body_rotation's quarter turn and then tilt a
		// further -0.6545 radians about X.
		body_rotation.m_171599_("saddle_r1", CubeListBuilder.m_171558_().m_171514_(65, 119).m_171488_(-1.0F, 0.0F, -4.5F, 2.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
		.m_171514_(61, 119).m_171488_(-8.0F, 0.0F, -4.5F, 2.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5F, -10.8042F, 6.1308F, -0.6545F, 0.0F, 0.0F));

		body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(24, 19).m_171488_(0.0F, -4.0F, -1.0F, 0.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 2.0F, 10.0F));

		// body2 sits at the body's origin with no offset; its one child repeats the same quarter
		// turn for a single thin plate.
		PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		body2.m_171599_("body2_rotation", CubeListBuilder.m_171558_().m_171514_(108, 0).m_171488_(-4.5F, -9.0F, -5.0F, 9.0F, 18.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 1.5708F, 0.0F, 0.0F));

		// The legs hang from the root at height 18 and are mirrored in x. The hind pair sits at
		// ±8.5, and the front pair at ±9 is one unit deeper and uses texture offset (37, 37).
		partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(38, 26).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.5F, 18.0F, 11.0F));

		partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(38, 26).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(8.5F, 18.0F, 11.0F));

		partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(37, 37).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, 18.0F, -7.0F));

		partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(37, 37).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(9.0F, 18.0F, -7.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resetting every part first means the scales, angles and keyframes set below start from
		// the baked pose each frame instead of building up over frames.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Babies get an enlarged head
		if (entity.m_6162_()) {
			head.f_233553_ = 1.3F;
			head.f_233554_ = 1.3F;
			head.f_233555_ = 1.3F;
		} else {
			head.f_233553_ = 1.0F;
			head.f_233554_ = 1.0F;
			head.f_233555_ = 1.0F;
		}

		// Head angles arrive in degrees and are converted to radians, so a netHeadYaw of 90 gives
		// about 1.571.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

		// Swim and walk exclude each other. Eyes in water select the swim cycle, otherwise walk,
		// and both are driven by limbSwing with the same 2.0 factors.
		if (entity.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
			this.m_267799_(ThornyTortoiseAnimation.SWIM, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		} else {
			this.m_267799_(ThornyTortoiseAnimation.WALK, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		}


		// The hide states are applied every frame after the movement cycle, so whichever of them
		// is running poses the parts on top of the swim or walk pose.
		this.m_233381_(entity.hideAnimationState, ThornyTortoiseAnimation.HIDE, ageInTicks);
		this.m_233381_(entity.unHideAnimationState, ThornyTortoiseAnimation.UNHIDE, ageInTicks);
		this.m_233381_(entity.inHideAnimationState, ThornyTortoiseAnimation.INHIDE, ageInTicks);

		this.m_233381_(entity.attackAnimationState, ThornyTortoiseAnimation.ATTACK, ageInTicks);

	}
	@Override
	public ModelPart m_142109_() {
		// Returns the same root passed to the constructor, whose parts are reset at the start of
		// m_6973_.
		return root;
	}
}
