/*
 * Builds a humanoid-style model for ChibaoEntity on a 128 by 128 texture. createBodyLayer builds
 * the part tree, and the constructor picks out twelve top-level parts by name. m_6973_ first runs
 * the Modelhumanoid setup, then bodys overwrites the three position fields of those twelve parts
 * with fixed numbers. Each inner part (head, body, arms, legs) has an outer twin (hat, jacket,
 * sleeves, pants) built from the same box sizes with a CubeDeformation inflation. Hands, gloves,
 * feet and shoes are children and follow their parents.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.entity.Humanoid.ChibaoEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class Modelchibao<T extends ChibaoEntity> extends Modelhumanoid<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "chibao"), "main");
	/**
	 * Handles kept for bodys; child parts such as left_hand are not stored because their parent
	 * carries them.
	 */
	public final ModelPart head;
	public final ModelPart hat;
	public final ModelPart body;
	public final ModelPart jacket;
	public final ModelPart left_arm;
	public final ModelPart left_sleeve;
	public final ModelPart right_arm;
	public final ModelPart right_sleeve;
	public final ModelPart left_leg;
	public final ModelPart left_pants;
	public final ModelPart right_leg;
	public final ModelPart right_pants;

	public Modelchibao(ModelPart root) {
		super(root);
		// Each name here must match one defined in createBodyLayer; the same root has already been
		// handed to super.
		this.head = root.m_171324_("head");
		this.hat = root.m_171324_("hat");
		this.body = root.m_171324_("body");
		this.jacket = root.m_171324_("jacket");
		this.left_arm = root.m_171324_("left_arm");
		this.left_sleeve = root.m_171324_("left_sleeve");
		this.right_arm = root.m_171324_("right_arm");
		this.right_sleeve = root.m_171324_("right_sleeve");
		this.left_leg = root.m_171324_("left_leg");
		this.left_pants = root.m_171324_("left_pants");
		this.right_leg = root.m_171324_("right_leg");
		this.right_pants = root.m_171324_("right_pants");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// ear and cloak are added with no cubes, so they add no geometry, and this class's
		// constructor never looks them up.
		partdefinition.m_171599_("ear", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		// The head has two boxes: a 12×9×8 block and a 14×9×3 slab from texture offset 0,65 that
		// sticks out 1 unit on each side.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -3.0F, -7.0F, 12.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 65).m_171488_(-7.0F, -3.0F, -7.25F, 14.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.5F, 4.0F));

		// Same box as the head's first cube, inflated by 0.5; its texture area ends at v = 111 + 8
		// + 9 = 128, exactly the bottom edge of the texture.
		partdefinition.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(40, 111).m_171488_(-6.0F, -3.0F, -7.0F, 12.0F, 9.0F, 8.0F, new CubeDeformation(0.5F))
				, PartPose.m_171419_(0.0F, -7.5F, 4.0F));

		// Three boxes: the 16×23×8 trunk plus two bands inflated by 0.25 and 0.2 so they sit just
		// outside it.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-8.0F, -11.5F, -4.0F, 16.0F, 23.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 77).m_171488_(-8.0F, -4.5F, -4.0F, 16.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)).m_171514_(0, 48).m_171488_(-8.0F, 1.75F, -4.25F, 16.0F, 9.0F, 8.0F, new CubeDeformation(0.2F))
				, PartPose.m_171419_(0.0F, 3.0F, 3.75F));

		// jacket repeats the trunk size inflated by 0.775 but with offsets 0, 3.5, 3.25 rather
		// than the body's 0, 3, 3.75; bodys later gives both the same numbers.
		partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(80, 97).m_171488_(-8.0F, -11.5F, -3.5F, 16.0F, 23.0F, 8.0F, new CubeDeformation(0.775F))
				, PartPose.m_171419_(0.0F, 3.5F, 3.25F));

		// Left-side parts share texture offsets with their right-side twins; only the left ones
		// call m_171480_ before the box and m_171555_(false) after it.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171480_().m_171488_(0.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171419_(8.0F, -5.5F, 4.0F));

		// Child of left_arm at 5, 11.5, 0 from the arm's pivot, so it moves and turns with the arm
		// and bodys does not need to reset it.
		left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().m_171514_(100, 22).m_171480_().m_171488_(-5.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171419_(5.0F, 11.5F, 0.0F));

		PartDefinition left_sleeve = partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171480_().m_171488_(0.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.55F)).m_171555_(false)
				, PartPose.m_171419_(8.0F, -5.5F, 4.0F));

		left_sleeve.m_171599_("left_glove", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171480_().m_171488_(-5.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.5F)).m_171555_(false)
				, PartPose.m_171419_(5.0F, 11.5F, 0.0F));

		// Counterpart of left_arm: pivot -8 instead of 8, and the box starts at -6 so it extends
		// the other way.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171488_(-6.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(-8.0F, -5.5F, 4.0F));

		right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().m_171514_(100, 22).m_171488_(-1.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(-5.0F, 11.5F, 0.0F));

		PartDefinition right_sleeve = partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-6.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.55F))
				, PartPose.m_171419_(-8.0F, -5.5F, 4.0F));

		right_sleeve.m_171599_("right_glove", CubeListBuilder.m_171558_().m_171514_(72, 22).m_171488_(-1.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.5F))
				, PartPose.m_171419_(-5.0F, 11.5F, 0.0F));

		// Leg pivots sit at ±5 with the foot as a child 5 lower; the left and right boxes start at
		// -3.25 and -2.75, so they are not exact mirrors.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(100, 42).m_171480_().m_171488_(-3.25F, -2.0F, -3.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171419_(5.0F, 13.5F, 3.0F));

		left_leg.m_171599_("left_foot", CubeListBuilder.m_171558_().m_171514_(100, 57).m_171480_().m_171488_(-3.5F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false)
				, PartPose.m_171419_(0.0F, 5.0F, -1.0F));

		PartDefinition left_pants = partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_().m_171514_(72, 42).m_171480_().m_171488_(-3.25F, -2.0F, -3.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.5F)).m_171555_(false)
				, PartPose.m_171419_(5.0F, 13.5F, 3.0F));

		left_pants.m_171599_("left_shoe", CubeListBuilder.m_171558_().m_171514_(72, 57).m_171480_().m_171488_(-3.5F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)).m_171555_(false)
				, PartPose.m_171419_(0.0F, 5.0F, -1.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(100, 42).m_171488_(-2.75F, -2.0F, -3.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(-5.0F, 13.5F, 3.0F));

		right_leg.m_171599_("right_foot", CubeListBuilder.m_171558_().m_171514_(100, 57).m_171488_(-2.5F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				, PartPose.m_171419_(0.0F, 5.0F, -1.0F));

		PartDefinition right_pants = partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_().m_171514_(72, 42).m_171488_(-2.75F, -2.0F, -3.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.5F))
				, PartPose.m_171419_(-5.0F, 13.5F, 3.0F));

		right_pants.m_171599_("right_shoe", CubeListBuilder.m_171558_().m_171514_(72, 57).m_171488_(-2.5F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.5F))
				, PartPose.m_171419_(0.0F, 5.0F, -1.0F));
		// Every m_171514_ offset above must fit inside this 128 by 128 texture size.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// super runs first so bodys has the last word; calling bodys before super would let the
		// parent's values stand.
		super.m_6973_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		this.bodys();
	}

	// Resets the part positions after the humanoid animation has run
	private void bodys() {

			// Every call writes fixed values, so whatever super.m_6973_ put in these fields never
			// survives, whatever the entity is doing.
			this.head.f_104200_ = 0.0F;
			this.head.f_104201_ = -9.5F;
			this.head.f_104202_ = 0.0F;

			// hat gets the head's numbers, keeping the overlay on the head; the same pairing holds
			// for jacket, sleeves and pants below.
			this.hat.f_104200_ = 0.0F;
			this.hat.f_104201_ = -9.5F;
			this.hat.f_104202_ = 0.0F;

			this.body.f_104200_ = 0.0F;
			this.body.f_104201_ = 1.0F;
			this.body.f_104202_ = 0.0F;

			this.jacket.f_104200_ = 0.0F;
			this.jacket.f_104201_ = 1.0F;
			this.jacket.f_104202_ = 0.0F;

			// Arms get ±8, -8, 0, against ±8, -5.5, 4 in createBodyLayer.
			this.left_arm.f_104200_ = 8.0F;
			this.left_arm.f_104201_ = -8.0F;
			this.left_arm.f_104202_ = 0.0F;

			this.left_sleeve.f_104200_ = 8.0F;
			this.left_sleeve.f_104201_ = -8.0F;
			this.left_sleeve.f_104202_ = 0.0F;

			this.right_arm.f_104200_ = -8.0F;
			this.right_arm.f_104201_ = -8.0F;
			this.right_arm.f_104202_ = 0.0F;

			this.right_sleeve.f_104200_ = -8.0F;
			this.right_sleeve.f_104201_ = -8.0F;
			this.right_sleeve.f_104202_ = 0.0F;

			// Legs get ±5, 14, -1, where createBodyLayer gave ±5, 13.5, 3; feet and shoes follow
			// as children.
			this.left_leg.f_104200_ = 5.0F;
			this.left_leg.f_104201_ = 14.0F;
			this.left_leg.f_104202_ = -1.0F;

			this.left_pants.f_104200_ = 5.0F;
			this.left_pants.f_104201_ = 14.0F;
			this.left_pants.f_104202_ = -1.0F;

			this.right_leg.f_104200_ = -5.0F;
			this.right_leg.f_104201_ = 14.0F;
			this.right_leg.f_104202_ = -1.0F;

			// Last of the twelve; a part added to the constructor needs matching lines here, or it
			// keeps whatever super set.
			this.right_pants.f_104200_ = -5.0F;
			this.right_pants.f_104201_ = 14.0F;
			this.right_pants.f_104202_ = -1.0F;
	}
}
