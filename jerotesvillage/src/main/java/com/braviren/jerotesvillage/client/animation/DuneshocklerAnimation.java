/*
 * Twelve static clips, each a separate empty definition started from 0.0F and built immediately,
 * created when the class loads.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the duneshockler model plays, each without keyframes.
 */
public class DuneshocklerAnimation {
    /**
     * ATTACKFOOT, the three ATTACKHAND fields and the two ATTACKMOUTH fields share only the ATTACK
     * prefix; nothing here groups them, so code choosing among them must name each field.
     */
    public static final AnimationDefinition ATTACKFOOT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACKHAND1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACKHAND2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACKHAND3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACKMOUTH1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACKMOUTH2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * IDLEBASE sits beside IDLE1 and IDLE2 as a plain field; any pairing of it with the numbered
     * ones is up to the caller.
     */
    public static final AnimationDefinition IDLEBASE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition RUSH = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
