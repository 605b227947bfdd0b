/*
 * Builds and animates a flat, many-legged creature model on a 32 by 32 texture. createBodyLayer
 * places the head, the body and four rows of legs as direct children of the root, and the
 * constructor looks each of them up by the same names. Each frame the animation method resets all
 * parts, turns the head by the look angles, blends a swim cycle while in water or a walk cycle
 * otherwise, and adds the idle animation on top.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.BenthictAnimation;
import com.braviren.jerotesvillage.entity.Animal.BenthictEntity;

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

public class Modelbenthict<T extends BenthictEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "benthict"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart front_legs;
	private final ModelPart middle_front_legs;
	private final ModelPart middle_back_legs;
	private final ModelPart back_legs;

	public Modelbenthict(ModelPart root) {
		// The superclass draws young entities at half scale with a 24-unit vertical offset; no
		// separate head scaling is done here.
		super(0.5f, 24.0F);
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.front_legs = root.m_171324_("front_legs");
		this.middle_front_legs = root.m_171324_("middle_front_legs");
		this.middle_back_legs = root.m_171324_("middle_back_legs");
		this.back_legs = root.m_171324_("back_legs");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The antenna is a flat plane with zero height parented to the head, so it follows every
		// head yaw and pitch.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-2.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(0.0F, 22.0F, -4.0F));

		head.m_171599_("antenna", CubeListBuilder.m_171558_().m_171514_(-4, 16).m_171488_(-2.5F, 0.0F, -3.75F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, -0.5F));

		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -1.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 21.5F, 0.0F));

		// The four leg rows share texture region (0, 10) and one zero-depth plane, and differ only
		// in z, running from -3 to 3 in steps of 2; keeping them as separate parts lets an
		// animation move each row on its own.
		partdefinition.m_171599_("front_legs", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.5F, -0.5F, 0.0F, 6.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 22.5F, -3.0F));

		partdefinition.m_171599_("middle_front_legs", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.5F, -0.5F, 0.0F, 6.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 22.5F, -1.0F));

		partdefinition.m_171599_("middle_back_legs", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.5F, -0.5F, 0.0F, 6.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 22.5F, 1.0F));

		partdefinition.m_171599_("back_legs", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-4.5F, -0.5F, 0.0F, 6.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.5F, 22.5F, 3.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Parts go back to their built poses first because the calls below add onto the current
		// pose; skipping this would let offsets accumulate across frames.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Look angles are turned from degrees into radians; a 90 degree yaw becomes about 1.5708
		// rad.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);

		// Being in water selects the swim cycle. A speed of 1.5 puts limbSwing 10 at 750 ms into
		// the cycle, and a weight factor of 2 gives full strength once limbSwingAmount reaches
		// 0.5.
		if(entity.m_20069_()) {
			this.m_267799_(BenthictAnimation.SWIM, limbSwing, limbSwingAmount, 1.5f, 2f);
		} else {
			this.m_267799_(BenthictAnimation.WALK, limbSwing, limbSwingAmount, 1.5f, 2f);
		}

		// Idle plays only while the entity's idle state is running and adds onto whichever cycle
		// was applied above.
		this.m_233381_(entity.idleAnimationState, BenthictAnimation.IDLE, ageInTicks);
	}

	@Override
	public ModelPart m_142109_() {
		// Returns the tree given to the constructor, which the reset at the start of the animation
		// method walks.
		return root;
	}

}
