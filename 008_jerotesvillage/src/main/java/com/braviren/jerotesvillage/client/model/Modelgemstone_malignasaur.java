/*
 * Builds and animates the client-side mesh for the gemstone malignasaur boss. A static layer
 * definition describes a chain of segments: a front section carrying the head and jaw, three hind
 * segments and a tail, with fins attached along the way. The constructor looks up the segments
 * that code moves directly. Each frame, the animation setup resets every part. For any entity
 * other than the show entity it then applies clamped head look angles, a turn-driven bend of the
 * spine, a swim or walk cycle chosen by whether the entity is in water, and a keyframe clip for
 * each of the entity's animation states. The bend reads older body rotations stored on the entity
 * plus the client's frame time, so it runs only while a client level exists.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.GemstoneMalignasaurAnimation;
import com.braviren.jerotesvillage.entity.Boss.biome.GemstoneMalignasaurEntity;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.AgeableHierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public class Modelgemstone_malignasaur<T extends LivingEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "gemstone_malignasaur"), "main");
	private final ModelPart root;
	/**
	 * Only these parts are changed directly by code: head by the look angles, and body_front, the
	 * three hind segments and tail by the turn bend. Fins, jaw and rotated sub-boxes are reached
	 * only through the root, for example by keyframe clips.
	 */
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart body_front;
	private final ModelPart body_hind_1;
	private final ModelPart body_hind_2;
	private final ModelPart body_hind_3;
	private final ModelPart tail;

	public Modelgemstone_malignasaur(ModelPart root) {
		// Passes a young-model scale of 0.5 and a vertical offset of 24 to the ageable base model.
		super(0.5f, 24f);
		this.root = root;
		// Lookups follow the nesting built in createBodyLayer: head sits under body_front, and
		// each hind segment sits under the previous one with tail last. Renaming a part there
		// without changing it here makes these lookups fail.
		this.body = root.m_171324_("body");
		this.body_front = body.m_171324_("body_front");
		this.head = body_front.m_171324_("head");
		this.body_hind_1 = body.m_171324_("body_hind_1");
		this.body_hind_2 = body_hind_1.m_171324_("body_hind_2");
		this.body_hind_3 = body_hind_2.m_171324_("body_hind_3");
		this.tail = body_hind_3.m_171324_("tail");

	}

	/**
	 * Child pivots are offsets in the parent's space, which keeps the spine continuous. body spans
	 * z -15..15, so body_front is pivoted at -15 and body_hind_1 at 15. body_hind_1 is 29 deep, so
	 * body_hind_2 starts at 29. body_hind_2 is also 29 deep, so body_hind_3 starts at 29.
	 * body_hind_3 is 35 deep, so tail starts at 35.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Boxes with a zero width are flat plates, used here for the three ridges on top. The main
		// box is centred on the pivot from z -15 to 15.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(60, 207).m_171488_(-8.0F, -9.5F, -15.0F, 16.0F, 19.0F, 30.0F, new CubeDeformation(0.0F))
						.m_171514_(53, 126).m_171488_(0.0F, -12.75F, -15.0F, 0.0F, 4.0F, 30.0F, new CubeDeformation(0.0F))
						.m_171514_(53, 114).m_171488_(-4.0F, -11.75F, -15.0F, 0.0F, 4.0F, 30.0F, new CubeDeformation(0.0F))
						.m_171514_(53, 114).m_171488_(4.0F, -11.75F, -15.0F, 0.0F, 4.0F, 30.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 15.0F, -13.0F));

		// The fin group has no boxes of its own and only sets a pivot beside the body. Its rotated
		// children carry the geometry, so rotating the group swings the whole fin about that
		// pivot.
		PartDefinition right_front_fin = body.m_171599_("right_front_fin", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-7.5F, 4.5F, -3.0F));

		right_front_fin.m_171599_("right_front_fin_r1", CubeListBuilder.m_171558_().m_171514_(0, 85).m_171488_(-4.5F, -4.5F, -0.5F, 17.0F, 9.0F, 1.0F, new CubeDeformation(-0.15F)), PartPose.m_171423_(-9.6223F, 11.1512F, 11.1999F, -1.2334F, 0.7599F, -0.8229F));

		right_front_fin.m_171599_("right_front_fin_r2",
				CubeListBuilder.m_171558_().m_171514_(0, 62).m_171488_(-23.5F, -5.5F, -0.5F, 23.0F, 11.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, -1.5F, 0.5F, -1.309F, 0.384F, -0.9599F));

		// The left side mirrors the right side. It uses the same texture offsets with mirroring
		// on, pivot x of 7.5 instead of -7.5, and its children's y and z angles negated.
		PartDefinition left_front_fin = body.m_171599_("left_front_fin", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(7.5F, 4.5F, -3.0F));

		left_front_fin.m_171599_("right_front_fin_r3", CubeListBuilder.m_171558_().m_171514_(0, 85).m_171480_().m_171488_(-13.5F, -5.5F, -0.5F, 17.0F, 9.0F, 1.0F, new CubeDeformation(-0.15F)).m_171555_(false), PartPose.m_171423_(10.1496F, 12.3555F, 10.6789F, -1.2463F, -0.7186F, 0.8421F));

		left_front_fin.m_171599_("right_front_fin_r4",
				CubeListBuilder.m_171558_().m_171514_(0, 62).m_171480_().m_171488_(0.5F, -5.5F, -0.5F, 23.0F, 11.0F, 1.0F,
						new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, -1.5F, 0.5F, -1.309F, -0.384F, 0.9599F));

		PartDefinition body_front = body.m_171599_("body_front",
				CubeListBuilder.m_171558_().m_171514_(0, 224)
						.m_171488_(-6.5F, -8.5F, -17.0F, 13.0F, 15.0F, 17.0F, new CubeDeformation(0.0F))
						.m_171514_(53, 132).m_171488_(0.0F, -11.5F, -20.0F, 0.0F, 4.0F, 20.0F, new CubeDeformation(0.0F))
						.m_171514_(53, 120).m_171488_(-4.0F, -10.5F, -20.0F, 0.0F, 4.0F, 20.0F, new CubeDeformation(0.0F))
						.m_171514_(53, 120).m_171488_(4.0F, -10.5F, -20.0F, 0.0F, 4.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, -15.0F));

		// A negative deformation shrinks a box by that amount on every side. This underside plate
		// is 0.05 smaller than its listed size and is tilted 0.1309 rad.
		body_front.m_171599_("body_front_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 163).m_171488_(-6.5F, -2.5F, -20.0F, 13.0F, 3.0F, 17.0F,
						new CubeDeformation(-0.05F)),
				PartPose.m_171423_(0.0F, 9.0F, 3.0F, -0.1309F, 0.0F, 0.0F));

		// The head hangs from body_front at (0, -1, -8). Its small positive deformations grow the
		// overlapping boxes by different amounts, so their faces do not coincide.
		PartDefinition head = body_front.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(178, 18)
						.m_171488_(-7.0F, -4.0F, -22.0F, 14.0F, 4.0F, 25.0F, new CubeDeformation(0.0125F))
						.m_171514_(120, 19).m_171488_(-6.5F, 0.0F, -13.0F, 13.0F, 5.0F, 8.0F, new CubeDeformation(0.0125F))
						.m_171514_(78, 19).m_171488_(-6.5F, 0.0F, -5.0F, 13.0F, 5.0F, 8.0F, new CubeDeformation(0.025F))
						.m_171514_(0, 0).m_171488_(-5.5F, -7.0F, -22.0F, 11.0F, 3.0F, 25.0F, new CubeDeformation(0.05F))
						.m_171514_(93, 0).m_171488_(-5.0F, -5.0F, -36.0F, 10.0F, 5.0F, 14.0F, new CubeDeformation(0.0F))
						.m_171514_(35, 28).m_171488_(-5.0F, -0.5F, -21.0F, 10.0F, 5.0F, 9.0F, new CubeDeformation(-0.15F))
						.m_171514_(0, 28).m_171488_(-5.0F, -0.5F, -36.0F, 10.0F, 2.0F, 15.0F, new CubeDeformation(-0.15F)),
				PartPose.m_171419_(0.0F, -1.0F, -8.0F));

		// The large pivot offset and box offset largely cancel. In head space the box begins at z
		// -88 + 51 = -37 before its 0.1309 rad tilt.
		head.m_171599_("head_r1",
				CubeListBuilder.m_171558_().m_171514_(47, 0).m_171488_(-4.0F, 12.25F, 51.0F, 9.0F, 2.0F, 14.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, -10.5F, -88.0F, 0.1309F, 0.0F, 0.0F));

		head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(141, 40)
						.m_171488_(-0.5F, -2.5F, -7.0F, 2.0F, 5.0F, 14.0F, new CubeDeformation(-0.05F)),
				PartPose.m_171423_(-4.9696F, -2.5276F, -29.0F, 0.0F, 0.0F, 0.2182F));

		head.m_171599_("head_r3", CubeListBuilder.m_171558_().m_171514_(141, 40).m_171480_()
						.m_171488_(-2.5F, -2.75F, -7.0F, 2.0F, 5.0F, 14.0F, new CubeDeformation(-0.05F)).m_171555_(false),
				PartPose.m_171423_(6.0F, -2.5F, -29.0F, 0.0F, 0.0F, -0.2182F));

		head.m_171599_("head_r4",
				CubeListBuilder.m_171558_().m_171514_(148, 47).m_171480_()
						.m_171488_(-1.0F, -2.0F, -12.5F, 2.0F, 4.0F, 25.0F, new CubeDeformation(-0.225F)).m_171555_(false),
				PartPose.m_171423_(5.5F, -5.0F, -9.5F, 0.0F, 0.0F, -0.4363F));

		head.m_171599_("head_r5", CubeListBuilder.m_171558_().m_171514_(148, 47)
						.m_171488_(-1.0F, -2.0F, -12.5F, 2.0F, 4.0F, 25.0F, new CubeDeformation(-0.225F)),
				PartPose.m_171423_(-5.5F, -5.0F, -9.5F, 0.0F, 0.0F, 0.4363F));

		// jaw is a child of head, so it follows any head yaw and pitch. Its own rotation turns it
		// about (0, 1.5, -12) in head space.
		PartDefinition jaw = head.m_171599_("jaw",
				CubeListBuilder.m_171558_().m_171514_(147, 18).m_171488_(-5.5F, -1.5F, -10.0F, 11.0F, 5.0F, 17.0F,
								new CubeDeformation(0.0F)).m_171514_(0, 45)
						.m_171488_(-5.0F, -3.25F, -24.0F, 10.0F, 2.0F, 15.0F, new CubeDeformation(-0.125F))
						.m_171514_(141, 0).m_171488_(-5.0F, -1.5F, -24.0F, 10.0F, 4.0F, 14.0F, new CubeDeformation(0.0F))
						.m_171514_(35, 45).m_171488_(-5.0F, -5.0F, -6.25F, 10.0F, 5.0F, 9.0F, new CubeDeformation(-0.0175F)),
				PartPose.m_171419_(0.0F, 1.5F, -12.0F));

		jaw.m_171599_("head_r6",
				CubeListBuilder.m_171558_().m_171514_(92, 59).m_171488_(-5.0F, 0.25F, -16.0F, 11.0F, 3.0F, 17.0F,
						new CubeDeformation(-0.05F)),
				PartPose.m_171423_(-0.5F, 3.5F, 7.0F, -0.2182F, 0.0F, 0.0F));

		jaw.m_171599_("jaw_r1",
				CubeListBuilder.m_171558_().m_171514_(189, 0).m_171488_(-4.0F, 0.75F, 33.25F, 9.0F, 4.0F, 14.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.5F, -3.5F, -57.0F, -0.0436F, 0.0F, 0.0F));

		// body_hind_1 starts at the rear face of body at z 15. Its 29-deep box ends where
		// body_hind_2 is attached.
		PartDefinition body_hind_1 = body.m_171599_("body_hind_1",
				CubeListBuilder.m_171558_().m_171514_(154, 211)
						.m_171488_(-7.5F, -5.5F, 0.0F, 15.0F, 16.0F, 29.0F, new CubeDeformation(0.0F))
						.m_171514_(53, 119).m_171488_(0.0F, -8.5F, 0.0F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -3.0F, 15.0F));

		body_hind_1.m_171599_("back_r1", CubeListBuilder.m_171558_().m_171514_(53, 107).m_171488_(0.0F, -2.0F, -0.5F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0F, -5.5F, 0.5F, 0.0F, -0.0436F, 0.0F));

		body_hind_1.m_171599_("back_r2", CubeListBuilder.m_171558_().m_171514_(53, 107).m_171488_(0.0F, -2.0F, -0.5F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -5.5F, 0.5F, 0.0F, 0.0436F, 0.0F));

		body_hind_1.m_171599_("body_hind_1_r1",
				CubeListBuilder.m_171558_().m_171514_(134, 180).m_171488_(-7.5F, -1.5F, 0.0F, 15.0F, 2.0F, 29.0F,
						new CubeDeformation(-0.05F)),
				PartPose.m_171423_(0.0F, 12.0F, 0.0F, 0.0654F, 0.0F, 0.0F));

		// Hind fins hang from body_hind_1 at z 21, so they follow that segment's bend. The left
		// fin mirrors the right in the same way as the front fins.
		PartDefinition left_hind_fin = body_hind_1.m_171599_("left_hind_fin", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(7.5F, 7.5F, 21.0F));

		left_hind_fin.m_171599_("right_hind_fin_r1", CubeListBuilder.m_171558_().m_171514_(0, 74).m_171480_().m_171488_(-1.5F, -4.5F, -1.5F, 19.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-0.5F, -1.5F, 0.5F, -1.4835F, -0.6109F, 1.309F));

		PartDefinition right_hind_fin = body_hind_1.m_171599_("right_hind_fin", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-7.5F, 7.5F, 21.0F));

		right_hind_fin.m_171599_("right_hind_fin_r2",
				CubeListBuilder.m_171558_().m_171514_(0, 74).m_171488_(-17.5F, -4.5F, -1.5F, 19.0F, 10.0F, 1.0F,
						new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.5F, -1.5F, 0.5F, -1.4835F, 0.6109F, -1.309F));

		PartDefinition body_hind_2 = body_hind_1.m_171599_("body_hind_2",
				CubeListBuilder.m_171558_().m_171514_(0, 183)
						.m_171488_(-6.0F, -5.5F, 0.0F, 12.0F, 12.0F, 29.0F, new CubeDeformation(0.0F))
						.m_171514_(53, 119).m_171488_(0.0F, -8.5F, 0.0F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 1.0F, 29.0F));

		body_hind_2.m_171599_("body_hind_2_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 131).m_171488_(-6.0F, -4.5F, 0.0F, 12.0F, 3.0F, 29.0F,
						new CubeDeformation(-0.05F)),
				PartPose.m_171423_(0.0F, 11.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		PartDefinition body_hind_3 = body_hind_2.m_171599_("body_hind_3",
				CubeListBuilder.m_171558_().m_171514_(53, 163).m_171488_(-4.5F, -4.5F, 0.0F, 9.0F, 9.0F, 35.0F,
						new CubeDeformation(0.0F)).m_171514_(53, 119)
						.m_171488_(0.0F, -7.0F, 0.0F, 0.0F, 4.0F, 29.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -1.0F, 29.0F));

		body_hind_3.m_171599_("body_hind_3_r1",
				CubeListBuilder.m_171558_().m_171514_(82, 125).m_171488_(-4.5F, -0.5F, 0.0F, 9.0F, 3.0F, 35.0F,
						new CubeDeformation(-0.05F)),
				PartPose.m_171423_(0.0F, 5.0F, 0.0F, 0.0873F, 0.0F, 0.0F));

		// The tail's wide zero-width box, 37 high and 27 deep, forms a flat vertical fin behind
		// the last segment.
		PartDefinition tail = body_hind_3.m_171599_("tail",
				CubeListBuilder.m_171558_().m_171514_(213, 216)
						.m_171488_(-1.5F, -5.5F, 0.0F, 3.0F, 15.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(202, 49)
						.m_171488_(0.0F, -14.5F, 1.0F, 0.0F, 37.0F, 27.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -1.0F, 35.0F));

		tail.m_171599_("tail_r1", CubeListBuilder.m_171558_().m_171514_(226, 147).m_171488_(-2.0F, -3.75F, -6.25F, 4.0F, 5.0F, 11.0F, new CubeDeformation(-0.1F)), PartPose.m_171423_(0.0F, 18.5F, 11.5F, -0.7418F, 0.0F, 0.0F));

		tail.m_171599_("tail_r2", CubeListBuilder.m_171558_().m_171514_(214, 163).m_171488_(-2.0F, -3.5F, -12.5F, 4.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 7.5F, -0.829F, 0.0F, 0.0F));

		tail.m_171599_("tail_r3",
				CubeListBuilder.m_171558_().m_171514_(193, 187).m_171488_(-1.5F, -2.0F, -9.5F, 3.0F, 5.0F, 17.0F,
						new CubeDeformation(-0.05F)),
				PartPose.m_171423_(0.0F, -7.5F, 7.5F, 0.6109F, 0.0F, 0.0F));

		// Every texture offset used above must fit inside this 256 by 256 texture.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}


	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Parts are returned to their baked pose first. The rotations and clips below then start
		// from rest each frame instead of building on last frame's values.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// A show entity keeps the plain rest pose, and none of the malignasaur-specific reads
		// below run for it.
		if (!(entity instanceof BossShowEntity)) {
			// Direct head and spine rotations are set before the clips are played, so the clips
			// apply on top of them.
			applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);
			this.setupBodyAnim(entity);
			// Both the swim and walk cycles use the same speed arguments of 1.5 and 2. Only the
			// in-water check picks which one plays.
			if(entity.m_20069_()) {
				this.m_267799_(GemstoneMalignasaurAnimation.SWIM, limbSwing, limbSwingAmount, 1.5f, 2f);
			}else{
				this.m_267799_(GemstoneMalignasaurAnimation.WALK, limbSwing, limbSwingAmount, 1.5f, 2f);
			}
			// Every entity reaching this point is cast to GemstoneMalignasaurEntity, so the model
			// may be used only with that entity or the show entity. Each state plays its clip
			// timed by ageInTicks, in list order.
			this.m_233381_(((GemstoneMalignasaurEntity) entity).landAnimationState, GemstoneMalignasaurAnimation.LAND, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).attack1AnimationState, GemstoneMalignasaurAnimation.ATTACK1, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).attack2AnimationState, GemstoneMalignasaurAnimation.ATTACK2, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).attack3AnimationState, GemstoneMalignasaurAnimation.ATTACK3, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).headAttack1AnimationState, GemstoneMalignasaurAnimation.HEADATTACK1, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).headAttack2AnimationState, GemstoneMalignasaurAnimation.HEADATTACK2, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).headAttack3AnimationState, GemstoneMalignasaurAnimation.HEADATTACK3, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).tailAttack1AnimationState, GemstoneMalignasaurAnimation.TAILATTACK1, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).tailAttack2AnimationState, GemstoneMalignasaurAnimation.TAILATTACK2, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).tailAttack3AnimationState, GemstoneMalignasaurAnimation.TAILATTACK3, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).breathAnimationState, GemstoneMalignasaurAnimation.BREATH, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).whirlpoolAnimationState, GemstoneMalignasaurAnimation.WHIRLPOOL, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).jumpAnimationState, GemstoneMalignasaurAnimation.JUMP, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).armorAnimationState, GemstoneMalignasaurAnimation.ARMOR, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).controlAnimationState, GemstoneMalignasaurAnimation.CONTROL, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).deterAnimationState, GemstoneMalignasaurAnimation.DETER, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).bombAnimationState, GemstoneMalignasaurAnimation.BOMB, ageInTicks);
			this.m_233381_(((GemstoneMalignasaurEntity) entity).deadAnimationState, GemstoneMalignasaurAnimation.DEAD, ageInTicks);
		}
	}

	/**
	 * Degrees are clamped and then converted to radians. A yaw of 45 becomes 30, then 30 × π/180 ≈
	 * 0.524 rad. A pitch of -40 becomes -25, about -0.436 rad.
	 */
	private void applyHeadRotation(T entity, float netHeadYaw, float headPitch, float ageInTicks) {
		netHeadYaw = Mth.m_14036_(netHeadYaw, -30.0F, 30.0F);
		headPitch = Mth.m_14036_(headPitch, -25.0F, 25.0F);
		this.head.f_104204_ = (netHeadYaw * (float) (Math.PI / 180.0));
		this.head.f_104203_ = (headPitch * (float) (Math.PI / 180.0));
	}

	// Bends the body segments and tail toward the turn direction, scaled by walk speed and clamped to +-0.4 rad
    public void setupBodyAnim(T entity) {
		// Entities of other types get no bend, so the segments keep whatever pose the reset left.
		if (entity instanceof GemstoneMalignasaurEntity gemstoneMalignasaurEntity) {
			// limitNum multiplies an interpolation of the walk-animation speed by yBodyRotOldAbout
			// / 360. When either input is zero the product is zero, and the spine stays straight
			// whatever the turn difference.
			float limitNum = Mth.m_14179_(0.9F, 0F, gemstoneMalignasaurEntity.f_267362_.m_267731_()) * (gemstoneMalignasaurEntity.yBodyRotOldAbout / 360F);
			if (Minecraft.m_91087_().f_91073_ != null) {
				// The frame fraction is forced to 0 while the client is paused, so every
				// interpolation below uses its first value.
				float f11 = Minecraft.m_91087_().m_91104_() ? 0.0F : Minecraft.m_91087_().m_91296_();
				float body = Mth.m_14189_(f11, gemstoneMalignasaurEntity.yBodyRotOOld, gemstoneMalignasaurEntity.yBodyRotOld);
				float yaw = Mth.m_14189_(f11, entity.f_20884_, entity.f_20883_);
				// dif is how far, in degrees, the current interpolated body yaw has moved past the
				// older stored body yaw.
				float dif = yaw - body;
				Object object;
				// For an entity riding a living vehicle, the difference is wrapped, clamped to ±85
				// and eased above 50. For a wrapped 60, the square 3600 exceeds 2500, body becomes
				// yaw - 48, and dif is 48. For 120, the value is clamped to 85 and dif becomes 68.
				// For 40, dif stays 40.
				if (entity.m_20159_() && (object = entity.m_20202_()) instanceof LivingEntity) {
					body = Mth.m_14189_(f11, gemstoneMalignasaurEntity.yBodyRotOOld, gemstoneMalignasaurEntity.yBodyRotOld);
					dif = yaw - body;
					float f3 = Mth.m_14177_(dif);
					if (f3 < -85.0F) {
						f3 = -85.0F;
					}
					if (f3 >= 85.0F) {
						f3 = 85.0F;
					}
					body = yaw - f3;
					if (f3 * f3 > 2500.0F) {
						body += f3 * 0.2F;
					}
					dif = yaw - body;
				}
				// Pitch is interpolated between the previous and current x rotation with the same
				// frame fraction.
				float pitch = Mth.m_14179_(f11, entity.f_19860_, entity.m_146909_());
				// For an entity drawn upside down, both pitch and turn are negated so the bend
				// still follows the visible direction.
				if (LivingEntityRenderer.m_194453_(entity)) {
					pitch *= -1.0F;
					dif *= -1.0F;
				}
				// The turn scales by 0.008 per degree and by limitNum, then is clamped. With dif
				// 30 and limitNum 0.5 the result is 30 × 0.008 × 0.5 = 0.12 rad. With dif 200 and
				// limitNum 1 the raw 1.6 is cut to 0.4.
				this.body_front.f_104204_ = dif * 0.008F * limitNum;
				if (body_front.f_104204_ > 0.4F) {body_front.f_104204_ = 0.4F;}
				if (body_front.f_104204_ < -0.4F) {body_front.f_104204_ = -0.4F;}
				// The pitch bend scales by 0.003 per degree, so 90 degrees gives 0.27 rad, within
				// the ±0.4 clamp.
				this.body_front.f_104203_ = pitch * 0.003F;
				if (body_front.f_104203_ > 0.4F) {body_front.f_104203_ = 0.4F;}
				if (body_front.f_104203_ < -0.4F) {body_front.f_104203_ = -0.4F;}

				// Each hind segment and the tail gets the same yaw. Because each is nested in the
				// previous one, the angles add along the chain: with every segment at 0.4, the
				// tail points up to 1.6 rad away from body.
				this.body_hind_1.f_104204_ = dif * 0.008F * limitNum;
				if (body_hind_1.f_104204_ > 0.4F) {body_hind_1.f_104204_ = 0.4F;}
				if (body_hind_1.f_104204_ < -0.4F) {body_hind_1.f_104204_ = -0.4F;}

				this.body_hind_2.f_104204_ = dif * 0.008F * limitNum;
				if (body_hind_2.f_104204_ > 0.4F) {body_hind_2.f_104204_ = 0.4F;}
				if (body_hind_2.f_104204_ < -0.4F) {body_hind_2.f_104204_ = -0.4F;}

				this.body_hind_3.f_104204_ = dif * 0.008F * limitNum;
				if (body_hind_3.f_104204_ > 0.4F) {body_hind_3.f_104204_ = 0.4F;}
				if (body_hind_3.f_104204_ < -0.4F) {body_hind_3.f_104204_ = -0.4F;}

				this.tail.f_104204_ = dif * 0.008F * limitNum;
				if (tail.f_104204_ > 0.4F) {tail.f_104204_ = 0.4F;}
				if (tail.f_104204_ < -0.4F) {tail.f_104204_ = -0.4F;}

			}
		}
    }
	/**
	 * Returns the root given to the constructor. The reset at the start of each frame walks every
	 * part beneath it.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}


}
