/*
 * Builds the mesh for ChibaoEntity and poses it from that entity's state. createBodyLayer defines
 * every part on a 128 by 128 texture, and the constructor looks up the twelve top-level parts by
 * the same names. m_6973_ runs in a fixed order: it first calls m_233569_ on every part, then sets
 * the head angles and walk or run motion, then plays keyframe animations, then applies the
 * item-specific arm poses (bow, crossbow, spear, shield). Finally it hands each outer-layer part
 * its base part. Later steps write absolute angles over earlier ones, so reordering them changes
 * which pose wins.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.item.ItemTwoHanded;
import com.braviren.braviren.item.BravirenItemThrownSpearUse;
import com.braviren.jerotesvillage.client.animation.ChibaoAnimation;
import com.braviren.jerotesvillage.entity.Humanoid.ChibaoEntity;

import net.minecraft.client.model.AnimationUtils;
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;

/**
 * Builds on Modelspecial_action, which supplies the f_102811_ and f_102812_ parts and the animate
 * and animateWalk helpers used below. The type bound lets m_6973_ read ChibaoEntity's animation
 * states and its shield and crossbow queries without casting.
 */
public class Modelchibao<T extends ChibaoEntity> extends Modelspecial_action<T> {
	/**
	 * Pairs the jerotesvillage:chibao location with the layer name main to identify this mesh.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "chibao"), "main");
	/**
	 * Each field holds the root child of the same name; the outer-layer fields (hat, jacket,
	 * sleeves, pants) are passed to m_104315_ with their base part at the end of m_6973_.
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
	/**
	 * Every string looked up here must match a name given in createBodyLayer. The ear and cloak
	 * parts are not fetched, and neither are the nested hand, glove, foot and shoe parts, so the
	 * nested ones move only through their parents.
	 */
	public Modelchibao(ModelPart root) {
		super(root);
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
		// ear and cloak get an empty cube list and the default pose, so they exist by name with no
		// geometry; nothing in this class reads them.
		partdefinition.m_171599_("ear", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.f_171404_);
		// The head has two cubes on one pivot: the 12x9x8 box and a wider 14x9x3 box set slightly
		// forward at z -5.25, each with its own texture offset.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -9.0F, -5.0F, 12.0F, 9.0F, 8.0F, new CubeDeformation(0F))
				.m_171514_(0,65).m_171488_(-7.0F, -9.0F, -5.25F, 14.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.5F, 2.0F));
		// Same box and pivot as head, but inflated by 0.1 and textured from (40,111), so it draws
		// just outside the head surface.
		partdefinition.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(40, 111).m_171488_(-6.0F, -9.0F, -5.0F, 12.0F, 9.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, -1.5F, 2.0F));
		// The main body box spans y -0.5 to 22.5 from a pivot at y -8. Two inflated bands overlay
		// it at y 6.5 to 12.5 and 12.75 to 21.75.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-8.0F, -0.5F, -4.0F, 16.0F, 23.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(0,77).m_171488_(-8.0F, 6.5F, -4.0F, 16.0F, 6.0F, 4.0F, new CubeDeformation(0.25F))
				.m_171514_(0, 48).m_171488_(-8.0F, 12.75F, -4.25F, 16.0F, 9.0F, 8.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, -8.0F, 3.75F));
		// The jacket matches the body box size but starts at y 0 rather than -0.5 and is inflated
		// by 0.475, so it covers the body and its 0.25 and 0.2 bands.
		partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_()
				.m_171514_(80, 97).m_171488_(-8.0F, 0.0F, -4.0F, 16.0F, 23.0F, 8.0F, new CubeDeformation( 0.475F)), PartPose.m_171419_(0.0F, -8.0F, 3.75F));

		// Left limbs call m_171480_ before their cube and m_171555_(false) after it, which the
		// right limbs omit. Otherwise both sides share texture offsets, and the left boxes sit at
		// x 0..6 where the right ones sit at x -6..0.
		PartDefinition left_arm = partdefinition.m_171599_("left_arm",
				CubeListBuilder.m_171558_()
						.m_171514_(100, 0).m_171480_().m_171488_(0.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(8.0F, -5.5F, 4.0F));
		// The hand pivot at y 11.5 is the arm box's bottom edge (-2.5 + 14 = 11.5). The x offset
		// of 5 with a box from -5 to 1 lands at 0..6, matching the arm's width, so the hand hangs
		// from the arm's lower end and inherits every arm rotation.
		left_arm.m_171599_("left_hand",
				CubeListBuilder.m_171558_()
						.m_171514_(100, 22).m_171480_().m_171488_(-5.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(5.0F, 11.5F, 0.0F));
		// The sleeve and glove copy the arm and hand geometry and pivots, inflated by 0.1 and
		// textured from column 72 instead of 100.
		PartDefinition left_sleeve = partdefinition.m_171599_("left_sleeve",
				CubeListBuilder.m_171558_()
						.m_171514_(72, 0).m_171480_().m_171488_(0.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(8.0F, -5.5F, 4.0F));
		left_sleeve.m_171599_("left_glove",
				CubeListBuilder.m_171558_()
						.m_171514_(72, 22).m_171480_().m_171488_(-5.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(5.0F, 11.5F, 0.0F));
		PartDefinition right_arm = partdefinition.m_171599_("right_arm",
				CubeListBuilder.m_171558_()
						.m_171514_(100, 0).m_171488_(-6.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, -5.5F, 4.0F));
		// Mirrors the left hand: an offset of -5 with a box from -1 to 5 covers -6..0, the right
		// arm's width.
		right_arm.m_171599_("right_hand",
				CubeListBuilder.m_171558_()
						.m_171514_(100, 22).m_171488_(-1.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 11.5F, 0.0F));
		PartDefinition right_sleeve = partdefinition.m_171599_("right_sleeve",
				CubeListBuilder.m_171558_()
						.m_171514_(72, 0).m_171488_(-6.0F, -2.5F, -4.0F, 6.0F, 14.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-8.0F, -5.5F, 4.0F));
		right_sleeve.m_171599_("right_glove",
				CubeListBuilder.m_171558_()
						.m_171514_(72, 22).m_171488_(-1.0F, 0.0F, -4.0F, 6.0F, 12.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-5.0F, 11.5F, 0.0F));

		// The leg box spans y -2 to 5 from a pivot at (5, 13.5, 4). The foot pivot at y 5
		// therefore starts at the leg box's bottom, set back 2 in z.
		PartDefinition left_leg = partdefinition.m_171599_("left_leg",
				CubeListBuilder.m_171558_()
						.m_171514_(100, 42).m_171480_()
						.m_171488_(-3.25F, -2.0F, -4.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(5.0F, 13.5F, 4.0F));
		left_leg.m_171599_("left_foot",
				CubeListBuilder.m_171558_()
						.m_171514_(100, 57).m_171480_().m_171488_(-3.25F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 5.0F, -2.0F));
		// The pants and shoe repeat the leg and foot boxes and pivots with 0.1 inflation and
		// texture column 72.
		PartDefinition left_pants = partdefinition.m_171599_("left_pants",
				CubeListBuilder.m_171558_()
						.m_171514_(72, 42).m_171480_()
						.m_171488_(-3.25F, -2.0F, -4.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(5.0F, 13.5F, 4.0F));
		left_pants.m_171599_("left_shoe",
				CubeListBuilder.m_171558_()
						.m_171514_(72, 57).m_171480_().m_171488_(-3.25F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171419_(0.0F, 5.0F, -2.0F));
		PartDefinition right_leg = partdefinition.m_171599_("right_leg",
				CubeListBuilder.m_171558_()
						.m_171514_(100, 42)
						.m_171488_(-2.75F, -2.0F, -4.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 13.5F, 4.0F));
		right_leg.m_171599_("right_foot",
				CubeListBuilder.m_171558_()
						.m_171514_(100, 57).m_171488_(-2.75F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 5.0F, -2.0F));
		PartDefinition right_pants = partdefinition.m_171599_("right_pants",
				CubeListBuilder.m_171558_()
						.m_171514_(72, 42)
						.m_171488_(-2.75F, -2.0F, -4.5F, 6.0F, 7.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-5.0F, 13.5F, 4.0F));
		right_pants.m_171599_("right_shoe",
				CubeListBuilder.m_171558_()
						.m_171514_(72, 57).m_171488_(-2.75F, -2.0F, -2.25F, 6.0F, 8.0F, 8.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(0.0F, 5.0F, -2.0F));
		// Texture size 128 by 128; every texture offset used above, such as the hat at (40,111),
		// must fit in it.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T chibaoEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs m_233569_ over every part before any angle is written. Relative edits later, such
		// as the head's -= 3, act on the value left by this pass rather than on the previous
		// call's result.
		this.root().m_171331_().forEach(ModelPart::m_233569_);
		ItemStack itemstack = chibaoEntity.m_21205_();
		ItemStack itemstack1 = chibaoEntity.m_21206_();
		// right is the negation of m_21526_. When true, f_102811_ is mainHand; otherwise the two
		// swap, so code written against mainHand and offHand follows the entity's handedness.
		boolean right = !chibaoEntity.m_21526_();
		ModelPart mainHand, offHand;
		if (right) {
			mainHand = this.f_102811_;
			offHand = this.f_102812_;
		} else {
			mainHand = this.f_102812_;
			offHand = this.f_102811_;
		}
		// Degrees to radians: a netHeadYaw of 45 gives about 0.785.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// Lowers the head by 3 on f_104201_ only when m_6162_ is true.
		if (chibaoEntity.m_6162_()) {
			this.head.f_104201_ -= 3;
		}
		// Picks RUN while m_5912_ is true and WALK otherwise, both with scale factors 2 and 2.
		if (chibaoEntity.m_5912_()) {
			this.animateWalk(ChibaoAnimation.RUN, limbSwing, limbSwingAmount, 2f, 2f);
		} else {
			this.animateWalk(ChibaoAnimation.WALK, limbSwing, limbSwingAmount, 2f, 2f);
		}
		// When the stack from m_21211_ holds a bow, clears the yaw and pitch the walk or run
		// animation put on both arms.
		if (chibaoEntity.m_21211_().m_41720_() instanceof BowItem) {
			this.f_102811_.f_104204_ = 0.0F;
			this.f_102812_.f_104204_ = 0.0F;
			this.f_102811_.f_104203_ = 0.0F;
			this.f_102812_.f_104203_ = 0.0F;
		}
		this.animate(chibaoEntity.idleAnimationState, ChibaoAnimation.IDLE, ageInTicks);
		this.animate(chibaoEntity.sneakAnimationState, ChibaoAnimation.SHIFT, ageInTicks);
		// With right true, attacks play ATTACK1. Otherwise they play ATTACK2, and the two throw
		// states swap clips so the throw is mirrored; the item attack uses ITEMATTACK1 either way.
		if (right) {
			this.animate(chibaoEntity.attackAnimationState, ChibaoAnimation.ATTACK1, ageInTicks);
			this.animate(chibaoEntity.itemAttackAnimationState, ChibaoAnimation.ITEMATTACK1, ageInTicks);
			this.animate(chibaoEntity.throw1AnimationState, ChibaoAnimation.THROW1, ageInTicks);
			this.animate(chibaoEntity.throw2AnimationState, ChibaoAnimation.THROW2, ageInTicks);
		} else {
			this.animate(chibaoEntity.attackAnimationState, ChibaoAnimation.ATTACK2, ageInTicks);
			this.animate(chibaoEntity.itemAttackAnimationState, ChibaoAnimation.ITEMATTACK1, ageInTicks);
			this.animate(chibaoEntity.throw1AnimationState, ChibaoAnimation.THROW2, ageInTicks);
			this.animate(chibaoEntity.throw2AnimationState, ChibaoAnimation.THROW1, ageInTicks);
		}
		// use starts as the main-hand stack. It switches to the off-hand stack when the main-hand
		// stack is empty or a melee weapon and the off-hand one is not empty. The later use !=
		// itemstack tests compare by reference to see whether that switch happened.
		ItemStack use = chibaoEntity.m_21205_();
		if (chibaoEntity.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(chibaoEntity.m_21205_())) {
			if(!chibaoEntity.m_21206_().m_41619_()){
				use = chibaoEntity.m_21206_();
			}
		}
		// Main-hand bow aiming: both arms get pitch -π/2 plus head pitch. The arm opposite the bow
		// arm swings further. Example with head yaw 0.2 and f_102811_ as bow arm: f_102811_ yaw
		// 0.1, f_102812_ yaw 0.7.
		if (chibaoEntity.m_5912_()) {
			if (itemstack.m_41720_() instanceof BowItem) {
				if(mainHand == this.f_102811_){
					this.f_102811_.f_104204_ = -0.1F + this.head.f_104204_;
					this.f_102812_.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
				} else {
					this.f_102811_.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
					this.f_102812_.f_104204_ = 0.1F + this.head.f_104204_;
				}
				this.f_102811_.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
				this.f_102812_.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
			} else if (itemstack1.m_41720_() instanceof BowItem && use != itemstack && chibaoEntity.m_7655_() == InteractionHand.OFF_HAND) {
				if (mainHand == this.f_102812_) {
					this.f_102811_.f_104204_ = -0.1F + this.head.f_104204_;
					this.f_102812_.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
				} else {
					this.f_102811_.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
					this.f_102812_.f_104204_ = 0.1F + this.head.f_104204_;
				}

				this.f_102811_.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
				this.f_102812_.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
			}
		}
		if (chibaoEntity.m_5912_()) {
			// Charging picks m_102086_, holding picks m_102097_. The last argument is !m_21526_
			// for a main-hand crossbow and m_21526_ for an off-hand one, flipping the side.
			if (itemstack.m_41720_() instanceof CrossbowItem) {
				if (chibaoEntity.isChargingCrossbow()) {
					AnimationUtils.m_102086_(this.f_102811_, this.f_102812_, chibaoEntity, !chibaoEntity.m_21526_());
				} else {
					AnimationUtils.m_102097_(this.f_102811_, this.f_102812_, this.head, !chibaoEntity.m_21526_());
				}

			} else if (itemstack1.m_41720_() instanceof CrossbowItem && use != itemstack) {
				if (chibaoEntity.isChargingCrossbow()) {
					AnimationUtils.m_102086_(this.f_102811_, this.f_102812_, chibaoEntity, chibaoEntity.m_21526_());
				} else {
					AnimationUtils.m_102097_(this.f_102811_, this.f_102812_, this.head, chibaoEntity.m_21526_());
				}

			}
		}

		// The main-hand spear or trident is checked first; the off-hand case runs only when the
		// main hand has neither and use switched. A Braviren thrown spear supplies its own pose,
		// with the arm arguments swapped for the off hand.
		if (InventoryEntity.isRangeSpear(itemstack) || itemstack.m_41720_() instanceof TridentItem) {
			if (chibaoEntity.m_6117_() && chibaoEntity.m_21211_().m_41720_() instanceof BravirenItemThrownSpearUse bravirenItemThrownSpearUse && bravirenItemThrownSpearUse.isBravirenThrownSpear()) {
				bravirenItemThrownSpearUse.BravirenNormalThrownSpearAnim(mainHand, offHand, this.head, true);
			} else if (chibaoEntity.m_6117_() && chibaoEntity.m_21211_().m_41720_() instanceof TridentItem) {
				// Trident wind-up halves the current pitch and subtracts π: a pitch of 0.4 becomes
				// 0.2 - 3.14159 = -2.94159, raising the arm overhead.
				mainHand.f_104203_ = mainHand.f_104203_ * 0.5F - (float)Math.PI;
				mainHand.f_104204_ = 0.0F;
			}
		} else if ((InventoryEntity.isRangeSpear(itemstack1) || itemstack1.m_41720_() instanceof TridentItem) && use != itemstack) {
			if (chibaoEntity.m_6117_() && chibaoEntity.m_21211_().m_41720_() instanceof BravirenItemThrownSpearUse bravirenItemThrownSpearUse && bravirenItemThrownSpearUse.isBravirenThrownSpear()) {
				bravirenItemThrownSpearUse.BravirenNormalThrownSpearAnim(offHand, mainHand, this.head, true);
			} else if (chibaoEntity.m_6117_() && chibaoEntity.m_21211_().m_41720_() instanceof TridentItem) {
				offHand.f_104203_ = offHand.f_104203_ * 0.5F - (float)Math.PI;
				offHand.f_104204_ = 0.0F;
			}
		}

		// Four blocking cases, and only the first match applies: an off-hand shield, then a
		// main-hand shield, each gated by shieldCanUse and notBowCrossbow. Every call passes flag
		// false.
		if (chibaoEntity.m_5912_()) {
				if(chibaoEntity.shieldCanUse()
						&& chibaoEntity.notBowCrossbow(chibaoEntity, InteractionHand.MAIN_HAND)
						&& chibaoEntity.m_21206_().m_41720_() instanceof ShieldItem
						&& chibaoEntity.m_6117_()
						&& chibaoEntity.m_21211_().m_41720_() instanceof ShieldItem){
					m_307799_(offHand, false);
				}else if (chibaoEntity.shieldCanUse()
						&& chibaoEntity.notBowCrossbow(chibaoEntity, InteractionHand.OFF_HAND)
						&& chibaoEntity.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ShieldItem
						&& chibaoEntity.m_6117_()
						&& chibaoEntity.m_21211_().m_41720_() instanceof ShieldItem){
					m_307799_(mainHand, false);
				}else if(chibaoEntity.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ItemTwoHanded
						&& (((ItemTwoHanded) chibaoEntity.m_21120_(InteractionHand.MAIN_HAND).m_41720_()).canBlock()
						&& chibaoEntity.m_21206_().m_41619_()
						&& chibaoEntity.m_6117_()
						&& chibaoEntity.m_21211_().m_41720_() instanceof ItemTwoHanded
						&& chibaoEntity.f_20921_ <= 0)){
					m_307799_(mainHand, false);
				}else if (chibaoEntity.m_21206_().m_41720_() instanceof ItemTwoHanded
						&& (((ItemTwoHanded) chibaoEntity.m_21206_().m_41720_()).canBlock()
						&& chibaoEntity.m_21120_(InteractionHand.MAIN_HAND).m_41619_()
						&& chibaoEntity.m_6117_()
						&& chibaoEntity.m_21211_().m_41720_() instanceof ItemTwoHanded
						&& chibaoEntity.f_20921_ <= 0)){
					m_307799_(offHand, false);
				}
		}

        // Runs after every pose step, so each overlay part receives its base part's final state.
        this.hat.m_104315_(this.head);
        this.jacket.m_104315_(this.body);
        this.left_sleeve.m_104315_(this.left_arm);
        this.right_sleeve.m_104315_(this.right_arm);
        this.left_pants.m_104315_(this.left_leg);
        this.right_pants.m_104315_(this.right_leg);
    }

	/**
	 * Halves the arm's pitch, subtracts 0.9424779 and adds head pitch clamped to
	 * -1.3962634..0.43633232. Example: arm pitch 0.4, head pitch 0.2 gives 0.2 - 0.9424779 + 0.2 =
	 * -0.5424779. Yaw is ±30° (0.5235988) plus head yaw clamped to the same ±0.5235988.
	 */
	public void m_307799_(ModelPart par1ModelRenderer, boolean flag) {
		if(par1ModelRenderer == this.f_102812_) {
			par1ModelRenderer.f_104203_ = par1ModelRenderer.f_104203_ * 0.5F - 0.9424779F + Mth.m_14036_(this.head.f_104203_, -1.3962634F, 0.43633232F);
			// With flag false, f_102812_ gets +30° and the other arm gets -30°. A head yaw of 1.0
			// clamps to 0.5235988, giving f_102812_ a yaw of 1.0471976.
			par1ModelRenderer.f_104204_ = (flag ? -30.0F : 30.0F) * ((float)Math.PI / 180F) + Mth.m_14036_(this.head.f_104204_, -0.5235988F, 0.5235988F);
		} else {
			par1ModelRenderer.f_104203_ = par1ModelRenderer.f_104203_ * 0.5F - 0.9424779F + Mth.m_14036_(this.head.f_104203_, -1.3962634F, 0.43633232F);
			par1ModelRenderer.f_104204_ = (flag ? 30.0F : -30.0F) * ((float)Math.PI / 180F) + Mth.m_14036_(this.head.f_104204_, -0.5235988F, 0.5235988F);
		}
	}
}
