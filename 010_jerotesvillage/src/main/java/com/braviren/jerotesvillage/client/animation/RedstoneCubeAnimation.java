/*
 * Builds one keyframe animation, WALK, as a static constant that is created once when the class
 * loads. It drives the part named "body" on two channels at once, with nine keyframes on the first
 * channel and thirteen on the second, over a span of 2.0. Every keyframe uses the same
 * interpolation, Interpolations.f_232229_.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationChannel.Interpolations;
import net.minecraft.client.animation.AnimationChannel.Targets;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Only holds the constant, so other code reads RedstoneCubeAnimation.WALK directly and never needs
 * an instance.
 */
public class RedstoneCubeAnimation {

	/**
	 * The 2.0 passed to the builder equals the last keyframe time. On the f_232251_ channel, x
	 * climbs 0, 20, 90, 110, 180, 200, 270, 290, 360, so each half unit adds 90, split 20 then 70.
	 * On the f_232250_ channel, y runs 0, 2, 3, back to 0, repeating every 0.5, with the peak at
	 * 0.4167. Both channels therefore meet at each half-unit mark: x sits on a multiple of 90 and
	 * y at 0.
	 */
	public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_().m_232279_("body", new AnimationChannel(Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(0.25F, KeyframeAnimations.m_253186_(20.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(0.5F, KeyframeAnimations.m_253186_(90.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(0.75F, KeyframeAnimations.m_253186_(110.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(1.0F, KeyframeAnimations.m_253186_(180.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(1.25F, KeyframeAnimations.m_253186_(200.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(1.5F, KeyframeAnimations.m_253186_(270.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(1.75F, KeyframeAnimations.m_253186_(290.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(2.0F, KeyframeAnimations.m_253186_(360.0F, 0.0F, 0.0F), Interpolations.f_232229_)})).m_232279_("body", new AnimationChannel(Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 2.0F, 0.0F), Interpolations.f_232229_), new Keyframe(0.4167F, KeyframeAnimations.m_253126_(0.0F, 3.0F, 0.0F), Interpolations.f_232229_), new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(0.75F, KeyframeAnimations.m_253126_(0.0F, 2.0F, 0.0F), Interpolations.f_232229_), new Keyframe(0.9167F, KeyframeAnimations.m_253126_(0.0F, 3.0F, 0.0F), Interpolations.f_232229_), new Keyframe(1.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(1.25F, KeyframeAnimations.m_253126_(0.0F, 2.0F, 0.0F), Interpolations.f_232229_), new Keyframe(1.4167F, KeyframeAnimations.m_253126_(0.0F, 3.0F, 0.0F), Interpolations.f_232229_), new Keyframe(1.5F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), Interpolations.f_232229_), new Keyframe(1.75F, KeyframeAnimations.m_253126_(0.0F, 2.0F, 0.0F), Interpolations.f_232229_), new Keyframe(1.9167F, KeyframeAnimations.m_253126_(0.0F, 3.0F, 0.0F), Interpolations.f_232229_), new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), Interpolations.f_232229_)})).m_232282_();
}
