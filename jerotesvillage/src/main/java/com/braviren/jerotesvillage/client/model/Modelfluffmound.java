/*
 * Builds and animates the client-side model for FluffmoundEntity. createBodyLayer is static and
 * describes the mesh once. A head group (main head, eyelids, ears, mouth, neck) and a body with
 * side plates and a tail hang under the root, and the four legs attach directly to the root. The
 * constructor keeps the baked root and its "head" part. m_6973_ then runs on each call in a fixed
 * order: m_233569_ on every part, then head scale and look angles, then the walk clip and the
 * state-driven FluffmoundAnimation clips.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.FluffmoundAnimation;
import com.braviren.jerotesvillage.entity.Animal.FluffmoundEntity;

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

public class Modelfluffmound<T extends FluffmoundEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "fluffmound"), "main");
	private final ModelPart root;
	/**
	 * Cached once because m_6973_ writes its scale and angle fields on every call.
	 */
	private final ModelPart head;

	public Modelfluffmound(ModelPart root) {
		super(0.5F, 24.0F);
		this.root = root;
		// Uses the same name "head" under which createBodyLayer adds the top-level head group, so
		// this field refers to that group and everything nested in it, including main_head and
		// neck.
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head group gets a builder with no boxes of its own. It acts as a pivot at (0, -4.45,
		// -21.6), so changes to it carry main_head, neck and their children along together.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -4.45F, -21.6F));

		PartDefinition main_head = head.m_171599_("main_head", CubeListBuilder.m_171558_().m_171514_(92, 83).m_171488_(-10.5F, -10.5F, -4.5F, 21.0F, 21.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.2F, -9.9F));

		// The four small boxes share texture origin (0, 127) and come in pairs mirrored in z:
		// -10.5..-9.5 against 9.5..10.5, and -11.5..-10.5 against 10.5..11.5.
		main_head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(0, 127).m_171488_(-0.75F, -1.0F, 9.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 127).m_171488_(-0.75F, -1.0F, -10.5F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 127).m_171488_(-4.75F, -1.0F, 10.5F, 8.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 127).m_171488_(-4.75F, -1.0F, -11.5F, 8.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -10.5F, -5.0F, -1.5708F, -0.9163F, 1.5708F));

		main_head.m_171599_("right_eyelid", CubeListBuilder.m_171558_().m_171514_(152, 94).m_171488_(-5.0F, -1.5F, -1.0F, 10.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.5F, -5.0F, -5.5F));

		// Same box and texture origin as right_eyelid, placed at x 5.5 instead of -5.5. The left
		// copy inserts m_171480_() before its box and m_171555_(false) after it, the same pattern
		// used by left_ear_r1 and both left legs.
		main_head.m_171599_("left_eyelid", CubeListBuilder.m_171558_().m_171514_(152, 94).m_171480_().m_171488_(-5.0F, -1.5F, -1.0F, 10.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(5.5F, -5.0F, -5.5F));

		// Each ear is a boxless pivot at x ±7.5, with its cube in a child. The child poses differ
		// only in the signs of the x offset (±1.0) and the last value (±0.48), so the two sides
		// match each other.
		PartDefinition left_ear = main_head.m_171599_("left_ear", CubeListBuilder.m_171558_(), PartPose.m_171419_(7.5F, -10.5F, -0.5F));

		left_ear.m_171599_("left_ear_r1", CubeListBuilder.m_171558_().m_171514_(152, 83).m_171480_().m_171488_(-4.5F, -3.0F, -2.5F, 9.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.48F));

		PartDefinition right_ear = main_head.m_171599_("right_ear", CubeListBuilder.m_171558_(), PartPose.m_171419_(-7.5F, -10.5F, -0.5F));

		right_ear.m_171599_("right_ear_r1", CubeListBuilder.m_171558_().m_171514_(152, 83).m_171488_(-4.5F, -3.0F, -2.5F, 9.0F, 6.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.48F));

		// Both mouth boxes have the same corner and size. The second uses CubeDeformation 0.25 and
		// texture origin (14, 127), and mouth_r1 adds a third copy at -0.1, giving three layers
		// around one shape.
		PartDefinition mouth = main_head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(48, 127).m_171488_(-6.0F, -4.5F, -2.5F, 12.0F, 9.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(14, 127).m_171488_(-6.0F, -4.5F, -2.5F, 12.0F, 9.0F, 5.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, 4.0F, -6.0F, 0.2182F, 0.0F, 0.0F));

		mouth.m_171599_("mouth_r1", CubeListBuilder.m_171558_().m_171514_(48, 141).m_171488_(-6.0F, -4.5F, -2.5F, 12.0F, 9.0F, 5.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, -3.0F, 4.0F, 0.7854F, 0.0F, 0.0F));

		head.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 83).m_171488_(-15.5F, -14.5F, -4.5F, 31.0F, 29.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.2F, -2.9F));

		// Besides the 40×35×48 main block, two 17×2×17 slabs span y -19.5 to -17.5, exactly
		// meeting the block's top face at -17.5. One starts at z 3 and the other at z -22.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-20.0F, -17.5F, -24.0F, 40.0F, 35.0F, 48.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 237).m_171488_(-9.0F, -19.5F, 3.0F, 17.0F, 2.0F, 17.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 237).m_171488_(-9.0F, -19.5F, -22.0F, 17.0F, 2.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.25F, 2.5F));

		// Six identical 8×8×3 plates, three per side at x ±21, one unit beyond the body's ±20
		// half-width, at z -9, 3 and 15. The middle of the last three pose values is -1.5708 on
		// the right and 1.5708 on the left.
		body.m_171599_("right_chest_r1", CubeListBuilder.m_171558_().m_171514_(68, 245).m_171488_(-4.0F, -4.0F, -1.5F, 8.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, 6.75F, -9.0F, 0.0F, -1.5708F, 0.0F));

		body.m_171599_("right_chest_r2", CubeListBuilder.m_171558_().m_171514_(68, 245).m_171488_(-4.0F, -4.0F, -1.5F, 8.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, 6.75F, 3.0F, 0.0F, -1.5708F, 0.0F));

		body.m_171599_("right_chest_r3", CubeListBuilder.m_171558_().m_171514_(68, 245).m_171488_(-4.0F, -4.0F, -1.5F, 8.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-21.0F, 6.75F, 15.0F, 0.0F, -1.5708F, 0.0F));

		body.m_171599_("left_chest_r1", CubeListBuilder.m_171558_().m_171514_(68, 245).m_171488_(-4.0F, -4.0F, -1.5F, 8.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, 6.75F, -9.0F, 0.0F, 1.5708F, 0.0F));

		body.m_171599_("left_chest_r2", CubeListBuilder.m_171558_().m_171514_(68, 245).m_171488_(-4.0F, -4.0F, -1.5F, 8.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, 6.75F, 15.0F, 0.0F, 1.5708F, 0.0F));

		body.m_171599_("left_chest_r3", CubeListBuilder.m_171558_().m_171514_(68, 245).m_171488_(-4.0F, -4.0F, -1.5F, 8.0F, 8.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(21.0F, 6.75F, 3.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 2.75F, 22.0F));

		tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(96, 143).m_171488_(-6.0F, -4.5F, -6.0F, 12.0F, 9.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 1.5F, 4.0F, 1.5708F, 0.0F, 0.0F));

		// The legs hang from the root, not the body, at x ±9.0015, with the hind pair at z 14 and
		// the front pair at z -13.5. Each is a 12×18×12 box running from y 0 to 18 relative to its
		// pivot.
		partdefinition.m_171599_("right_hind_leg", CubeListBuilder.m_171558_().m_171514_(140, 113).m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0015F, 6.0F, 14.0F));

		partdefinition.m_171599_("left_hind_leg", CubeListBuilder.m_171558_().m_171514_(140, 113).m_171480_().m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(9.0015F, 6.0F, 14.0F));

		partdefinition.m_171599_("right_front_leg", CubeListBuilder.m_171558_().m_171514_(92, 113).m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0015F, 6.0F, -13.5F));

		partdefinition.m_171599_("left_front_leg", CubeListBuilder.m_171558_().m_171514_(92, 113).m_171480_().m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(9.0015F, 6.0F, -13.5F));

		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// m_233569_ is called on every part before anything below is written, so the scale, look
		// angles and clips set later in this method are applied after it.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// Both branches write all three head fields. A 1.2 written for an entity whose m_6162_()
		// is true is therefore not left in place on a later call with one whose m_6162_() is
		// false.
		if(entity.m_6162_()) {
			this.head.f_233553_ = 1.2F;
			this.head.f_233554_ = 1.2F;
			this.head.f_233555_ = 1.2F;
		} else {
			this.head.f_233553_ = 1.0F;
			this.head.f_233554_ = 1.0F;
			this.head.f_233555_ = 1.0F;
		}

		// Runs before the clips, so any head change a clip makes is applied after the look angles.
		applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);
		// Unlike the calls below, the walk clip takes no entity state field; it is driven directly
		// by limbSwing and limbSwingAmount.
		this.m_267799_(FluffmoundAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
		// Each of the seven calls pairs one state field of the entity with the FluffmoundAnimation
		// clip of the matching name and the current ageInTicks. They run in this fixed order on
		// every call.
		this.m_233381_(entity.idleAnimationState, FluffmoundAnimation.IDLE, ageInTicks);
		this.m_233381_(entity.attackAnimationState, FluffmoundAnimation.ATTACK, ageInTicks);
		this.m_233381_(entity.sitAnimationState, FluffmoundAnimation.SIT, ageInTicks);
		this.m_233381_(entity.toSitAnimationState, FluffmoundAnimation.TOSIT, ageInTicks);
		this.m_233381_(entity.stopSitAnimationState, FluffmoundAnimation.STOPSIT, ageInTicks);
		this.m_233381_(entity.hurtAnimationState, FluffmoundAnimation.HURT, ageInTicks);
		this.m_233381_(entity.hairlessAnimationState, FluffmoundAnimation.HAIRLESS, ageInTicks);
	}

	private void applyHeadRotation(T entity, float netHeadYaw, float headPitch, float ageInTicks) {
		// Yaw goes through Mth.m_14036_ with bounds -30 and 30, and pitch with -25 and 45, before
		// any conversion.
		netHeadYaw = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F);
		headPitch = Mth.m_14036_(headPitch, -25.0F, 45.0F);

		// Multiplying by π/180 converts degrees to radians. For example, a yaw of 30 gives about
		// 0.5236 and a pitch of 45 gives about 0.7854.
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
