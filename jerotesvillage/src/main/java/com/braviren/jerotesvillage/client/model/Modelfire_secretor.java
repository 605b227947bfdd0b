/*
 * Builds and animates the model for FireSecretorEntity: a head, a flat-backed torso, two arms with
 * hanging hands, and three stacked leg segments, all on a 128 by 128 texture. The constructor
 * fetches the root-level parts by the names createBodyLayer registers. Each frame, m_6973_ resets
 * the tree, turns the head, always plays the FLY clip as its gait and then applies four animation
 * states.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.FireSecretorAnimation;
import com.braviren.jerotesvillage.entity.Monster.Elite.FireSecretorEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Because T is bound to FireSecretorEntity, m_6973_ reads the entity's animation states directly,
 * without a type check.
 */
public class Modelfire_secretor<T extends FireSecretorEntity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "fire_secretor"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart left_arm;
	private final ModelPart right_arm;
	/**
	 * These three segments are separate root-level parts stacked down the middle at y 10, 16 and
	 * 22. Their widths grow 8, 9, then 10, and none of them is a child of another.
	 */
	private final ModelPart leg_1;
	private final ModelPart leg_2;
	private final ModelPart leg_3;

	public Modelfire_secretor(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.left_arm = root.m_171324_("left_arm");
		this.right_arm = root.m_171324_("right_arm");
		this.leg_1 = root.m_171324_("leg_1");
		this.leg_2 = root.m_171324_("leg_2");
		this.leg_3 = root.m_171324_("leg_3");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The third head cube spans y -14 to -6, which puts it 6 units above the base head cube at
		// -8 to 0.
		partdefinition.m_171599_("head",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -5.25F, 8.0F, 8.0F, 8.0F,
								new CubeDeformation(0.0F))
						.m_171514_(0, 16).m_171488_(-4.0F, -8.0F, -5.25F, 8.0F, 8.0F, 8.0F,
								new CubeDeformation(0.25F))
						.m_171514_(56, 0).m_171488_(-4.0F, -14.0F, -5.25F, 8.0F, 8.0F, 8.0F,
								new CubeDeformation(0.2F)),
				PartPose.m_171419_(0.0F, -5.0F, 1.0F));

		// The third cube has zero depth at z 4, which makes it a flat 12 by 14 panel just behind
		// the torso (the torso spans z -1 to 3).
		partdefinition.m_171599_("body",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 32).m_171488_(-4.0F, -5.0F, -1.0F, 8.0F, 12.0F, 4.0F,
								new CubeDeformation(0.175F))
						.m_171514_(44, 39).m_171488_(-4.0F, -5.0F, -1.0F, 8.0F, 14.0F, 4.0F,
								new CubeDeformation(0.7F))
						.m_171514_(0, 63).m_171488_(-6.0F, -5.0F, 4.0F, 12.0F, 14.0F, 0.0F,
								new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The left arm reflects the right one in x: the arm cube spans -1 to 4 on this side and -4
		// to 1 on the other, and both use the texture offsets (24, 39) and (24, 57).
		PartDefinition left_arm = partdefinition.m_171599_("left_arm",
				CubeListBuilder.m_171558_()
						.m_171514_(24, 39).m_171480_().m_171488_(-1.0F, -1.0F, -2.5F, 5.0F, 13.0F, 5.0F,
								new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(24, 57).m_171480_().m_171488_(-1.0F, -1.0F, -2.5F, 5.0F, 6.0F, 5.0F,
								new CubeDeformation(0.25F)).m_171555_(false),
				PartPose.m_171419_(5.0F, -4.0F, 1.0F));

		// The hand is a child of the arm and gets no field of its own, so it moves only with the
		// arm or through the animation clips.
		left_arm.m_171599_("legt_hand",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 48).m_171480_().m_171488_(-2.5F, -2.0F, -1.0F, 4.0F, 11.0F, 4.0F,
								new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(50, 21).m_171480_().m_171488_(-2.5F, 4.0F, -1.0F, 4.0F, 4.0F, 4.0F,
								new CubeDeformation(0.25F)).m_171555_(false),
				PartPose.m_171419_(2.0F, 8.0F, -1.0F));

		PartDefinition right_arm = partdefinition.m_171599_("right_arm",
				CubeListBuilder.m_171558_()
						.m_171514_(24, 39).m_171488_(-4.0F, -1.0F, -2.5F, 5.0F, 13.0F, 5.0F,
								new CubeDeformation(0.0F))
						.m_171514_(24, 57).m_171488_(-4.0F, -1.0F, -2.5F, 5.0F, 6.0F, 5.0F,
								new CubeDeformation(0.25F)),
				PartPose.m_171419_(-5.0F, -4.0F, 1.0F));

		right_arm.m_171599_("right_hand",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 48).m_171488_(-1.5F, -2.0F, -1.0F, 4.0F, 11.0F, 4.0F,
								new CubeDeformation(0.0F))
						.m_171514_(50, 21).m_171488_(-1.5F, 4.0F, -1.0F, 4.0F, 4.0F, 4.0F,
								new CubeDeformation(0.25F)),
				PartPose.m_171419_(-2.0F, 8.0F, -1.0F));

		partdefinition.m_171599_("leg_1",
				CubeListBuilder.m_171558_()
						.m_171514_(32, 0).m_171488_(-4.1F, -3.0F, -2.0F, 8.0F, 6.0F, 4.0F,
								new CubeDeformation(0.15F)),
				PartPose.m_171419_(0.1F, 10.0F, 1.0F));

		partdefinition.m_171599_("leg_2",
				CubeListBuilder.m_171558_()
						.m_171514_(27, 27).m_171488_(-4.6F, -3.0F, -2.5F, 9.0F, 7.0F, 5.0F,
								new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.1F, 16.0F, 1.0F));

		partdefinition.m_171599_("leg_3",
				CubeListBuilder.m_171558_()
						.m_171514_(26, 10).m_171488_(-5.1F, -3.0F, -3.0F, 10.0F, 5.0F, 6.0F,
								new CubeDeformation(-0.15F)),
				PartPose.m_171419_(0.1F, 22.0F, 1.0F));
		// All texture offsets above, up to (56, 0) for the 8-wide top head cube, must fit in this
		// 128 by 128 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// This returns every part to its baked pose before the head turn and the clips are
		// applied, so their effects do not build up from one frame to the next.
		m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// The same scaling as the frost yeti model applies: a 45 degree yaw becomes 0.54 rad.
		this.head.f_104204_ = netHeadYaw * 0.012F;
		this.head.f_104203_ = headPitch * 0.015F;

		// FLY is the only gait clip; it is chosen regardless of the entity's state and is driven
		// by limbSwing and limbSwingAmount.
		this.m_267799_(FireSecretorAnimation.FLY, limbSwing, limbSwingAmount, 1.5F, 2.0F);

		// Each state plays its clip only while it is running, on top of the FLY pose.
		this.m_233381_(entity.fireAnimationState, FireSecretorAnimation.FIRE, ageInTicks);
		this.m_233381_(entity.smokeAnimationState, FireSecretorAnimation.SMOKE, ageInTicks);
		this.m_233381_(entity.idleAnimationState, FireSecretorAnimation.IDLE, ageInTicks);
		this.m_233381_(entity.deadAnimationState, FireSecretorAnimation.DEAD, ageInTicks);

	}


}
