/*
 * Builds the geometry of a small redstone creature on a 64 by 32 texture and drives it each frame
 * from a MerorMinistrosityEntity's animation states. Only the root is kept, so no part is turned
 * by hand. All movement comes from the walk cycle and the four state-driven animations that
 * m_6973_ applies after resetting every part.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.RedstoneMinistrosityAnimation;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorMinistrosityEntity;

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
import net.minecraft.world.entity.LivingEntity;

public class Modelredstone_ministrosity <T extends LivingEntity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "redstone_ministrosity"), "main");
	private final ModelPart root;

	public Modelredstone_ministrosity(ModelPart root) {
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Body adds a second box of height 0 at y 3 over the same 7 by 7 footprint, which makes a
		// flat sheet through the middle of the 6-high block; each arm repeats that pattern at its
		// own y 3.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-3.5F, 0.0F, -3.5F, 7.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(43, 25).m_171488_(-3.5F, 3.0F, -3.5F, 7.0F, 0.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 14.0F, 0.0F));

		// The head's extra boxes have zero depth at z -6.6, which is 0.1 in front of the head's
		// front face at -6.5, so they show as flat features just ahead of that face instead of
		// sharing its plane.
		body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -5.5F, -6.5F, 7.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-1.0F, -3.5F, -6.6F, 2.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(1, 0).m_171488_(-3.5F, -1.5F, -6.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(1, 0).m_171488_(2.5F, -1.5F, -6.6F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 1.5F, 3.0F));

		body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(32, 12).m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(54, 21).m_171488_(-2.0F, 3.0F, -2.0F, 3.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.5F, 4.0F, 0.0F));

		body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 12).m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(54, 21).m_171488_(-1.0F, 3.0F, -2.0F, 3.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.5F, 4.0F, 0.0F));

		// The legs hang from the root at y 20, where the body box ends (14 + 6), and each reaches
		// down to y 24.
		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(28, 0).m_171488_(-1.5F, 0.0F, -2.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 20.0F, 0.0F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(42, 0).m_171488_(-1.5F, 0.0F, -2.0F, 3.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 20.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
		// Parts return to their baked pose first, so this frame's additive keyframes do not stack
		// on the last frame's; nothing here reads the yaw or pitch arguments, so the head never
		// follows the entity's gaze.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.m_267799_(RedstoneMinistrosityAnimation.WALK, pLimbSwing, pLimbSwingAmount, 1.5f, 2f);
		// Each line contributes only while its AnimationState is started; the cast throws
		// ClassCastException for any LivingEntity that is not a MerorMinistrosityEntity.
		this.m_233381_(((MerorMinistrosityEntity)pEntity).idleAnimationState, RedstoneMinistrosityAnimation.IDLE, pAgeInTicks);
		this.m_233381_(((MerorMinistrosityEntity)pEntity).sitAnimationState, RedstoneMinistrosityAnimation.SIT, pAgeInTicks);
		this.m_233381_(((MerorMinistrosityEntity)pEntity).toSitAnimationState, RedstoneMinistrosityAnimation.TOSIT, pAgeInTicks);
		this.m_233381_(((MerorMinistrosityEntity)pEntity).stopSitAnimationState, RedstoneMinistrosityAnimation.STOPSIT, pAgeInTicks);
	}
}
