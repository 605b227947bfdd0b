/*
 * Five empty clips, DEAD, FIRE, FLY, IDLE and SMOKE, each its own object started from 0.0F and
 * built once when the class loads, so all five hold the same content.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class FireSecretorAnimation {
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition FIRE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition FLY = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SMOKE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
