/*
 * Builds a fixed set of keyframe animations for one model, each stored in a public static final
 * AnimationDefinition that is assembled once when the class initializes. Every definition follows
 * the same chain. AnimationDefinition.Builder.m_232275_ is given a value equal to that
 * definition's last keyframe time. m_232279_ then adds channels, each keyed by a part-name string.
 * m_232282_ closes the chain and yields the stored definition. A part can receive several channels
 * with different targets, as "left_arm" does in COOL and "chainsaw" does in ATTACK2 to ATTACK5.
 * The class has no methods and no mutable state, so the fields are read-only constants shared by
 * every reader.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Every channel in this class pairs its target with one vector factory: f_232251_ with m_253186_,
 * f_232250_ with m_253126_, and f_232252_ with m_253004_. Keyframe times inside each array rise
 * strictly. Each time is a multiple of 1/24, rounded to four places; for example 0.0833 is 2/24,
 * 0.2917 is 7/24 and 0.4583 is 11/24. Part names are plain strings, so the compiler does not check
 * them, and a misspelled name compiles without any error. Values are literal floats with no shared
 * constants. Changing a mirrored pose therefore means editing both of its copies by hand.
 */
public class FirepowerPourerAnimation {
    /**
     * IDLE is given 2 as its length, matching its final keyframe at 2. Its "left_hand" and
     * "right_hand" channels are identical f_232251_ channels. Each starts at 0, reaches -2.5 on
     * the first axis at time 1, and returns to 0 at time 2, so both hands move in step through one
     * dip and back. The first and last keyframes carry the same zero vector, so the pose at the
     * end equals the pose at the start. To keep the hands moving together, edit both channels the
     * same way, since no value is shared between them.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(2f)
            .m_232279_("left_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(-2.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(-2.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * COOL is given 1.5 as its length, matching its final keyframe at 1.5. "left_head" and
     * "right_head" mirror each other on the third axis: +125 and -125 from 0.25 to 1.25, with 0 at
     * both ends. The arm and hand channels mirror the same way, with the second and third
     * components negated. For example, "left_arm" at 0.25 is (4.9574, 0.6518, -7.4718), while
     * "right_arm" is (4.9574, -0.6518, 7.4718). Each arm also gets a second, f_232250_ channel
     * that rises to 3 on the second axis and stays there until 0.5, falls to 2 at 0.875, and ends
     * at 0.
     */
    public static final AnimationDefinition COOL = AnimationDefinition.Builder.m_232275_(1.5f)
            .m_232279_("left_head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25f, KeyframeAnimations.m_253186_(0.0F,0.0F,125.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.25f, KeyframeAnimations.m_253186_(0.0F,0.0F,125.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25f, KeyframeAnimations.m_253186_(0.0F,0.0F,-125.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.25f, KeyframeAnimations.m_253186_(0.0F,0.0F,-125.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25f, KeyframeAnimations.m_253186_(4.9574F,0.6518F,-7.4718F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253186_(5.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.875f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0F,3f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253126_(0.0F,3f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.875f, KeyframeAnimations.m_253126_(0.0F,2f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25f, KeyframeAnimations.m_253186_(-9.9162F,1.2988F,7.3873F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253186_(-10.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.875f, KeyframeAnimations.m_253186_(-2.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25f, KeyframeAnimations.m_253186_(4.9574F,-0.6518F,7.4718F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253186_(5.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.875f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0F,3f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253126_(0.0F,3f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.875f, KeyframeAnimations.m_253126_(0.0F,2f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25f, KeyframeAnimations.m_253186_(-9.9162F,-1.2988F,-7.3873F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253186_(-10.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.875f, KeyframeAnimations.m_253186_(-2.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.5f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * WALK is the only definition whose chain calls m_232274_ after m_232275_(1f). The "head"
     * rotation, "top" (15) and both arm channels (-15) have two keyframes with the same value, so
     * those parts hold one fixed offset for the whole second. The head and body f_232250_ channels
     * dip at 0.5 to -0.25 and -0.5 on the second axis. The leg and roll channels use f_232229_,
     * not the f_232230_ used elsewhere here. Each roll channel goes 0, 180, 360 on the first axis,
     * ending 360 past its start. "hind_leg" swings +2.5 while the front legs swing -2.5.
     */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(1f).m_232274_()
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(-15F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(-15F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253126_(0.0F,-0.25f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253126_(0.0F,-0.5f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253186_(-2.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("left_roll", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253186_(180.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(360.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253186_(-2.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("right_roll", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253186_(180.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(360.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("hind_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253186_(2.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("hind_roll", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.5f, KeyframeAnimations.m_253186_(180.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(360.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(15F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(15F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(-15F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(-15F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(-15F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(-15F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * ATTACK1 is given 0.5 as its length, matching its final keyframe at 0.5. The swing is fastest
     * early: between 0.0833 and 0.1667, "right_arm" moves from -125.8025 to -182.9235 on the first
     * axis, a change of -57.121 in 2/24. By 0.375 it has crossed to +89.0988, and it returns to 0
     * at 0.5. "right_hand" flips from -32.5 to +50 over the same early interval. "left_arm"
     * reaches 0 at 0.375 and stays there to 0.5. This is the only attack whose "chainsaw" part
     * gets a single f_232252_ channel with no f_232251_ one.
     */
    public static final AnimationDefinition ATTACK1 = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-13.8468F,-27.0475F,4.1907F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-35.3678F,-61.1613F,13.9514F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(24.0932F,20.5206F,9.9441F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-125.8025F,15.7599F,-1.0391F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-182.9235F,33.1208F,-1.2562F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(36.0527F,3.4631F,17.7384F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(89.0988F,-4.217F,19.459F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-32.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(50F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(55F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(11.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("chainsaw", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe[]{
                            new Keyframe(0.1667F, KeyframeAnimations.m_253004_(1.0F,1.0F,1.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253004_(1.0F,1.5F,1.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253004_(1.0F,1.0F,1.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(43.8217F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(51.3217F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(12F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * ATTACK2 is given 0.5 as its length, matching its final keyframe at 0.5. It swings the
     * opposite way from ATTACK1. "right_arm" goes forward to +80 on the first axis at 0.1667, then
     * back through -37.5 to -74.7793 at 0.375. "right_hand" runs against the arm, from -47.5 to
     * +85 across the same span. "chainsaw" has the same vector at 0 and 0.0833, so it does not
     * move during the first 2/24. Its f_232252_ channel keeps the pattern found in ATTACK1,
     * ATTACK3 and ATTACK4: (1,1,1) at 0.1667, 1.5 on the second axis at 0.2917, and (1,1,1) again
     * at 0.375.
     */
    public static final AnimationDefinition ATTACK2 = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(7.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(12.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(-10.8052F,-22.1399F,4.1141F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-13.7454F,-24.3683F,5.7632F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(62.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(80.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(-37.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-74.7793F,9.6559F,2.613F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-50.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-47.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(45.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(85.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("chainsaw", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-7.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(-2.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-2.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("chainsaw", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe[]{
                            new Keyframe(0.1667F, KeyframeAnimations.m_253004_(1.0F,1.0F,1.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253004_(1.0F,1.5F,1.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253004_(1.0F,1.0F,1.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * ATTACK3 is given 0.5 as its length, matching its final keyframe at 0.5. It contains the
     * largest single arm value in the attacks: "right_arm" reaches 198.2022 on the third axis at
     * 0.1667, then drops to 27.1534 by 0.2917, a change of 171.0488 in 3/24. "chainsaw" is turned
     * 90 on the second axis from 0.0833 through 0.2917. At 0.375 it eases to (15, 82.5, 0), then
     * returns to 0. "left_arm" first tilts on the third axis (-12.5, then -17.5). From 0.2917 it
     * switches to the first axis (37.5, then 42.5). All channels return to the zero vector at 0.5.
     */
    public static final AnimationDefinition ATTACK3 = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(1.5741F,17.4313F,5.2413F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(2.5013F,19.8409F,7.9712F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(27.9384F,-43.5294F,-10.0951F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(29.1172F,-45.726F,-11.7727F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-19.6632F,69.2037F,105.6718F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(58.3302F,53.0107F,198.2022F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(-43.0234F,-11.8343F,27.1534F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-42.1372F,-15.2187F,23.3672F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(41.844F,17.0842F,-10.7085F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(43.7582F,22.3641F,-5.0469F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(47.7422F,4.8128F,5.7589F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(47.6075F,-3.2115F,-3.8342F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("chainsaw", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F,90.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0.0F,90.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F,90.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(15.0F,82.5F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("chainsaw", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe[]{
                            new Keyframe(0.1667F, KeyframeAnimations.m_253004_(1.0F,1.0F,1.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253004_(1.0F,1.5F,1.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253004_(1.0F,1.0F,1.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0F,0.0F,-12.5F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0F,0.0F,-17.5F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(37.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(42.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * ATTACK4 is given 0.5 as its length, matching its final keyframe at 0.5. "top" turns on the
     * second axis to -45 at 0.0833 and -90 at 0.1667, then swings to +22.2338 at 0.2917. That is a
     * change of 112.2338 in 3/24. "right_arm" moves in the same window from -114.1756 to -18.8817
     * on the first axis. Its keyframes at 0.2917 and 0.375 differ only in the first component,
     * -18.8817 versus -6.3817. The "chainsaw" f_232251_ channel carries the zero vector at 0.2917,
     * 0.375 and 0.5, so it rests for the final 5/24. Its f_232252_ channel follows the same
     * pattern as ATTACK1.
     */
    public static final AnimationDefinition ATTACK4 = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F,-45.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0.0F,-90.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(15.6691F,22.2338F,2.0915F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(26.301F,27.0408F,3.6059F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-96.9788F,-13.2557F,-6.2765F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-114.1756F,-15.4551F,-7.7287F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(-18.8817F,6.7177F,18.8817F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(-6.3817F,6.7177F,18.8817F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(30.4223F,-17.0353F,-7.3352F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(19.0175F,-13.2322F,15.3392F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(60.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(75.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("chainsaw", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F,-10.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0.0F,25.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("chainsaw", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe[]{
                            new Keyframe(0.1667F, KeyframeAnimations.m_253004_(1.0F,1.0F,1.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253004_(1.0F,1.5F,1.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253004_(1.0F,1.0F,1.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(10.0F,-2.5F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(20.0F,-5.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(10.0F,-10.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(21.6014F,-5.5451F,-11.791F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * ATTACK5 is given 1 as its length, twice that of the other attacks. "top" goes 0, 32.5, 82.5
     * on the second axis, then reaches -360 at 1, a change of -442.5 over the last half. The end
     * value is exactly 360 from the start. "right_arm" keeps the same second and third components
     * at 0.2917 and 0.5; only the first changes, from 10.2165 to 47.7165, which is +37.5.
     * "right_arm", "chainsaw" and the f_232252_ channel each hold one value from 0.5833 or 0.5 to
     * 0.9167. The f_232252_ channel starts at 0.2917, holds (1.2, 1.6, 1.2) from 0.5 to 0.9167,
     * and returns to (1,1,1) at 1.
     */
    public static final AnimationDefinition ATTACK5 = AnimationDefinition.Builder.m_232275_(1F)
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F,32.5F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,82.5F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1F, KeyframeAnimations.m_253186_(0.0F,-360F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-15.3983F,34.706F,24.4946F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(10.2165F,54.3575F,144.7777F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(47.7165F,54.3575F,144.7777F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5833F, KeyframeAnimations.m_253186_(-51.0434F,24.1782F,18.3225F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9167F, KeyframeAnimations.m_253186_(-51.0434F,24.1782F,18.3225F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(13.75F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(52.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(79.8989F,24.1690F,11.2960F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9167F, KeyframeAnimations.m_253186_(59.8989F,24.1690F,11.2960F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("chainsaw", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F,-65.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0.0F,-110.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F,-130.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F,-90.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9167F, KeyframeAnimations.m_253186_(0.0F,-90.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("chainsaw", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe[]{
                            new Keyframe(0.2917F, KeyframeAnimations.m_253004_(1.0F,1.0F,1.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253004_(1.2F,1.6F,1.2F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.9167F, KeyframeAnimations.m_253004_(1.2F,1.6F,1.2F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1F, KeyframeAnimations.m_253004_(1.0F,1.0F,1.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * SHOOT is given 0.75 as its length, matching its final keyframe at 0.75. "gun1" and "gun2"
     * have the same f_232250_ shape on the second axis: 0, then -2, then +1, then 0. In "gun2"
     * that shape is shifted by 7/24; for example, "gun1" reaches -2 at 0.2083 and "gun2" at 0.5, a
     * difference of 0.2917. "gun_main" rises to 6 by 0.1667 and holds there until 0.5833.
     * "gun_other" turns to -180 on the second axis between 0.375 and 0.4583, a half-turn in 2/24.
     * It holds that value until 0.6667 and returns to 0 at 0.75. "left_hand" holds one vector from
     * 0.1667 to 0.5833.
     */
    public static final AnimationDefinition SHOOT = AnimationDefinition.Builder.m_232275_(0.75F)
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0.0F,10.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-24.1600F,-5.6400F,-0.3500F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-38.3155F,-11.2722F,-0.7094F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-30.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5833F, KeyframeAnimations.m_253186_(-37.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(22.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(37.4882F,0.1782F,-0.1615F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5833F, KeyframeAnimations.m_253186_(37.4882F,0.1782F,-0.1615F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("gun1", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2083F, KeyframeAnimations.m_253126_(0.0F,-2f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0.0F,1f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.75F, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("gun2", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.4583F, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F,-2f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5833F, KeyframeAnimations.m_253126_(0.0F,1f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.6667F, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.75F, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("gun_main", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253126_(0.0F,2f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253126_(0.0F,6f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.5833F, KeyframeAnimations.m_253126_(0.0F,6f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.75F, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("gun_other", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.375F, KeyframeAnimations.m_253186_(0.0F,0f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.4583F, KeyframeAnimations.m_253186_(0.0F,-180f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.6667F, KeyframeAnimations.m_253186_(0.0F,-180f,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.75F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * BREAK1 is given 0.25 as its length, the shortest here, matching its final keyframe at 0.25.
     * It has four keyframes spaced 2/24 apart; "right_hand" skips the 0.0833 keyframe and reaches
     * 65 on the first axis at 0.1667. "top" turns +64.8548 on the second axis at 0.1667 and then
     * returns to 0 within the last 2/24. "right_arm" keeps the same second and third components at
     * 0.0833 and 0.1667; only its first component changes, from 19.6566 to 37.1566, which is
     * +17.5. Only the right side moves; BREAK2 is its left-side mirror.
     */
    public static final AnimationDefinition BREAK1 = AnimationDefinition.Builder.m_232275_(0.25F)
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-2.0675F,22.4097F,-5.4096F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-4.5020F,64.8548F,-8.6980F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(19.6566f,-2.2494f,17.3593F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(37.1566f,-2.2494f,17.3593F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("right_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(65F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * BREAK2 mirrors BREAK1 and is given the same length of 0.25. "top" has the same first
     * component as BREAK1, with the second and third negated; at 0.1667 it is (-4.5020, -64.8548,
     * 8.6980) against (-4.5020, 64.8548, -8.6980). "left_arm" takes the values of BREAK1's
     * "right_arm" with the second and third components negated. "left_hand" copies "right_hand"
     * unchanged at 65, because its only non-zero component is the first. To keep the two
     * definitions symmetric, apply each edit to both, since no values are shared between them.
     */
    public static final AnimationDefinition BREAK2 = AnimationDefinition.Builder.m_232275_(0.25F)
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-2.0675F,-22.4097F,5.4096F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-4.5020F,-64.8548F,8.6980F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.0833F, KeyframeAnimations.m_253186_(19.6566f,2.2494f,-17.3593F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(37.1566f,2.2494f,-17.3593F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("left_hand", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.1667F, KeyframeAnimations.m_253186_(65F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232282_();
    /**
     * DEAD is given 1 as its length, matching its final keyframe at 1, and each of its channels
     * has only two keyframes, at 0 and 1. "top" goes from 0 to -900 on the second axis, which is
     * -2.5 × 360. All other channels use f_232229_, as the WALK legs do, while "top" uses
     * f_232230_. "body" lowers by 2 on the second axis. Both arms end at -67.5 and both front legs
     * at -10 on the first axis. "hind_leg" ends at +10, opposite in sign to the front legs, just
     * as its swing is in WALK.
     */
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(1f)
            .m_232279_("top", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(0.0F,-900F,0.0F), AnimationChannel.Interpolations.f_232230_)
                    }))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253126_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253126_(0.0F,-2f,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(-67.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(-67.5F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(-10F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(-10F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232279_("hind_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe[]{
                            new Keyframe(0f, KeyframeAnimations.m_253186_(0.0F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1f, KeyframeAnimations.m_253186_(10F,0.0F,0.0F), AnimationChannel.Interpolations.f_232229_)
                    }))
            .m_232282_();
}
