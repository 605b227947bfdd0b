/*
 * Animates the client model for the mountain-realm tyrant boss. Its geometry comes from
 * Modeltyrant_of_the_mountain_realm_add, and the constructor picks out nested parts such as the
 * held sword, a sword on the body and a spear. Each frame the setup method processes every part,
 * clamps and applies head rotation, and uses the entity's isUseSword flag and getChangeSword
 * counter to decide which sword part gets the flag f_104207_ and which of three walk cycles plays.
 * It then sets the spear flag from the throw tick and applies forty animation states read from the
 * entity. The rush branch also calls m_216973_ on two of the entity's animation states.
 */
package com.braviren.jerotesvillage.client.model;

import com.braviren.jerotesvillage.client.animation.TyrantOfTheMountainRealmAnimation;
import com.braviren.jerotesvillage.client.animation.TyrantOfTheMountainRealmThreeAnimation;
import com.braviren.jerotesvillage.client.animation.TyrantOfTheMountainRealmTwoAnimation;
import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class Modeltyrant_of_the_mountain_realm<T extends TyrantOfTheMountainRealmEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jerotesvillage", "tyrant_of_the_mountain_realm"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    /**
     * up_body sits under body, and body_sword sits under up_body, so the body sword follows the
     * torso.
     */
    private final ModelPart up_body;
    private final ModelPart body_sword;
    private final ModelPart left_arm;
    private final ModelPart left_hand;
    private final ModelPart left_hand_vine;
    /**
     * spear is a child of left_hand, so it moves with the whole left arm.
     */
    private final ModelPart spear;
    private final ModelPart right_arm;
    private final ModelPart right_hand;
    private final ModelPart sword;

    /**
     * The root must contain this exact hierarchy: body > up_body > body_sword, left_arm >
     * left_hand > left_hand_vine and spear, and right_arm > right_hand > sword.
     */
    public Modeltyrant_of_the_mountain_realm(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.up_body = body.m_171324_("up_body");
        this.body_sword = up_body.m_171324_("body_sword");
        this.left_arm = root.m_171324_("left_arm");
        this.left_hand = left_arm.m_171324_("left_hand");
        this.left_hand_vine = left_hand.m_171324_("left_hand_vine");
        this.spear = left_hand.m_171324_("spear");
        this.right_arm = root.m_171324_("right_arm");
        this.right_hand = right_arm.m_171324_("right_hand");
        this.sword = right_hand.m_171324_("sword");
    }

    /**
     * The layout is built by Modeltyrant_of_the_mountain_realm_add, which must create every part
     * name the constructor asks for.
     */
    public static LayerDefinition createBodyLayer() {
        return Modeltyrant_of_the_mountain_realm_add.createBodyLayer();
    }


    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Processes every part under the root before any rotation, flag or animation is written,
        // so it must stay the first step.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        this.applyHeadRotation(entity, netHeadYaw, headPitch, ageInTicks);
        // Because && binds tighter than ||, this reduces to isUseSword() or getChangeSword() > 5.
        // Examples: useSword false and changeSword 6 gives the held sword; useSword false and
        // changeSword 5 gives the body sword.
        if (entity.isUseSword() ||entity.getChangeSword()>5 && !entity.isUseSword()){
            this.sword.f_104207_ = true;
            this.body_sword.f_104207_ = false;
        }else {
            this.sword.f_104207_ = false;
            this.body_sword.f_104207_ = true;
        }
        // Reads as (changeSword > 3 && useSword) || (!useSword && changeSword <= 5). Examples:
        // useSword true and change 4 plays WALK1; useSword true and change 2 falls to the else
        // branch; useSword false and change 6 also falls to the else branch.
        if (entity.getChangeSword()>3 && entity.isUseSword() || !entity.isUseSword() && entity.getChangeSword()<=5){
            this.m_267799_(TyrantOfTheMountainRealmAnimation.WALK1, limbSwing, limbSwingAmount, 2.0F, 2.0F);
        }else {
            // The rush cycle needs a living entity and getRushUseTick() from 21 to 120 inclusive;
            // a tick of 20 or 121 plays WALK2 instead.
            if (entity.m_6084_() && entity.getRushUseTick()>20 && entity.getRushUseTick()<=120){
                // Calls m_216973_ on the rushStart and rushStop states before RUSH plays. This
                // changes entity state from inside the model, so it only happens while this model
                // runs setup.
                entity.rushStartAnimationState.m_216973_();
                entity.rushStopAnimationState.m_216973_();
                this.m_267799_(TyrantOfTheMountainRealmTwoAnimation.RUSH, limbSwing, limbSwingAmount, 2.0F, 2.0F);
            }else {
                this.m_267799_(TyrantOfTheMountainRealmAnimation.WALK2, limbSwing, limbSwingAmount, 2.0F, 2.0F);
            }
        }
        // The spear's flag f_104207_ is true only while getThrowSpearUseTick() is above zero, and
        // it is recomputed every frame.
        this.spear.f_104207_ = entity.getThrowSpearUseTick() > 0;
        // States are applied in the order listed, from the idle states down to the shake states.
        this.m_233381_(entity.idleBaseAnimationState, TyrantOfTheMountainRealmAnimation.IDLEBASE, ageInTicks);
        this.m_233381_(entity.idle1AnimationState, TyrantOfTheMountainRealmAnimation.IDLE1, ageInTicks);
        this.m_233381_(entity.idle2AnimationState, TyrantOfTheMountainRealmAnimation.IDLE2, ageInTicks);
        this.m_233381_(entity.pullAnimationState, TyrantOfTheMountainRealmAnimation.PULL, ageInTicks);
        this.m_233381_(entity.pullAttackAnimationState, TyrantOfTheMountainRealmAnimation.PULLATTACK, ageInTicks);
        this.m_233381_(entity.backAnimationState, TyrantOfTheMountainRealmAnimation.BACK, ageInTicks);
        this.m_233381_(entity.throwAnimationState, TyrantOfTheMountainRealmAnimation.SHOOT, ageInTicks);
        this.m_233381_(entity.block1AnimationState,TyrantOfTheMountainRealmTwoAnimation.BLOCK1, ageInTicks);
        this.m_233381_(entity.block2AnimationState,TyrantOfTheMountainRealmTwoAnimation.BLOCK2, ageInTicks);
        this.m_233381_(entity.block3AnimationState,TyrantOfTheMountainRealmTwoAnimation.BLOCK3, ageInTicks);
        this.m_233381_(entity.block4AnimationState,TyrantOfTheMountainRealmTwoAnimation.BLOCK4, ageInTicks);
        this.m_233381_(entity.block5AnimationState,TyrantOfTheMountainRealmTwoAnimation.BLOCK5, ageInTicks);
        this.m_233381_(entity.wonderlinCallAnimationState,TyrantOfTheMountainRealmAnimation.WONDERLIN, ageInTicks);
        this.m_233381_(entity.wonderlinRushAnimationState,TyrantOfTheMountainRealmAnimation.WONDERLINRUSH, ageInTicks);
        this.m_233381_(entity.goldAnimationState,TyrantOfTheMountainRealmAnimation.GOLDEN, ageInTicks);
        this.m_233381_(entity.thornAnimationState,TyrantOfTheMountainRealmTwoAnimation.THORN, ageInTicks);
        this.m_233381_(entity.grappleAnimationState,TyrantOfTheMountainRealmTwoAnimation.GRAPPLE, ageInTicks);
        this.m_233381_(entity.rushAttackAnimationState,TyrantOfTheMountainRealmTwoAnimation.RUSHATTACK, ageInTicks);
        this.m_233381_(entity.deadAnimationState,TyrantOfTheMountainRealmTwoAnimation.DEAD, ageInTicks);
        this.m_233381_(entity.rushStartAnimationState,TyrantOfTheMountainRealmTwoAnimation.RUSHSTART, ageInTicks);
        this.m_233381_(entity.rushStopAnimationState,TyrantOfTheMountainRealmTwoAnimation.RUSHSTOP, ageInTicks);
        this.m_233381_(entity.blockAttackAnimationState,TyrantOfTheMountainRealmTwoAnimation.BLOCKATTACK, ageInTicks);
        this.m_233381_(entity.shockAnimationState,TyrantOfTheMountainRealmTwoAnimation.SHOCK, ageInTicks);
        this.m_233381_(entity.angryAttackAnimationState,TyrantOfTheMountainRealmTwoAnimation.ANGRYATTACK, ageInTicks);
        this.m_233381_(entity.snapAttackAnimationState,TyrantOfTheMountainRealmTwoAnimation.SNAPATTACK, ageInTicks);
        this.m_233381_(entity.cleave1AnimationState, TyrantOfTheMountainRealmThreeAnimation.CLEAVE1, ageInTicks);
        this.m_233381_(entity.cleave2AnimationState, TyrantOfTheMountainRealmThreeAnimation.CLEAVE1, ageInTicks);
        this.m_233381_(entity.cleave3AnimationState, TyrantOfTheMountainRealmThreeAnimation.CLEAVE1, ageInTicks);
        this.m_233381_(entity.slash1AnimationState, TyrantOfTheMountainRealmThreeAnimation.SLASH1, ageInTicks);
        this.m_233381_(entity.slash2AnimationState, TyrantOfTheMountainRealmThreeAnimation.SLASH2, ageInTicks);
        this.m_233381_(entity.slash3AnimationState, TyrantOfTheMountainRealmThreeAnimation.SLASH3, ageInTicks);
        this.m_233381_(entity.stomp1AnimationState, TyrantOfTheMountainRealmThreeAnimation.STOMP1, ageInTicks);
        this.m_233381_(entity.stomp2AnimationState, TyrantOfTheMountainRealmThreeAnimation.STOMP1, ageInTicks);
        this.m_233381_(entity.stomp3AnimationState, TyrantOfTheMountainRealmThreeAnimation.STOMP1, ageInTicks);
        this.m_233381_(entity.fist1AnimationState, TyrantOfTheMountainRealmThreeAnimation.FIST1, ageInTicks);
        this.m_233381_(entity.fist2AnimationState, TyrantOfTheMountainRealmThreeAnimation.FIST1, ageInTicks);
        this.m_233381_(entity.fist3AnimationState, TyrantOfTheMountainRealmThreeAnimation.FIST1, ageInTicks);
        this.m_233381_(entity.shake1AnimationState, TyrantOfTheMountainRealmThreeAnimation.SHAKE1, ageInTicks);
        this.m_233381_(entity.shake2AnimationState, TyrantOfTheMountainRealmThreeAnimation.SHAKE1, ageInTicks);
        this.m_233381_(entity.shake3AnimationState, TyrantOfTheMountainRealmThreeAnimation.SHAKE1, ageInTicks);

    }

    private void applyHeadRotation(T entity, float headYaw, float headPitch, float ageInTicks) {
        // Mth.m_14036_ bounds yaw to -30..30 and pitch to -25..25 degrees. For example, a yaw of
        // 50 becomes 30, which is about 0.524 rad.
        headYaw = Mth.m_14036_(headYaw, -30.0F, 30.0F);
        headPitch = Mth.m_14036_(headPitch, -25.0F, 25.0F);
        this.head.f_104204_ = headYaw * ((float)Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
    }

    /**
     * Returns the root stored by the constructor; setup starts its per-part loop from here.
     */
    public ModelPart m_142109_() {
        return this.root;
    }

}
