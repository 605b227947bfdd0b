/*
 * Builds and scales a spell effect made of crossed flat spike blades that rise, hold, then shrink
 * away. A main part is set 109 units down and carries nine tilted spikes, plus a main_2 group
 * turned 45 degrees about Y that carries four more. Each spike has a child blade turned a quarter
 * turn about Y that crosses it at its centre. The animation method only resets poses, while scale
 * sets main's size from a time value. Nothing in the class calls scale, so the renderer must call
 * it before drawing.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Other.ShootTargetSpell.TakeRootEntity;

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
import net.minecraft.world.entity.Entity;

public class Modeltake_root<T extends Entity> extends HierarchicalModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "take_root"), "main");
	/**
	 * Kept so the root getter can return the full tree for the pose reset.
	 */
	private final ModelPart root;
	/**
	 * The only part whose scale is driven, so its pivot is the point everything shrinks toward.
	 */
	private final ModelPart main;

	public Modeltake_root(ModelPart root) {
		this.root = root;
		this.main = root.m_171324_("main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The spikes sit 5 above this pivot, so blade bases are near y 105 and the 192-tall blades
		// reach about y -87.
		PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 109.0F, 0.0F));

		// The box is 0 wide in x, so each blade is a flat plane 192 tall and 18 deep.
		PartDefinition spike1 = main.m_171599_("spike1", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -191.0F, -9.0F, 0.0F, 192.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -5.0F, 0.0F));

		// The parent box spans y -191..1, centred at -95. This child is pivoted at -95 with a box
		// of -96..96, so it covers the same -191..1 span, turned 90 degrees, forming a cross.
		spike1.m_171599_("spike_r1", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -96.0F, -9.0F, 0.0F, 192.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// Spikes 2 to 5 lean 0.3054 rad, one each way about Z and about X, giving four directions
		// around spike 1.
		PartDefinition spike2 = main.m_171599_("spike2", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -191.0F, -9.0F, 0.0F, 192.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.0F, 0.0F, 0.3054F));

		spike2.m_171599_("spike_r2", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -96.0F, -9.0F, 0.0F, 192.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition spike3 = main.m_171599_("spike3", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -191.0F, -9.0F, 0.0F, 192.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.0F, 0.0F, -0.3054F));

		spike3.m_171599_("spike_r3", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -96.0F, -9.0F, 0.0F, 192.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition spike4 = main.m_171599_("spike4", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -191.0F, -9.0F, 0.0F, 192.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, 0.0F, -0.3054F, 0.0F, 0.0F));

		spike4.m_171599_("spike_r4", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -96.0F, -9.0F, 0.0F, 192.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition spike5 = main.m_171599_("spike5", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -191.0F, -9.0F, 0.0F, 192.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.3054F, 0.0F, 0.0F));

		spike5.m_171599_("spike_r5", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -96.0F, -9.0F, 0.0F, 192.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// Spikes 6 to 9 are shorter (155) and lean further, at 0.6981 rad. The child's -59..96 box
		// pivoted at -95 covers -154..1, matching this parent.
		PartDefinition spike6 = main.m_171599_("spike6", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -154.0F, -9.0F, 0.0F, 155.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.0F, 0.0F, 0.6981F));

		spike6.m_171599_("spike_r6", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -59.0F, -9.0F, 0.0F, 155.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition spike7 = main.m_171599_("spike7", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -154.0F, -9.0F, 0.0F, 155.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.0F, 0.0F, -0.6981F));

		spike7.m_171599_("spike_r7", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -59.0F, -9.0F, 0.0F, 155.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition spike8 = main.m_171599_("spike8", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -154.0F, -9.0F, 0.0F, 155.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, 0.0F, 0.6981F, 0.0F, 0.0F));

		spike8.m_171599_("spike_r8", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -59.0F, -9.0F, 0.0F, 155.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition spike9 = main.m_171599_("spike9", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -154.0F, -9.0F, 0.0F, 155.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, 0.0F, -0.6981F, 0.0F, 0.0F));

		spike9.m_171599_("spike_r9", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -59.0F, -9.0F, 0.0F, 155.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// Placed 100 up and turned 0.7854 rad (45 degrees) about Y, so the lean directions of its
		// spikes fall between those of spikes 2 to 5.
		PartDefinition main_2 = main.m_171599_("main_2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -100.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		// The +95 offset cancels main_2's -100, putting this pivot at -5 like spikes 1 to 9. The
		// child's -62..96 box at -95 covers -157..1, matching the 158-tall parent.
		PartDefinition spike10 = main_2.m_171599_("spike10", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -157.0F, -9.0F, 0.0F, 158.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 95.0F, 0.0F, 0.0F, 0.0F, 0.3054F));

		spike10.m_171599_("spike_r10", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -62.0F, -9.0F, 0.0F, 158.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition spike11 = main_2.m_171599_("spike11", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -157.0F, -9.0F, 0.0F, 158.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 95.0F, 0.0F, 0.0F, 0.0F, -0.3054F));

		spike11.m_171599_("spike_r11", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -62.0F, -9.0F, 0.0F, 158.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition spike12 = main_2.m_171599_("spike12", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -157.0F, -9.0F, 0.0F, 158.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 95.0F, 0.0F, -0.3054F, 0.0F, 0.0F));

		spike12.m_171599_("spike_r12", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -62.0F, -9.0F, 0.0F, 158.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition spike13 = main_2.m_171599_("spike13", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -157.0F, -9.0F, 0.0F, 158.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 95.0F, 0.0F, 0.3054F, 0.0F, 0.0F));

		spike13.m_171599_("spike_r13", CubeListBuilder.m_171558_().m_171514_(0, -18).m_171488_(0.0F, -62.0F, -9.0F, 0.0F, 158.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -95.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// A larger 256x256 texture is used here because the blades are up to 192 units tall.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Walks every part under the root and restores its initial pose. The limb, age and head
		// arguments have no effect.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
	}

	// Grows in over the first 5 time units and shrinks away between 35 and 40
	public void scale(TakeRootEntity entity, float time){
		// Ramps from 0 to 1 as time goes from 0 to 5; for example, time 2.5 gives 0.5. The clamp
		// keeps negative time at 0.
		float s1 = Mth.m_14036_(time / 5f,0,1);
		// Stays at 1 until time 35, then falls as (40 - time) / 5; time 37.5 gives 0.5, and
		// anything past 40 clamps to 0. The product is 1 throughout 5..35, for example 1 x 1 at
		// time 20.
		float s2 = Mth.m_14036_((-time + 40) / 5f,0,1);
		// The same factor on all three axes scales the effect evenly about main's pivot, and a
		// factor of 0 hides it.
		this.main.f_233554_ = s1 * s2;
		this.main.f_233553_ = s1 * s2;
		this.main.f_233555_ = s1 * s2;
	}

	/**
	 * Returning the constructor's root lets the reset above reach every part in the tree.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
