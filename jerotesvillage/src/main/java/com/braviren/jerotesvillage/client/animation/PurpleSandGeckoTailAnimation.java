/*
 * Builds one keyframe animation, HEY, as a static constant that moves the part named "tail" over a
 * span of 1.0.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationChannel.Interpolations;
import net.minecraft.client.animation.AnimationChannel.Targets;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Only holds the constant, which callers read as PurpleSandGeckoTailAnimation.HEY.
 */
public class PurpleSandGeckoTailAnimation {

	/**
	 * The y value alternates between -17.5 and 17.5 every sixth of a unit, written as rounded
	 * times such as 0.1667. Seven keyframes give three full swings. The first and last keyframes
	 * match, so the animation ends where it started.
	 */
	public static final AnimationDefinition HEY = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232279_("tail", new AnimationChannel(Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, -17.5F, 0.0F), Interpolations.f_232229_), new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0.0F, 17.5F, 0.0F), Interpolations.f_232229_), new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, -17.5F, 0.0F), Interpolations.f_232229_), new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F, 17.5F, 0.0F), Interpolations.f_232229_), new Keyframe(0.6667F, KeyframeAnimations.m_253186_(0.0F, -17.5F, 0.0F), Interpolations.f_232229_), new Keyframe(0.8333F, KeyframeAnimations.m_253186_(0.0F, 17.5F, 0.0F), Interpolations.f_232229_), new Keyframe(1.0F, KeyframeAnimations.m_253186_(0.0F, -17.5F, 0.0F), Interpolations.f_232229_)})).m_232282_();

}
