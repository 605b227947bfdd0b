/*
 * Drives the pranced dolphin's model on a 64 by 64 texture. The body holds a head, nose and three
 * fins, plus a tail that carries a tail fin, and the hierarchical base class draws everything from
 * the root this class returns. Each pose pass resets the parts, aims the body with head yaw and
 * pitch, and adds a periodic swim sway while the entity moves. It then layers keyframe clips from
 * PrancedDolphinAnimation, driven by the entity's animation states, with the idle clip played only
 * while the entity is in fluid.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.client.animation.PrancedDolphinAnimation;
import com.braviren.jerotesvillage.entity.Animal.PrancedDolphinEntity;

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

public class Modelpranced_dolphin<T extends PrancedDolphinEntity> extends AgeableHierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "pranced_dolphin"), "main");
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart tail;
	private final ModelPart tailFin;

	public Modelpranced_dolphin(ModelPart root) {
		// The values 0.5 and 24 go to the ageable base class, which uses them for the young form.
		// tail and tailFin are fetched through their parents because they are nested parts, not
		// top-level ones.
		super(0.5F, 24.0F);
		this.root = root;
		this.body = root.m_171324_("body");
		this.tail = this.body.m_171324_("tail");
		this.tailFin = this.tail.m_171324_("tail_fin");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-4.0F, -7.0F, 0.0F, 8.0F, 7.0F, 13.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 35).m_171488_(-4.0F, -7.6F, 0.4F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, 24.0F, -3.0F));

		body.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-1.0F, -2.0F, -13.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 3.0F));

		body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -3.0F, -3.0F, 8.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, -3.0F));

		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-2.0F, -2.5F, -1.0F, 4.0F, 5.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.5F, 14.0F));

		tail.m_171599_("tail_fin", CubeListBuilder.m_171558_().m_171514_(19, 20).m_171488_(-5.0F, -0.5F, -1.0F, 10.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 9.0F));

		body.m_171599_("right_fin", CubeListBuilder.m_171558_().m_171514_(48, 20).m_171488_(-0.5F, -4.0F, 0.0F, 1.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.5F, -1.0F, 1.0F, 0.6109F, 0.0F, -1.5708F));

		body.m_171599_("left_fin", CubeListBuilder.m_171558_().m_171514_(48, 20).m_171488_(-1.5F, -4.0F, 0.0F, 1.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.5F, 0.0F, 1.0F, 0.6109F, 0.0F, 1.5708F));

		body.m_171599_("back_fin", CubeListBuilder.m_171558_().m_171514_(51, 0).m_171488_(-0.5F, 0.0F, 8.0F, 1.0F, 4.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -11.0F, -2.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part goes back to its built pose first. Without this, the += below and the clips
		// would build on the previous frame's angles.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		// Yaw and pitch are applied to the whole body, so the head, nose, fins and tail all turn
		// with it.
		this.body.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.body.f_104203_ = headPitch * ((float)Math.PI / 180F);

		// Undulate body and tail while moving horizontally
		if (entity.m_20184_().m_165925_() > 1.0E-7D) {
			// The cosine term of 0.3 times ageInTicks repeats about every 20.9 ticks, and the
			// body's added pitch ranges from -0.1 to 0. At ageInTicks 0, for example, the body
			// gains -0.1, the tail -0.1 and the fin -0.2. Because the fin rides on the tail, it
			// ends up 0.3 off the body.
			this.body.f_104203_ += -0.05F - 0.05F * Mth.m_14089_(ageInTicks * 0.3F);
			this.tail.f_104203_ = -0.1F * Mth.m_14089_(ageInTicks * 0.3F);
			this.tailFin.f_104203_ = -0.2F * Mth.m_14089_(ageInTicks * 0.3F);
		}

		// The clips run after the manual rotations, so their keyframes are applied on top of them.
		// The swim clip follows limbSwing and limbSwingAmount.
		this.m_267799_(PrancedDolphinAnimation.SWIM, limbSwing, limbSwingAmount, 2.0F, 2.0F);
		// The idle clip is skipped outside fluid, as checked by Main.isInFluid. The attack and sit
		// clips below are applied either way.
		if(Main.isInFluid(entity)) {
			this.m_233381_(entity.idleAnimationState, PrancedDolphinAnimation.IDLE, ageInTicks);
		}
		this.m_233381_(entity.attackAnimationState, PrancedDolphinAnimation.ATTACK, ageInTicks);
		this.m_233381_(entity.sitAnimationState, PrancedDolphinAnimation.SIT, ageInTicks);
		this.m_233381_(entity.toSitAnimationState, PrancedDolphinAnimation.TOSIT, ageInTicks);
		this.m_233381_(entity.stopSitAnimationState, PrancedDolphinAnimation.STOPSIT, ageInTicks);

	}

	@Override
	public ModelPart m_142109_() {
		// The base class draws and animates from this root, which is how every part, nested ones
		// included, is reached, since this class has no render override of its own.
		return this.root;
	}

}
