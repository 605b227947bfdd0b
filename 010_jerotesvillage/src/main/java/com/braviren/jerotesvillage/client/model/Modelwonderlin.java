/*
 * Defines the wonderlin body mesh and sets its pose each frame. createBodyLayer describes the
 * parts on a 64 by 64 texture. m_6973_ works in a fixed order: it runs m_233569_ over the root's
 * parts, sets the head angles, plays the keyframe animations, then lets the bow, crossbow, spear
 * or trident, and shield poses overwrite arm angles, and finally calls m_104315_ on the overlay
 * parts. The head angles set early are read by the later arm poses. m_307799_ holds the blocking
 * pose shared by the shield cases.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.item.ItemTwoHanded;
import com.braviren.braviren.item.BravirenItemThrownSpearUse;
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

public class Modelwonderlin<T extends BaseWonderlinEntity>
extends Modelspecial_action<T>
        {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "wonderlin"), "main");
    /**
     * Kept so root() can return it; m_6973_ starts each frame from this part.
     */
    private final ModelPart root;
    /**
     * Cached because m_6973_ writes the head angles and then reads them back for every aimed or
     * blocking arm pose.
     */
    private final ModelPart head;

    public Modelwonderlin(ModelPart root) {
        super(root);
        this.root = root;

        // The name must match the "head" part that createBodyLayer adds at the root.
        this.head = root.m_171324_("head");
    }

    /**
     * Builds the mesh: eight named parts with no boxes, then a head with nose and ear children, a
     * body, two arms and two legs, all placed by pivot heights measured from the top of the model.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        PartDefinition head;

        // These parts get no boxes, so they draw nothing, but they exist under these names;
        // m_6973_ later calls m_104315_ on hat, jacket, sleeves and pants.
        partdefinition.m_171599_("ear", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_sleeve", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("jacket", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("left_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        partdefinition.m_171599_("right_pants", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // Two boxes of the same 8 by 6 by 6 size. The second box, at texture offset 28,0, is grown
        // by CubeDeformation 0.5 on every side, which gives an outer shell about 9 by 7 by 7
        // around the first.
        head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -6.0F, -3.0F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(28, 0).m_171488_(-4.0F, -6.0F, -3.0F, 8.0F, 6.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, 12.0F, 0.0F));
        // Nose and ears are children of head, so their pivots are offsets from the head pivot and
        // they turn with it. The ears sit at x ±4, on the head box's side faces.
        head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-1.0F, -1.0F, -2.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -2.0F, -3.0F));
        head.m_171599_("left_ear", CubeListBuilder.m_171558_().m_171514_(24, 12).m_171488_(0.0F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(4.0F, -3.0F, 0.0F));
        head.m_171599_("right_ear", CubeListBuilder.m_171558_().m_171514_(24, 17).m_171488_(-3.0F, -1.5F, -1.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-4.0F, -3.0F, 0.0F));

        // The body box runs from 12.5 - 0.5 = 12 to 12 + 7 = 19. The arms pivot at x ±2.5, the
        // body's half width, so they hang at its sides.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-2.5F, -0.5F, -1.5F, 5.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 12.5F, 0.0F));
        partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(16, 12).m_171488_(0.0F, -0.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.5F, 12.5F, 0.0F));
        partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(16, 21).m_171488_(-2.0F, -0.5F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-2.5F, 12.5F, 0.0F));
        // Legs start at height 19, the bottom of the body box, and reach 24 with their length of
        // 5.
        partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(1.25F, 19.0F, 0.0F));
        partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(8, 22).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-1.25F, 19.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T wonderlin, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs before any angle is written, so every later step in this method applies on top of
        // what m_233569_ leaves.
        this.root().m_171331_().forEach(ModelPart::m_233569_);
        ItemStack mainHandStack = wonderlin.m_21205_();
        ItemStack offHandStack = wonderlin.m_21206_();

        ModelPart mainHandPart;
        ModelPart offHandPart;
        // Maps hands to arm parts: f_102811_ takes the main hand unless m_21526_() is true, in
        // which case the two roles swap.
        if (!wonderlin.m_21526_()) {
            mainHandPart = this.f_102811_;
            offHandPart = this.f_102812_;
        } else {
            mainHandPart = this.f_102812_;
            offHandPart = this.f_102811_;
        }
        // Converts degrees to radians, so a netHeadYaw of 90 gives about 1.571. This runs before
        // the arm poses below, which add these head angles in.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        // The walk cycle is not applied while isWonderlinRush() is true.
        if (!wonderlin.isWonderlinRush()) this.animateWalk(WonderlinAnimation.WALK, limbSwing, limbSwingAmount, 1.5F, 2F);
        this.animate(wonderlin.idleAnimationState, WonderlinAnimation.IDLE, ageInTicks);
        this.animate(wonderlin.kickAnimationState, WonderlinAnimation.KICK, ageInTicks);
        this.animate(wonderlin.pushAnimationState, WonderlinAnimation.PUSH, ageInTicks);
        this.animate(wonderlin.rushAnimationState, WonderlinAnimation.RUSH, ageInTicks);
        // The same m_21526_() flag that swaps the arm roles chooses between ATTACK1 and ATTACK2.
        if (!wonderlin.m_21526_()) {
            this.animate(wonderlin.attackAnimationState, WonderlinAnimation.ATTACK1, ageInTicks);
        } else {
            this.animate(wonderlin.attackAnimationState, WonderlinAnimation.ATTACK2, ageInTicks);
        }
        // itemStackMain becomes the off-hand stack when the main stack is empty (m_41619_) or a
        // melee weapon and the off stack is not empty. The off-hand branches below test
        // itemStackMain != m_21205_() to see whether this switch happened.
        ItemStack itemStackMain = wonderlin.m_21205_();
        if (wonderlin.m_21205_().m_41619_() || InventoryEntity.isMeleeWeapon(wonderlin.m_21205_())) {
            if (!wonderlin.m_21206_().m_41619_()) itemStackMain = wonderlin.m_21206_();
        }
        // Bow aim, only while m_5912_() is true. Both arms take a pitch of -π/2 plus the head
        // pitch, and their yaws follow the head. For example, a head yaw of 0.2 with the main hand
        // on f_102811_ gives f_102811_ 0.1 and f_102812_ 0.7.
        if (wonderlin.m_5912_()) {
            if (mainHandStack.m_41720_() instanceof BowItem) {
                if (mainHandPart == this.f_102811_) {
                    this.f_102811_.f_104204_ = -0.1F + this.head.f_104204_;
                    this.f_102812_.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
                } else {
                    this.f_102811_.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
                    this.f_102812_.f_104204_ = 0.1F + this.head.f_104204_;
                }

                this.f_102811_.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
                this.f_102812_.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
            } else if (offHandStack.m_41720_() instanceof BowItem && itemStackMain != wonderlin.m_21205_() && wonderlin.m_7655_() == InteractionHand.OFF_HAND) {
                if (mainHandPart == this.f_102812_) {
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

        // Crossbow pose: m_102086_ while isChargingCrossbow() is true, otherwise m_102097_ with
        // the head. The last flag is !m_21526_() for a main-hand crossbow and m_21526_() for an
        // off-hand one, so it flips with the hand holding it.
        if (wonderlin.m_5912_()) {
            if (mainHandStack.m_41720_() instanceof CrossbowItem) {
                if (wonderlin.isChargingCrossbow()) {
                    AnimationUtils.m_102086_(this.f_102811_, this.f_102812_, wonderlin, !wonderlin.m_21526_());
                } else {
                    AnimationUtils.m_102097_(this.f_102811_, this.f_102812_, this.head, !wonderlin.m_21526_());
                }
            } else if (offHandStack.m_41720_() instanceof CrossbowItem && itemStackMain != wonderlin.m_21205_()) {
                if (wonderlin.isChargingCrossbow()) {
                    AnimationUtils.m_102086_(this.f_102811_, this.f_102812_, wonderlin, wonderlin.m_21526_());
                } else {
                    AnimationUtils.m_102097_(this.f_102811_, this.f_102812_, this.head, wonderlin.m_21526_());
                }
            }
        }

        // Applies only while m_6117_() is true. If the item from m_21211_() passes
        // isBravirenThrownSpear(), it poses the arms itself, with the holding arm passed first.
        // Otherwise a trident halves the pitch and subtracts π: a pitch of 0.4 becomes 0.2 - 3.142
        // = -2.942, with yaw set to 0.
        if (InventoryEntity.isRangeSpear(mainHandStack) || mainHandStack.m_41720_() instanceof TridentItem) {
            if (wonderlin.m_6117_() && wonderlin.m_21211_().m_41720_() instanceof BravirenItemThrownSpearUse bravirenItemThrownSpearUse && bravirenItemThrownSpearUse.isBravirenThrownSpear()) {
                bravirenItemThrownSpearUse.BravirenNormalThrownSpearAnim(mainHandPart, offHandPart, this.head, true);
            }else if (wonderlin.m_6117_() && wonderlin.m_21211_().m_41720_() instanceof TridentItem) {
                mainHandPart.f_104203_ = mainHandPart.f_104203_ * 0.5F - (float)Math.PI;
                mainHandPart.f_104204_ = 0.0F;
            }
        } else if ((InventoryEntity.isRangeSpear(offHandStack) || offHandStack.m_41720_() instanceof TridentItem) && itemStackMain != wonderlin.m_21205_()) {
            if (wonderlin.m_6117_() && wonderlin.m_21211_().m_41720_() instanceof BravirenItemThrownSpearUse bravirenItemThrownSpearUse && bravirenItemThrownSpearUse.isBravirenThrownSpear()) {
                bravirenItemThrownSpearUse.BravirenNormalThrownSpearAnim(offHandPart, mainHandPart, this.head, true);
            } else if (wonderlin.m_6117_() && wonderlin.m_21211_().m_41720_() instanceof TridentItem) {
                offHandPart.f_104203_ = offHandPart.f_104203_ * 0.5F - (float)Math.PI;
                offHandPart.f_104204_ = 0.0F;
            }
        }

        // The first matching case wins, and each needs m_5912_() and m_6117_(). A shield counts
        // when shieldCanUse() is true and the other hand passes notBowCrossbow. A blocking
        // ItemTwoHanded counts when the other hand is empty and f_20921_ is at or below zero. Each
        // case sends the arm holding the item to m_307799_.
        if (wonderlin.m_5912_()) {
            if (wonderlin.shieldCanUse() && wonderlin.notBowCrossbow(wonderlin,InteractionHand.MAIN_HAND) && wonderlin.m_21206_().m_41720_() instanceof ShieldItem && wonderlin.m_6117_() && wonderlin.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_307799_(offHandPart, false);
            } else if (wonderlin.shieldCanUse() && wonderlin.notBowCrossbow(wonderlin,InteractionHand.OFF_HAND) && wonderlin.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ShieldItem && wonderlin.m_6117_() && wonderlin.m_21211_().m_41720_() instanceof ShieldItem) {
                this.m_307799_(mainHandPart, false);
            } else if (wonderlin.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof ItemTwoHanded itemTwoHanded && itemTwoHanded.canBlock() && wonderlin.m_21206_().m_41619_() && wonderlin.m_6117_() && wonderlin.m_21211_().m_41720_() instanceof ItemTwoHanded && wonderlin.f_20921_ <= 0.0F) {
                this.m_307799_(mainHandPart, false);
            } else if (wonderlin.m_21206_().m_41720_() instanceof ItemTwoHanded itemTwoHanded && itemTwoHanded.canBlock() && wonderlin.m_21120_(InteractionHand.MAIN_HAND).m_41619_() && wonderlin.m_6117_() && wonderlin.m_21211_().m_41720_() instanceof ItemTwoHanded && wonderlin.f_20921_ <= 0.0F) {
                this.m_307799_(offHandPart, false);
            }
        }

        // Runs last, so hat, jacket, sleeves and pants get m_104315_ with their base parts after
        // every angle above is final.
        this.hat.m_104315_(this.head);
        this.jacket.m_104315_(this.body);
        this.left_sleeve.m_104315_(this.left_arm);
        this.right_sleeve.m_104315_(this.right_arm);
        this.left_pants.m_104315_(this.left_leg);
        this.right_pants.m_104315_(this.right_leg);

    }

    @Override
    public ModelPart root() {
        return root;
    }

            /**
             * Blocking pose for one arm. Pitch is halved, lowered by 0.9424779, then raised by the
             * head pitch, which Mth.m_14036_ bounds to -4π/9..5π/36. Yaw is 30 degrees (0.5236)
             * plus the head yaw bounded to ±π/6. For example, pitch 0.2 with head pitch 1.0 gives
             * 0.1 - 0.942 + 0.436 = -0.406.
             */
            public void m_307799_(ModelPart modelPart, boolean flipped) {
                // f_102812_ gets +30 degrees of yaw and any other part gets -30, and flipped
                // reverses each sign; every call in this file passes false.
                if (modelPart == this.f_102812_) {
                    modelPart.f_104203_ = modelPart.f_104203_ * 0.5F - 0.9424779F + Mth.m_14036_(this.head.f_104203_, (float) (-Math.PI * 4.0 / 9.0), (float) (Math.PI * 5.0 / 36.0));
                    modelPart.f_104204_ = (float) (flipped ? -30.0 : 30.0) * 0.017453292F + Mth.m_14036_(this.head.f_104204_, (float) (-Math.PI / 6), (float) (Math.PI / 6));
                } else {

                    modelPart.f_104203_ = modelPart.f_104203_ * 0.5F - 0.9424779F + Mth.m_14036_(this.head.f_104203_, (float) (-Math.PI * 4.0 / 9.0), (float) (Math.PI * 5.0 / 36.0));
                    modelPart.f_104204_ = (float) (flipped ? 30.0 : -30.0) * 0.017453292F + Mth.m_14036_(this.head.f_104204_, (float) (-Math.PI / 6), (float) (Math.PI / 6));

                }
            }

}
