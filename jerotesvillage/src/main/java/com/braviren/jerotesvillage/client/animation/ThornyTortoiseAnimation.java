/*
 * Six public animation constants for one model, each made as the class initialises by giving 0.0F
 * to m_232275_ and then calling m_232282_ with nothing between. HIDE, INHIDE and UNHIDE thus share
 * identical input with ATTACK, SWIM and WALK.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class ThornyTortoiseAnimation {
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition HIDE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition INHIDE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SWIM = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition UNHIDE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
