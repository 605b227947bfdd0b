/*
 * Holds three keyframe animations for a flower-like model, each a static final constant built once
 * when the class loads. START runs for 5 seconds and brings the two body channels and the eight
 * petal_x_y parts from offset values to their rest values. STOP plays the same values in reverse
 * over 1 second. SPELL is a separate 0.5 second pulse on two other parts, petal_1 and petal_2, and
 * it ends on the same values it starts with. Each definition is one builder chain: m_232275_
 * receives the length, which the last keyframe time of every channel matches, then one m_232279_
 * call per channel keyed by part name, then m_232282_ to produce the definition.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Has no methods or instance state, so callers read the three constants directly. A part name can
 * appear in two m_232279_ calls, as "body" does, when each call supplies a channel for a different
 * target (f_232250_ and f_232252_ here).
 */
public class CelestialCoilvineFlowerAnimation {
	/**
	 * Keyframes sit at 0, 1 and 5 seconds on every channel, and all use f_232229_ interpolation.
	 * For body, f_232250_ holds (0, -8, 0) at both 0 and 1, so it stays put for the first second
	 * and only then returns to zero by 5. Meanwhile f_232252_ climbs from 0 to 0.8 in that first
	 * second and spends the remaining four seconds covering the last 0.2 up to 1. The petals come
	 * in opposing pairs. petal_1_1 and petal_1_3 use ±70 on the first coordinate, and petal_1_2
	 * and petal_1_4 use ±70 on the third. The petal_2 set uses ±82.5 on the same coordinates. Each
	 * petal passes a midpoint at 1 second (32.5 or 42.5) and reaches zero at 5.
	 */
	public static final AnimationDefinition START = AnimationDefinition.Builder.m_232275_(5f)
			.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253126_(0f, -8f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253126_(0f, -8f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(5f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253004_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253004_(0.8f, 0.8f, 0.8f), AnimationChannel.Interpolations.f_232229_), new Keyframe(5f, KeyframeAnimations.m_253004_(1f, 1f, 1f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_2_4", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, -82.5f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, -42.5f), AnimationChannel.Interpolations.f_232229_), new Keyframe(5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_2_1", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(82.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(42.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_1_4", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, -70f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, -32.5f), AnimationChannel.Interpolations.f_232229_), new Keyframe(5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_1_3", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(-70f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(-32.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_1_2", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 70f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 32.5f), AnimationChannel.Interpolations.f_232229_), new Keyframe(5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_1_1", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(70f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(32.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_2_3", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(-82.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(-42.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_2_2", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 82.5f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 42.5f), AnimationChannel.Interpolations.f_232229_), new Keyframe(5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232282_();

	/**
	 * Keyframe times 0.1667 and 0.3333 split the 0.5 length into thirds, and every channel uses
	 * f_232230_ interpolation rather than START's f_232229_. On petal_1, the f_232251_ channel
	 * swings the second coordinate to -7.5 at one third and to +7.5 at two thirds, then back to 0.
	 * Both petal_1 and petal_2 grow their f_232252_ values from 1 to 1.1 at two thirds and return
	 * to 1 at 0.5. Because every channel starts and ends on the same value, the pulse can be
	 * replayed back to back without a jump. It leaves the petal_x_y parts and body untouched.
	 */
	public static final AnimationDefinition SPELL = AnimationDefinition.Builder.m_232275_(0.5f)
			.m_232279_("petal_1", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.1667f, KeyframeAnimations.m_253186_(0f, -7.5f, 0f), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.3333f, KeyframeAnimations.m_253186_(0f, 7.5f, 0f), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)}))
			.m_232279_("petal_1", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253004_(1f, 1f, 1f), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.3333f, KeyframeAnimations.m_253004_(1.1f, 1.1f, 1.1f), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.5f, KeyframeAnimations.m_253004_(1f, 1f, 1f), AnimationChannel.Interpolations.f_232230_)}))
			.m_232279_("petal_2", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253004_(1f, 1f, 1f), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.3333f, KeyframeAnimations.m_253004_(1.1f, 1.1f, 1.1f), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.5f, KeyframeAnimations.m_253004_(1f, 1f, 1f), AnimationChannel.Interpolations.f_232230_)}))
			.m_232282_();

	/**
	 * Mirrors START over 1 second. The keyframes at 0, 0.5 and 1 carry START's values from 5, 1
	 * and 0 in that order. For example, petal_2_4's third coordinate goes 0, -42.5, -82.5, and
	 * body's f_232252_ goes 1, 0.8, 0. Body's f_232250_ reaches (0, -8, 0) already at 0.5 and
	 * holds it to the end. STOP therefore finishes where START begins, so a value edited in one of
	 * the two definitions needs the matching edit in the other to keep them paired.
	 */
	public static final AnimationDefinition STOP = AnimationDefinition.Builder.m_232275_(1f)
			.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253126_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253126_(0f, -8f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253126_(0f, -8f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253004_(1f, 1f, 1f), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253004_(0.8f, 0.8f, 0.8f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253004_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_2_4", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, -42.5f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, -82.5f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_2_1", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253186_(42.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(82.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_1_4", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, -32.5f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, -70f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_1_3", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253186_(-32.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(-70f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_1_2", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 32.5f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 70f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_1_1", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253186_(32.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(70f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_2_3", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253186_(-42.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(-82.5f, 0f, 0f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232279_("petal_2_2", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232229_), new Keyframe(0.5f, KeyframeAnimations.m_253186_(0f, 0f, 42.5f), AnimationChannel.Interpolations.f_232229_), new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 82.5f), AnimationChannel.Interpolations.f_232229_)}))
			.m_232282_();
}
