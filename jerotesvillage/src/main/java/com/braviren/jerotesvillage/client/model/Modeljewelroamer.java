/*
 * Models a small fish on a 32 by 32 texture and animates it with a borrowed swim clip. Every part
 * hangs under body, an empty pivot placed 21 units down, so turning body turns the whole fish;
 * head and body_front sit 2 units back and body_back sits 6 units back. Each frame the pose is
 * reset, body takes the look angles, a pitch bob is added while the fish moves horizontally, and
 * the swim clip is layered on top, driven by the walk values.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.BrightGrassCarpAnimation;
import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.JewelroamerEntity;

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
import net.minecraft.util.Mth;

public class Modeljewelroamer<T extends JewelroamerEntity> extends HierarchicalModel<T> {
	
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "jewelroamer"), "main");
	/**
	 * root is the baked part tree; m_142109_ returns it so the base class can reach every part.
	 */
	private final ModelPart root;
	private final ModelPart body;

	public Modeljewelroamer(ModelPart modelPart) {
		this.root = modelPart;
		this.body = this.root.m_171324_("body");
	}
	
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// An empty cube list makes body a pure pivot with no geometry of its own.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 21.0F, 0.0F));

		PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-1.0F, -2.0F, -3.0F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(25, 9).m_171488_(-1.0F, 0.0F, -4.0F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 2.0F));

		PartDefinition body_front = body.m_171599_("body_front", CubeListBuilder.m_171558_().m_171514_(2, 7).m_171488_(-1.0F, -1.0F, 0.0F, 2.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 2.0F));

		// The fins and tail are flat planes with one zero-size axis, and the left fin mirrors the
		// right fin's texture.
		PartDefinition right_fin = body_front.m_171599_("right_fin", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -0.2929F, 0.0F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 2.0F, 0.5F, 0.7854F, 0.0F, 1.5708F));

		PartDefinition left_fin = body_front.m_171599_("left_fin", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_().m_171488_(-1.0F, -1.7071F, 0.0F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 2.0F, 0.5F, -0.7854F, 0.0F, 1.5708F));

		PartDefinition left_fin_back = body_front.m_171599_("left_fin_back", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171480_().m_171488_(0.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.0F, 3.6F, 1.5F, -1.5708F, 0.0F, 0.7854F));

		PartDefinition right_fin_back = body_front.m_171599_("right_fin_back", CubeListBuilder.m_171558_().m_171514_(8, 0).m_171488_(-2.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 3.6F, 1.5F, -1.5708F, 0.0F, -0.7854F));

		PartDefinition fin_back_1 = body_front.m_171599_("fin_back_1", CubeListBuilder.m_171558_().m_171514_(0, -5).m_171488_(0.0F, -2.0F, -3.5F, 0.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 5.0F));

		PartDefinition body_back = body.m_171599_("body_back", CubeListBuilder.m_171558_().m_171514_(3, 19).m_171488_(-1.0F, -2.0F, 0.0F, 2.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 6.0F));

		PartDefinition fin_back_2 = body_back.m_171599_("fin_back_2", CubeListBuilder.m_171558_().m_171514_(14, -5).m_171488_(0.0F, 0.0F, -2.5F, 0.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 3.0F, 2.0F));

		PartDefinition tail = body_back.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(20, 7).m_171488_(0.0F, -2.5F, 0.0F, 0.0F, 5.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.5F, 4.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The reset must come first because the bob below adds to body's pitch with +=, and
		// without it the pitch would grow every frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		this.body.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.body.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// Only horizontal movement counts: the squared horizontal speed must exceed 1.0E-7, so a
		// fish sinking straight down does not bob.
		if (entity.m_20184_().m_165925_() > 1.0E-7) {
			// The bob runs from -0.1 radians when the cosine is 1 to 0 when it is -1, completing
			// one cycle about every 21 ticks at the 0.3 rate.
			this.body.f_104203_ += -0.05F - 0.05F * Mth.m_14089_(ageInTicks * 0.3F);
		}
		// Applies the SWIM clip from BrightGrassCarpAnimation, with 1.5 and 2.0 scaling how
		// limbSwing and limbSwingAmount drive it.
		this.m_267799_(BrightGrassCarpAnimation.SWIM, limbSwing, limbSwingAmount, 1.5f, 2.0f);
	}
}
