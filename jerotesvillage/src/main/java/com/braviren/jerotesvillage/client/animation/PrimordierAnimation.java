/*
 * Sixteen public animation constants for one model, each created once as the class initialises by
 * passing 0.0F to m_232275_ and calling m_232282_ on the builder it returns. No field depends on
 * another, so fields can be reordered or added without changing existing values. Every initializer
 * uses the same input, so in the shown code no field has content that the others lack.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class PrimordierAnimation {
    /**
     * ATTACK1 through ATTACK8 are eight separate fields with the same construction, so a caller
     * choosing among them by number gets the same built content whichever one it picks.
     */
    public static final AnimationDefinition ATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK4 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK5 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK6 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK7 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK8 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition JUMP = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition RUSH = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition RUSHARM = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SHOCK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * SHOCKTOCORROSIVE uses the same 0.0F argument as SHOCK, so the two differ only by field name.
     */
    public static final AnimationDefinition SHOCKTOCORROSIVE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
