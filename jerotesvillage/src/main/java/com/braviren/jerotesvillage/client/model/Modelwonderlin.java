/*
 * Builds the wonderlin's part tree and poses it every frame from the entity's state and held
 * items. createBodyLayer lays out the parts on a 64×64 texture, and the constructor keeps the
 * baked root and its head part. m_6973_ runs in a fixed order: keyframe animations, then arm
 * overrides for bows, crossbows, and javelins or tridents, then blocking poses, and last the
 * m_104315_ calls on the overlay parts. A later step overwrites angles written by an earlier one,
 * so this order decides which pose wins when several apply.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.item.ItemTwoHanded;
import com.braviren.braviren.item.BravirenItemThrownJavelinUse;
import com.braviren.jerotesvillage.client.animation.WonderlinAnimation;
import com.braviren.jerotesvillage.entity.Neutral.Wonderlin.BaseWonderlinEntity;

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
 * The bound to BaseWonderlinEntity is what lets m_6973_ read the animation states and flags such
 * as isWonderlinRush and isChargingCrossbow without casting.
 */
public class Modelwonderlin<T extends BaseWonderlinEntity> extends Modelspecial_action<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wonderlin"), "main");
	/**
	 * Kept because root() is overridden below to return exactly this part, and m_6973_ walks its
	 * descendants through root().
	 */
	private final ModelPart root;
	private final ModelPart head;

	public Modelwonderlin(ModelPart root) {
		super(root);
		this.root = root;
		// The part named "head" from createBodyLayer; m_6973_ writes its angles and then reads
		// them back to aim the arms and to shape the blocking pose.
		this.head = root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// These parts get no cubes and a PartPose.f_171404_ pose, so they exist in the tree by
		// name but add no geometry.
		partdefinition.m_171599_("ear", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

		// The 8×6×6 box appears twice: once plain at offset 0,0 and once at offset 28,0 with
		// CubeDeformation 0.5, so the second is drawn inflated around the first. The pivot at y 12
		// puts the head's base on top of the body.
		PartDefinition head = partdefinition.m_171599_("head",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -6.0F, -3.0F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(28, 0).m_171488_(-4.0F, -6.0F, -3.0F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.5F)),
				PartPose.m_171419_(0.0F, 12.0F, 0.0F));

		// The nose box spans z -2 to 0 from a pivot at z -3, the head's front face, so it sticks
		// out 2 units ahead of the face.
		head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -2.0F, -3.0F));

		// The pivots at x ±4 sit on the head's side faces, and each ear box grows outward from
		// there: 0 to 3 on the left, -3 to 0 on the right.
		head.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(24, 12).m_171488_(0.0F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(4.0F, -3.0F, 0.0F));

		head.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(24, 17).m_171488_(-3.0F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-4.0F, -3.0F, 0.0F));

		// With the pivot at y 12.5 and the box from -0.5 to 6.5, the body fills y 12 to 19. That
		// meets the head base at 12 and the leg tops at 19.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-2.5F, -0.5F, -1.5F, 5.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 12.5F, 0.0F));

		// Arm pivots at x ±2.5 match the body's half width, so the 2-wide arm boxes sit just
		// outside it: x 2.5 to 4.5 on the left and -4.5 to -2.5 on the right.
		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(16, 12).m_171488_(0.0F, -0.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(2.5F, 12.5F, 0.0F));

		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(16, 21).m_171488_(-2.0F, -0.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-2.5F, 12.5F, 0.0F));

		// The legs start at y 19, where the body ends, and are 5 tall, so the figure reaches y 24.
		// Pivots at ±1.25 keep the two 2-wide legs inside the body's 5-unit width.
		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(1.25F, 19.0F, 0.0F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(8, 22).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-1.25F, 19.0F, 0.0F));
		// Every texture offset above must fit this 64×64 size. For example, the inflated head at
		// 28,0 needs a strip 2×(6+8) = 28 wide, ending at u 56.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
	@Override
	public void m_6973_(T wonderlinEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This runs before any angle is written in this method. Later writes such as "angle × 0.5
		// − π" read the current value, so their result builds on whatever this call leaves on each
		// part.
		this.root().m_171331_().forEach(ModelPart::m_233569_);

		ItemStack itemstack = wonderlinEntity.m_21205_();
		ItemStack itemstack1 = wonderlinEntity.m_21206_();
		// arm is the main hand, arm1 the off hand
		ModelPart arm = wonderlinEntity.m_21526_() ? this.f_102812_ : this.f_102811_;
		ModelPart arm1 = !wonderlinEntity.m_21526_() ? this.f_102812_ : this.f_102811_;
		// Converts degrees to radians. A netHeadYaw of 90 gives about 1.5708. Both head values are
		// read again below for bow aiming and blocking.
		this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
		// The walk animation is skipped during a rush, so only the RUSH state below drives the
		// limbs then.
		if (!wonderlinEntity.isWonderlinRush()) {
			this.animateWalk(WonderlinAnimation.WALK, limbSwing, limbSwingAmount, 1.5f, 2f);
		}
		this.animate(wonderlinEntity.idleAnimationState, WonderlinAnimation.IDLE, ageInTicks);
		this.animate(wonderlinEntity.kickAnimationState, WonderlinAnimation.KICK, ageInTicks);
		this.animate(wonderlinEntity.pushAnimationState, WonderlinAnimation.PUSH, ageInTicks);
		this.animate(wonderlinEntity.rushAnimationState, WonderlinAnimation.RUSH, ageInTicks);
        // The same m_21526_ result that picks which part is arm also picks ATTACK1 or ATTACK2, so
        // the swing variant follows the side of the main-hand arm.
        if (!wonderlinEntity.m_21526_()) {
			this.animate(wonderlinEntity.attackAnimationState, WonderlinAnimation.ATTACK1, ageInTicks);
		}
		else {
			this.animate(wonderlinEntity.attackAnimationState, WonderlinAnimation.ATTACK2, ageInTicks);
		}

		// handItem moves to the off-hand stack only when the main hand fails m_41619_-or-melee and
		// the off hand is not m_41619_. Later "handItem != m_21205_()" tests compare by reference,
		// so the off-hand branches depend on this replacement having happened.
		ItemStack handItem = wonderlinEntity.m_21205_();
		if ((wonderlinEntity.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(wonderlinEntity.m_21205_())) && !wonderlinEntity.m_21206_().m_41619_()) { // check next hand item
			handItem = wonderlinEntity.m_21206_();
		}
		// Bow aiming needs both m_5912_ and a bow in the main hand. The arm on the bow side stays
		// near the head's yaw, while the other arm is turned 0.4 further.
		if (wonderlinEntity.m_5912_()) {
			if (itemstack.m_41720_() instanceof BowItem) {
				// With head yaw 0 and arm equal to f_102811_, f_102811_ gets -0.1 and f_102812_
				// gets 0.5. In the other branch they get -0.5 and 0.1.
				if (arm == this.f_102811_) {
					// arm = my hand
					this.f_102811_.f_104204_ = -0.1F + this.head.f_104204_;
					this.f_102812_.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
				} else {
					this.f_102811_.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
					this.f_102812_.f_104204_ = 0.1F + this.head.f_104204_;
				}

				// Both arms point forward. With head pitch 0 each gets -π/2, about -1.5708, and
				// any head pitch is added so the arms follow the look angle.
				this.f_102811_.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
				this.f_102812_.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
			} else if (itemstack1.m_41720_() instanceof BowItem && handItem != wonderlinEntity.m_21205_() && wonderlinEntity.m_7655_() == InteractionHand.OFF_HAND) {
				if (arm == this.f_102812_) {
					// arm = my hand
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

		// For a main-hand crossbow, the last argument to the AnimationUtils calls is the negation
		// of m_21526_(). The off-hand branch below passes it un-negated, which flips the side.
		if (wonderlinEntity.m_5912_()) {
			if (itemstack.m_41720_() instanceof CrossbowItem) {
				if (wonderlinEntity.isChargingCrossbow()) {
					AnimationUtils.m_102086_(this.f_102811_, this.f_102812_, wonderlinEntity, !wonderlinEntity.m_21526_());
				} else {
					AnimationUtils.m_102097_(this.f_102811_, this.f_102812_, this.head, !wonderlinEntity.m_21526_());
				}
			} else if (itemstack1.m_41720_() instanceof CrossbowItem && handItem != wonderlinEntity.m_21205_()) {
				if (wonderlinEntity.isChargingCrossbow()) {
					AnimationUtils.m_102086_(this.f_102811_, this.f_102812_, wonderlinEntity, wonderlinEntity.m_21526_());
				} else {
					AnimationUtils.m_102097_(this.f_102811_, this.f_102812_, this.head, wonderlinEntity.m_21526_());
				}
			}
		}

		// The thrown-item pose applies only while m_6117_() holds and m_21211_() is a matching
		// javelin or trident. A main-hand match here shuts out the off-hand branch.
		if (InventoryEntity.isRangeJavelin(itemstack) || itemstack.m_41720_() instanceof TridentItem) {
			if (wonderlinEntity.m_6117_()  && wonderlinEntity.m_21211_().m_41720_() instanceof BravirenItemThrownJavelinUse braviren && braviren.isBravirenThrownJavelin()) {
				braviren.BravirenNormalThrownJavelinAnim(arm, arm1, this.head, true);
			}
			else if (wonderlinEntity.m_6117_() && wonderlinEntity.m_21211_().m_41720_() instanceof TridentItem) {
				// The arm's pitch is halved and turned back by π, and its yaw is cleared. For
				// example, a pitch of 0.4 becomes 0.2 - 3.1416 = -2.9416.
				arm.f_104203_ = arm.f_104203_ * 0.5F - (float)Math.PI;
				arm.f_104204_ = 0.0F;
			}
		} else if ((InventoryEntity.isRangeJavelin(itemstack1) || itemstack1.m_41720_() instanceof TridentItem) && handItem != wonderlinEntity.m_21205_()) {
			if (wonderlinEntity.m_6117_() && wonderlinEntity.m_21211_().m_41720_() instanceof BravirenItemThrownJavelinUse braviren && braviren.isBravirenThrownJavelin()) {
				braviren.BravirenNormalThrownJavelinAnim(arm1, arm, this.head, true);
			} else if (wonderlinEntity.m_6117_() && wonderlinEntity.m_21211_().m_41720_() instanceof TridentItem) {
				arm1.f_104203_ = arm1.f_104203_ * 0.5F - (float)Math.PI;
				arm1.f_104204_ = 0.0F;
			}
		}
		// Only the first matching branch poses an arm. The order is: off-hand shield, main-hand
		// shield, main-hand two-handed, off-hand two-handed, then a spear in either hand.
		if (wonderlinEntity.m_5912_()) {
			if (wonderlinEntity.shieldCanUse()
					&& wonderlinEntity.notBowCrossbow(wonderlinEntity, InteractionHand.MAIN_HAND)
					&& wonderlinEntity.m_21206_().m_41720_() instanceof ShieldItem
					&& wonderlinEntity.m_6117_() && wonderlinEntity.m_21211_().m_41720_() instanceof ShieldItem) {
				this.m_307799_(arm1, false);
			} else if (wonderlinEntity.shieldCanUse()
					&& wonderlinEntity.notBowCrossbow(wonderlinEntity, InteractionHand.OFF_HAND)
					&& wonderlinEntity.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ShieldItem
					&& wonderlinEntity.m_6117_() && wonderlinEntity.m_21211_().m_41720_() instanceof ShieldItem) {
				this.m_307799_(arm, false);
			}
			else if (wonderlinEntity.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ItemTwoHanded two
					&& (two.canBlock() && wonderlinEntity.m_21206_().m_41619_() && wonderlinEntity.m_6117_()
					&& wonderlinEntity.m_21211_().m_41720_() instanceof ItemTwoHanded
					&& wonderlinEntity.f_20921_ <= 0.0F)) {
				this.m_307799_(arm, false);
			}
			else if (wonderlinEntity.m_21206_().m_41720_() instanceof ItemTwoHanded two
					&& (two.canBlock() && wonderlinEntity.m_21120_(InteractionHand.MAIN_HAND).m_41619_()
					&& wonderlinEntity.m_6117_() && wonderlinEntity.m_21211_().m_41720_() instanceof ItemTwoHanded
					&& wonderlinEntity.f_20921_ <= 0.0F)) {
				this.m_307799_(arm1, false);
			}
			else if (InventoryEntity.isSpear(wonderlinEntity, wonderlinEntity.m_21120_(InteractionHand.MAIN_HAND))) {
				this.m_307799_(arm, false);
			}
			else if (InventoryEntity.isSpear(wonderlinEntity, wonderlinEntity.m_21120_(InteractionHand.OFF_HAND))) {
				this.m_307799_(arm1, false);
			}
		}
		// These calls come after every write to head, body, arms and legs in this method, so the
		// part passed to each call is already in its final pose for this frame.
		hat.m_104315_(head);
		jacket.m_104315_(body);
		left_sleeve.m_104315_(left_arm);
		right_sleeve.m_104315_(right_arm);
		left_pants.m_104315_(left_leg);
		right_pants.m_104315_(right_leg);
	}
      @Override
      public ModelPart root() {
          return this.root;
      }


		/**
		 * Sets a blocking pose on the given part. Pitch becomes half the current pitch minus
		 * 0.9424779, plus the head pitch passed through Mth.m_14036_ with bounds -1.3962634 and
		 * 0.43633232. Every call in m_6973_ passes mirrored as false.
		 */
		public void m_307799_(ModelPart armPart, boolean mirrored) {
			if (armPart == this.f_102812_) { // left arm
				armPart.f_104203_ = armPart.f_104203_ * 0.5F - 0.9424779F + Mth.m_14036_(this.head.f_104203_, -1.3962634F, 0.43633232F);
				// With mirrored false, f_102812_ gets +30 degrees (0.5236 rad) and any other part
				// gets -30, each plus the head yaw passed through Mth.m_14036_ with bounds ±π/6.
				armPart.f_104204_ = (mirrored ? -30.0F : 30.0F) * ((float)Math.PI / 180F) + Mth.m_14036_(this.head.f_104204_, (-(float)Math.PI / 6F), (float)Math.PI / 6F);
			} else {
				armPart.f_104203_ = armPart.f_104203_ * 0.5F - 0.9424779F + Mth.m_14036_(this.head.f_104203_, -1.3962634F, 0.43633232F);
				armPart.f_104204_ = (mirrored ? 30.0F : -30.0F) * ((float)Math.PI / 180F) + Mth.m_14036_(this.head.f_104204_, (-(float)Math.PI / 6F), (float)Math.PI / 6F);
			}

		}
}
