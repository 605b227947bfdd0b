/*
 * Two fixed animation definitions, GIANT and LARGE, each built once when the class loads and read
 * afterwards through its static field. Both cover the same nine model parts: head, body, four
 * legs, tail and tail2. Each part gets two channels, one on target f_232250_ (built from m_253126_
 * vectors) and one on f_232252_ (built from m_253004_ vectors). The builder chain adds every
 * channel with m_232279_ and ends with m_232282_. In every channel both keyframes carry the same
 * vector, so either definition holds one steady pose rather than moving.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds only the two static definitions, with no methods or instance state, so nothing needs
 * creating or calling in any order. Part names are plain strings: renaming a part elsewhere is not
 * checked here at compile time, and the spelling, including "tail2", has to be kept in step by
 * hand.
 */
public class WonderlandLiCatAnimation {

    /**
     * The larger of the two poses. The builder is given a length of 0.25F, and every keyframe sits
     * at 0f or 0.25f, so each channel spans exactly the full length. Both keyframes of a channel
     * repeat one vector, so whatever f_232229_ blends, it blends equal values: at 0.1f the head's
     * f_232250_ vector is still (0, 1.0, 0). The m_253126_ values pair by side: front legs use x =
     * 1.0 and -1.0 at y = 2.25, and the back legs repeat those numbers. The m_253004_ vectors run
     * 1.1 on all axes for the head, (1.5, 1.0, 1.05) for the body and 1.225 or 1.35 in y for the
     * legs. To change one side, edit both keyframes of the channel, or the pose will drift over
     * the quarter-length.
     */
    public static final AnimationDefinition GIANT = AnimationDefinition.Builder.m_232275_(0.25F)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 1.0f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe (0.25f, KeyframeAnimations.m_253126_(0.0f, 1.0f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.1f, 1.1f, 1.1f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe (0.25f, KeyframeAnimations.m_253004_(1.1f, 1.1f, 1.1f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0.0f, 2.0f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, 2.0f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.5f, 1.0f, 1.05f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.5f, 1.0f, 1.05f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("front_left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(1.0f, 2.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(1.0f, 2.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("front_left_leg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.2f, 1.225f, 1.2f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.2f, 1.225f, 1.2f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("front_right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(-1.0f, 2.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(-1.0f, 2.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("front_right_leg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.2f, 1.225f, 1.2f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.2f, 1.225f, 1.2f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("back_left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(1.0f, 2.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(1.0f, 2.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("back_left_leg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.0f, 1.35f, 1.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.0f, 1.35f, 1.0f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("back_right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(-1.0f, 2.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(-1.0f, 2.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("back_right_leg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.0f, 1.35f, 1.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.0f, 1.35f, 1.0f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0.0f, 1.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, 1.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.5f, 1f, 1.5f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.5f, 1f, 1.5f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("tail2", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0.0f, 1.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, 1.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("tail2", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.5f, 1f, 1.5f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.5f, 1f, 1.5f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232282_();

    /**
     * The smaller pose, with the same length, parts and keyframe times as GIANT, so the two can be
     * swapped without other changes. Its head and body m_253126_ vectors are exactly half of
     * GIANT's: head y 0.5 against 1.0, body y 1.0 against 2.0. Legs move in to x = ±0.75, with y
     * 1.25 at the front and 1.75 at the back, where GIANT uses 2.25 for all four. Tail and tail2
     * drop from y 1.25 to 0.75. The m_253004_ vectors shrink too: head 1.05 against 1.1, body x
     * 1.35 against 1.5, front legs 1.1 and 1.125 against 1.2 and 1.225, back legs y 1.3 against
     * 1.35. The tails keep GIANT's (1.5, 1, 1.5) unchanged. Left and right legs stay mirror images
     * in x, so an edit to one side needs the matching sign change on the other.
     */
    public static final AnimationDefinition LARGE = AnimationDefinition.Builder.m_232275_(0.25F)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0.0f, 0.5f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe (0.25f, KeyframeAnimations.m_253126_(0.0f, 0.5f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.05f, 1.05f, 1.05f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe (0.25f, KeyframeAnimations.m_253004_(1.05f, 1.05f, 1.05f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0.0f, 1.0f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, 1.0f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.35f, 1.0f, 1.05f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.35f, 1.0f, 1.05f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("front_left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0.75f, 1.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.75f, 1.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("front_left_leg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.1f, 1.125f, 1.1f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.1f, 1.125f, 1.1f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("front_right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(-0.75f, 1.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(-0.75f, 1.25f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("front_right_leg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.1f, 1.125f, 1.1f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.1f, 1.125f, 1.1f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("back_left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0.75f, 1.75f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.75f, 1.75f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("back_left_leg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.0f, 1.3f, 1.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.0f, 1.3f, 1.0f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("back_right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(-0.75f, 1.75f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(-0.75f, 1.75f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("back_right_leg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.0f, 1.3f, 1.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.0f, 1.3f, 1.0f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0.0f, 0.75f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, 0.75f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.5f, 1f, 1.5f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.5f, 1f, 1.5f),
                            AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("tail2", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0f, KeyframeAnimations.m_253126_(0.0f, 0.75f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, 0.75f, 0.0f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("tail2", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0f, KeyframeAnimations.m_253004_(1.5f, 1f, 1.5f),
                            AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.25f, KeyframeAnimations.m_253004_(1.5f, 1f, 1.5f),
                            AnimationChannel.Interpolations.f_232229_)))
            .m_232282_();
}
