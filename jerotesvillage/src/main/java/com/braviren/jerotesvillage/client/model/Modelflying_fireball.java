/*
 * Builds the client-side model for a fireball-shaped entity and turns it as a whole with the
 * incoming yaw and pitch. createBodyLayer nests everything under one "main" part. That part holds
 * three same-sized cubes layered by growing CubeDeformation, plus two flat fans of sixteen strips
 * each, offset to z 16.25 on either side. The constructor keeps the baked root and that "main"
 * part. m_6973_ then writes only main's two angle fields, so all children turn together.
 */
package com.braviren.jerotesvillage.client.model;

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
import net.minecraft.world.entity.Entity;

public class Modelflying_fireball<T extends Entity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "flying_fireball"), "main");
	private final ModelPart root;
	/**
	 * The only part m_6973_ touches; caching it here avoids a lookup on each call.
	 */
	private final ModelPart main;

	public Modelflying_fireball(ModelPart root) {
		this.root = root;
		// Uses the name "main" given in createBodyLayer, so this is the parent of base, out,
		// fire_right and fire_left.
		this.main = root.m_171324_("main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Boxless pivot at y 23. Its children are placed relative to it, so turning main in
		// m_6973_ turns all of them about this point.
		PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 23.0F, 0.0F));

		// The pose offset (4, 3, -4) recentres the box. For x, -12+4 and 4+4 give a span of -8 to
		// 8. For z, -4-4 and 12-4 give -8 to 8. For y, the box runs from -15 to 1 relative to
		// main. The second box repeats the first with CubeDeformation 0.5 and texture origin (0,
		// 32).
		main.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-12.0F, -18.0F, -4.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 32).m_171488_(-12.0F, -18.0F, -4.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(4.0F, 3.0F, -4.0F));

		// out repeats base's box and pose with a larger deformation, 0.55 against 0.5 and 0.0, and
		// its own texture origin (64, 0).
		main.m_171599_("out", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-12.0F, -18.0F, -4.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.55F)), PartPose.m_171419_(4.0F, 3.0F, -4.0F));

		// Sixteen strips, each 0 wide, 1 tall and 16 deep, are stacked one unit apart from y 6.75
		// down to -8.25. The first value of each preceding m_171514_ call steps down by 32, from
		// 608 to 128, so each strip gets its own origin: (608 - 128) / 32 + 1 = 16.
		main.m_171599_("fire_right", CubeListBuilder.m_171558_().m_171514_(608, -16).m_171488_(0.0F, 6.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(576, -16).m_171488_(0.0F, 5.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(544, -16).m_171488_(0.0F, 4.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(512, -16).m_171488_(0.0F, 3.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(480, -16).m_171488_(0.0F, 2.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(448, -16).m_171488_(0.0F, 1.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(416, -16).m_171488_(0.0F, 0.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(384, -16).m_171488_(0.0F, -0.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(352, -16).m_171488_(0.0F, -1.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(320, -16).m_171488_(0.0F, -2.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(288, -16).m_171488_(0.0F, -3.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(256, -16).m_171488_(0.0F, -4.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(224, -16).m_171488_(0.0F, -5.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(192, -16).m_171488_(0.0F, -6.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(160, -16).m_171488_(0.0F, -7.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(128, -16).m_171488_(0.0F, -8.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.0F, -7.0F, 16.25F, -1.5708F, 0.0F, 0.0F));

		// Same strips, origins and pose as fire_right except the x offset, 4 instead of -4. Each
		// strip is wrapped in m_171480_() and m_171555_(false).
		main.m_171599_("fire_left", CubeListBuilder.m_171558_().m_171514_(608, -16).m_171480_().m_171488_(0.0F, 6.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(576, -16).m_171480_().m_171488_(0.0F, 5.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(544, -16).m_171480_().m_171488_(0.0F, 4.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(512, -16).m_171480_().m_171488_(0.0F, 3.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(480, -16).m_171480_().m_171488_(0.0F, 2.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(448, -16).m_171480_().m_171488_(0.0F, 1.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(416, -16).m_171480_().m_171488_(0.0F, 0.75F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(384, -16).m_171480_().m_171488_(0.0F, -0.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(352, -16).m_171480_().m_171488_(0.0F, -1.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(320, -16).m_171480_().m_171488_(0.0F, -2.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(288, -16).m_171480_().m_171488_(0.0F, -3.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(256, -16).m_171480_().m_171488_(0.0F, -4.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(224, -16).m_171480_().m_171488_(0.0F, -5.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(192, -16).m_171480_().m_171488_(0.0F, -6.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(160, -16).m_171480_().m_171488_(0.0F, -7.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false)
		.m_171514_(128, -16).m_171480_().m_171488_(0.0F, -8.25F, -8.0F, 0.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(4.0F, -7.0F, 16.25F, -1.5708F, 0.0F, 0.0F));

		// The strip origins top out at 608, and 608 + 32 reaches exactly the 640 given here. The
		// 64 covers the cube origins at 0 and 32.
		return LayerDefinition.m_171565_(meshdefinition, 640, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Dividing by 180/π is the same as multiplying by π/180, so 90 becomes about 1.5708.
		// Unlike the fluffmound model, neither angle passes through a bounds call first. Both
		// fields are overwritten on every call, so nothing carries over from the previous one.
		main.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		main.f_104203_ = headPitch / (180F / (float)Math.PI);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
