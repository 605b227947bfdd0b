/*
 * Builds and animates the 3D model for a FlamoarEntity. createBodyLayer lays out a part tree on a
 * 128 by 128 texture: a head with a face and two horns, a body with a cloak, two arms that each
 * carry a fire group and a hand, and a leg with a lower piece. The constructor takes the baked
 * root and keeps the parts it moves directly. Each frame, m_6973_ first runs a pass over every
 * part, then sets the head's look angles, walking motion and keyed animations from the entity's
 * animation states. m_6002_ moves a PoseStack through an arm and then its hand so a held item
 * follows the limb.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.FlamoarAnimation;
import com.braviren.jerotesvillage.entity.Neutral.FlamoarEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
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
import net.minecraft.world.entity.HumanoidArm;

/**
 * T is bounded by FlamoarEntity so m_6973_ can read that entity's animation-state fields directly.
 */
public class Modelflamoar<T extends FlamoarEntity> extends HierarchicalModel<T> implements ArmedModel {
	/**
	 * Key with namespace jerotesvillage, path flamoar and layer main; any lookup of this mesh has
	 * to use this exact key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "flamoar"), "main");
	/**
	 * Root of the whole part tree; m_142109_ returns it and m_6973_ reaches every part through it.
	 */
	private final ModelPart root;
	/**
	 * Only the head, arms and hands get fields; the face, horns, body, fires and leg are moved
	 * only through the root's traversal in m_6973_.
	 */
	private final ModelPart head;
	private final ModelPart left_arm;
	private final ModelPart left_hand;
	private final ModelPart right_arm;
	private final ModelPart right_hand;
	
	/**
	 * The names passed here must match those given in createBodyLayer. The hands are looked up
	 * under their arms rather than the root, because createBodyLayer attaches them there.
	 */
	public Modelflamoar(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.left_arm = root.m_171324_("left_arm");
		this.left_hand = left_arm.m_171324_("left_hand");
		this.right_arm = root.m_171324_("right_arm");
		this.right_hand = right_arm.m_171324_("right_hand");
	}
	
	/**
	 * Coordinates are model units relative to each part's parent pivot, and rotations are in
	 * radians, e.g. 1.4835 is about 85 degrees and 0.6545 about 37.5 degrees.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		
		// The same 8x8x8 box is added three times with CubeDeformation 0, 0.5 and 0.75, each with
		// its own texture offset, so the shells stack around one shape. A wider 10x10x3 box is
		// added behind them.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().
				m_171514_(0, 0).m_171488_(-4.0F, -6.9375F, -3.185F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 0).m_171488_(-4.0F, -6.9375F, -3.185F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F))
				.m_171514_(64, 0).m_171488_(-4.0F, -6.9375F, -3.185F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.75F))
				.m_171514_(50, 74).m_171488_(-5.0F, -8.1875F, -3.945F, 10.0F, 10.0F, 3.0F, new CubeDeformation(0.0F)), 
				PartPose.m_171419_(0.0F, -8.0625F, 1.185F));
		
		// The face is a flat plane, depth 0. Its four horn_r children are also flat 4x11 planes,
		// angled in pairs at plus or minus 1.4835 and 0.6545 radians about the vertical axis.
		PartDefinition face = head.m_171599_("face", CubeListBuilder.m_171558_().
				m_171514_(56, 58).m_171488_(-7.6F, -4.7F, -0.8901F, 16.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), 
				PartPose.m_171419_(-0.4F, -5.2375F, -2.5449F));
		
		face.m_171599_("horn_r1", CubeListBuilder.m_171558_().
				m_171514_(68, 58).m_171488_(0.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), 
				PartPose.m_171423_(4.4F, 0.8F, -0.8901F, 0.0F, 1.4835F, 0.0F));
		
		face.m_171599_("horn_r2", CubeListBuilder.m_171558_().
				m_171514_(68, 58).m_171488_(0.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F)), 
				PartPose.m_171423_(4.4F, -1.2F, 2.1099F, 0.0F, -0.6545F, 0.0F));
		
		face.m_171599_("horn_r3", CubeListBuilder.m_171558_().
				m_171480_().m_171514_(52, 58).m_171488_(-4.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171555_(false), 
				PartPose.m_171423_(-4.6F, -1.2F, 2.1099F, 0.0F, 0.6545F, 0.0F));
		
		face.m_171599_("horn_r4", CubeListBuilder.m_171558_().
				m_171480_().m_171514_(52, 58).m_171488_(-4.0F, -5.5F, 0.0F, 4.0F, 11.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171555_(false), 
				PartPose.m_171423_(-4.6F, 0.8F, -0.8901F, 0.0F, -1.4835F, 0.0F));
		
		// The horn group has no cubes of its own and serves as a shared pivot, offset (0, -7.9375,
		// -0.185) from the head, for the two horn strips.
		PartDefinition horn = head.m_171599_("horn", CubeListBuilder.m_171558_(), 
				PartPose.m_171419_(0.0F, -7.9375F, -0.185F));
		
		// left_horn and right_horn use identical 1x1x1 cube lists and differ only in their pose, x
		// = 4.5 versus -4.5. An edit to one should usually be copied to the other to keep them
		// matched.
		horn.m_171599_("left_horn", CubeListBuilder.m_171558_().
				m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -4.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 2).m_171488_(-0.5F, 0.7F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, 2.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 2).m_171488_(-0.5F, 0.7F, -2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-0.5F, 0.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 2).m_171488_(-0.5F, -0.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, -0.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-0.5F, -0.3F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(4, 0).m_171488_(-0.5F, -5.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-0.5F, -1.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 2).m_171488_(-0.5F, -1.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 2).m_171488_(-0.5F, -2.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, -1.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, 0.7F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 6).m_171488_(-0.5F, -2.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 6).m_171488_(-0.5F, -3.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(4, 0).m_171488_(-0.5F, -4.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), 
				PartPose.m_171419_(4.5F, -0.7F, 2.35F));
		
		horn.m_171599_("right_horn", CubeListBuilder.m_171558_().
				m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -4.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 2).m_171488_(-0.5F, 0.7F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, 1.7F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, 2.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 2).m_171488_(-0.5F, 0.7F, -2.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-0.5F, 0.7F, -3.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 2).m_171488_(-0.5F, -0.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, -0.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-0.5F, -0.3F, -1.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(4, 0).m_171488_(-0.5F, -5.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-0.5F, -1.3F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 2).m_171488_(-0.5F, -1.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 2).m_171488_(-0.5F, -2.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, -1.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 4).m_171488_(-0.5F, 0.7F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 6).m_171488_(-0.5F, -2.3F, 0.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 6).m_171488_(-0.5F, -3.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(4, 0).m_171488_(-0.5F, -4.3F, 1.9F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), 
				PartPose.m_171419_(-4.5F, -0.7F, 2.35F));
		
		// Like the head, the body repeats its boxes with small CubeDeformation values (0.15, 0.25)
		// to layer extra textured shells over the base box.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().
				m_171514_(0, 16).m_171488_(-8.0F, -7.7F, -4.1F, 16.0F, 9.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(48, 16).m_171488_(-8.0F, -7.7F, -4.1F, 16.0F, 9.0F, 8.0F, new CubeDeformation(0.15F))
				.m_171514_(0, 68).m_171488_(-8.0F, -7.7F, -4.6F, 16.0F, 13.0F, 9.0F, new CubeDeformation(0.25F))
				.m_171514_(0, 33).m_171488_(-7.0F, 1.3F, -3.35F, 14.0F, 5.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(42, 33).m_171488_(-7.0F, 1.3F, -3.35F, 14.0F, 5.0F, 7.0F, new CubeDeformation(0.15F)), 
				PartPose.m_171419_(0.0F, -0.3F, 2.1F));
		
		body.m_171599_("cloak", CubeListBuilder.m_171558_().
				m_171514_(100, 87).m_171488_(-7.0F, -0.5F, 0.0F, 14.0F, 17.0F, 0.0F, new CubeDeformation(0.0F)), 
				PartPose.m_171419_(0.0F, 1.8F, 4.4F));
		
		// left_arm is pivoted at x = 8 and its boxes start at x = 0 and extend outward. right_arm,
		// pivoted at x = -8, uses boxes starting at -6 to mirror it.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().
				m_171480_().m_171514_(102, 26).m_171488_(0.0F, -1.0F, -2.0F, 6.0F, 13.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171555_(false).m_171514_(100, 12).m_171480_().m_171488_(-0.5F, -2.0F, -2.0F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.5F))
				.m_171555_(false).m_171514_(104, 0).m_171480_().m_171488_(-1.5F, -3.5F, -1.0F, 7.0F, 7.0F, 5.0F, new CubeDeformation(0.55F))
				.m_171555_(false), 
				PartPose.m_171419_(8.0F, -6.0F, 0.0F));
		
		// Each flame child sits at y = -22.5 inside this group, which is at y = 16.5. The net
		// offset is 16.5 - 22.5 = -6, so the flames sit 6 units above the arm pivot. With x
		// offsets 4, 6 and 8 added to -3.5, they land at arm-space x 0.5, 2.5 and 4.5.
		PartDefinition left_fire = left_arm.m_171599_("left_fire", CubeListBuilder.m_171558_(), PartPose.m_171419_(-3.5F, 16.5F, -1.0F));
		
		left_fire.m_171599_("fire_r1", CubeListBuilder.m_171558_().
				m_171480_().m_171514_(61, 40).m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171555_(false), 
				PartPose.m_171423_(4.0F, -22.5F, 2.5F, 0.0F, 0.1309F, 0.0F));
		
		left_fire.m_171599_("fire_r2", CubeListBuilder.m_171558_().
				m_171480_().m_171514_(71, 40).m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171555_(false), 
				PartPose.m_171423_(6.0F, -22.5F, 2.5F, 0.0F, -0.2618F, 0.0F));
		
		left_fire.m_171599_("fire_r3", CubeListBuilder.m_171558_().
				m_171480_().m_171514_(81, 40).m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171555_(false), 
				PartPose.m_171423_(8.0F, -22.5F, 2.5F, -0.0479F, -0.2129F, 0.2233F));
				
		// left_hand is defined as a child of left_arm, so it moves with the arm. Its pivot (3, 12,
		// 0) is added to the arm's (8, -6, 0), giving (11, 6, 0) from the root.
		left_arm.m_171599_("left_hand", CubeListBuilder.m_171558_().
				m_171480_().m_171514_(102, 67).m_171488_(-3.0F, 0.0F, -2.0F, 6.0F, 13.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171555_(false).m_171514_(102, 46).m_171480_().m_171488_(-3.0F, -5.0F, -2.0F, 6.0F, 14.0F, 7.0F, new CubeDeformation(0.75F))
				.m_171555_(false) , 
				PartPose.m_171419_(3.0F, 12.0F, 0.0F));
		
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().
				m_171514_(102, 26).m_171488_(-6.0F, -1.0F, -2.0F, 6.0F, 13.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(100, 12).m_171488_(-6.5F, -2.0F, -2.0F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.5F))
				.m_171514_(104, 0).m_171488_(-5.5F, -3.5F, -1.0F, 7.0F, 7.0F, 5.0F, new CubeDeformation(0.55F)), 
				PartPose.m_171419_(-8.0F, -6.0F, 0.0F));
		
		// Group x is -8.5 against the left's -3.5. With the same child offsets 4, 6 and 8, the
		// flames land at arm-space x -4.5, -2.5 and -0.5, mirroring the left side. The texture
		// offsets and angles are also in reverse order.
		PartDefinition right_fire = right_arm.m_171599_("right_fire", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.5F, 16.5F, -1.0F));
		
		right_fire.m_171599_("fire_r4", CubeListBuilder.m_171558_().
				m_171480_().m_171514_(81, 40).m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171555_(false), 
				PartPose.m_171423_(4.0F, -22.5F, 2.5F, -0.0479F, 0.2129F, -0.2233F));
		
		right_fire.m_171599_("fire_r5", CubeListBuilder.m_171558_().
				m_171480_().m_171514_(71, 40).m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171555_(false), 
				PartPose.m_171423_(6.0F, -22.5F, 2.5F, 0.0F, 0.2618F, 0.0F));
		
		right_fire.m_171599_("fire_r6", CubeListBuilder.m_171558_().
				m_171480_().m_171514_(61, 40).m_171488_(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171555_(false), 
				PartPose.m_171423_(8.0F, -22.5F, 2.5F, 0.0F, -0.1309F, 0.0F));
		
		// Same layout as left_hand, mirrored at x = -3.0. m_6002_ reaches it through right_hand.
		right_arm.m_171599_("right_hand", CubeListBuilder.m_171558_().
				m_171514_(102, 67).m_171488_(-3.0F, 0.0F, -2.0F, 6.0F, 13.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(102, 46).m_171488_(-3.0F, -5.0F, -2.0F, 6.0F, 14.0F, 7.0F, new CubeDeformation(0.75F)), 
				PartPose.m_171419_(-3.0F, 12.0F, 0.0F));
		
		// The lower piece leg2 hangs from leg at (0, 6.5, 0.25), so it moves with leg whenever leg
		// is posed.
		PartDefinition leg = partdefinition.m_171599_("leg", CubeListBuilder.m_171558_().
				m_171514_(0, 45).m_171488_(-5.0F, 1.0F, -3.5F, 10.0F, 6.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(34, 45).m_171488_(-5.0F, 1.0F, -3.5F, 10.0F, 6.0F, 7.0F, new CubeDeformation(0.15F)), 
				PartPose.m_171419_(0.0F, 5.0F, 2.25F));
		
		leg.m_171599_("leg2", CubeListBuilder.m_171558_().
				m_171514_(0, 58).m_171488_(-4.0F, 0.5F, -2.5F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(26, 58).m_171488_(-4.0F, 0.5F, -2.5F, 8.0F, 5.0F, 5.0F, new CubeDeformation(0.15F)), 
				PartPose.m_171419_(0.0F, 6.5F, 0.25F));
		
		// The 128 by 128 size is what all the texture offsets above are laid out for. The largest
		// offsets, such as 102 with a box that is 26 texels wide, reach exactly 128.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
	
	
	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6973_(T flamoar, float animationPosition,
			float animationSpeed, float animationBobbing,
			float headRotY, float headRotX) {
		// m_233569_ runs on every part listed by the root before any angle is set below. The head
		// and animation writes that follow must come after it.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The incoming look angles are in degrees and are multiplied by pi/180. For example,
		// headRotY = 90 gives about 1.5708 radians.
		this.head.f_104204_ = headRotY * ((float)Math.PI / 180F);
		this.head.f_104203_ = headRotX * ((float)Math.PI / 180F);
		// The walk animation is driven by the limb-swing position and speed. The trailing 1.5f and
		// 2f constants are passed as they stand.
		this.m_267799_(FlamoarAnimation.WALK, animationPosition, animationSpeed, 1.5f, 2f);
		
		// Each state is paired with its keyframe set and timed by animationBobbing. The calls run
		// in order, so for a bone touched by several running animations, later entries such as
		// DEATH are applied after earlier ones.
		this.m_233381_(flamoar.idleAnimationState, FlamoarAnimation.IDLE, animationBobbing);
		this.m_233381_(flamoar.attack1AnimationState, FlamoarAnimation.ATTACK1, animationBobbing);
		this.m_233381_(flamoar.attack2AnimationState, FlamoarAnimation.ATTACK2, animationBobbing);
		this.m_233381_(flamoar.attack3AnimationState, FlamoarAnimation.ATTACK3, animationBobbing);
		this.m_233381_(flamoar.deadAnimationState, FlamoarAnimation.DEATH, animationBobbing);
	}
	
	@Override
	public void m_6002_(HumanoidArm humanoidArm, PoseStack poseStack) {
		// The arm's transform is applied before the hand's. The hand's pose is relative to the arm
		// it belongs to, so reversing the order would place items at the wrong spot.
		this.getArm(humanoidArm).m_104299_(poseStack);
		this.getHand(humanoidArm).m_104299_(poseStack);
	}
	/**
	 * Any value other than HumanoidArm.LEFT, including null since the test uses ==, selects the
	 * right arm.
	 */
	protected ModelPart getArm(HumanoidArm humanoidArm) {
		return humanoidArm == HumanoidArm.LEFT ? this.left_arm : this.right_arm;
	}
	/**
	 * Mirrors getArm, so the arm and hand returned for one HumanoidArm always belong to the same
	 * side.
	 */
	protected ModelPart getHand(HumanoidArm humanoidArm) {
		return humanoidArm == HumanoidArm.LEFT ? this.left_hand : this.right_hand;
	}
}
