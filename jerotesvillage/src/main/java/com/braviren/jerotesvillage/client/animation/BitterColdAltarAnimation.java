/*
 * Defines two short clips for a part named "body", START over 0.5f and STOP over 1f. Each drives
 * two channels with f_232229_ interpolation. STOP runs the same values as START, in reverse order,
 * over twice the time.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Only holds the two constants.
 */
public class BitterColdAltarAnimation {
    /**
     * The part moves from an offset of -40 on the middle component to zero while its factor grows
     * from 0 to 1, reaching both by 0.5.
     */
    public static final AnimationDefinition START = AnimationDefinition.Builder.m_232275_(0.5f).m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, -40.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_))).m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                new Keyframe(0.0f, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5f, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_))).m_232282_();
    /**
     * Starts from the values START ends on, zero offset and factor 1. It then returns to -40 and 0
     * at 1f, so playing STOP after START continues without a jump.
     */
    public static final AnimationDefinition STOP = AnimationDefinition.Builder.m_232275_(1f).m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1f, KeyframeAnimations.m_253126_(0.0f, -40.0f, 0.0f), AnimationChannel.Interpolations.f_232229_))).m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                new Keyframe(0.0f, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(1f, KeyframeAnimations.m_253004_(0.0, 0.0, 0.0), AnimationChannel.Interpolations.f_232229_))).m_232282_();
}
