/*
 * Fourteen public animation constants for one model, each produced while the class initialises by
 * the same chain: m_232275_ with 0.0F, then m_232282_ straight away. No initializer reads another
 * field, so declaration order does not change any value. Because the fields are static and final,
 * each name refers to one object for the life of the class, and callers cannot swap it.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class MerorChampionAnimation {
    public static final AnimationDefinition BASE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition CHOP1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition CHOP2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition OVERLOAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SLASH1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SLASH2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SLASH3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition STOMP1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition STOPSIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * TOSIT, SIT and STOPSIT get the same 0.0F argument and the same empty chain, so nothing in
     * the shown values separates the three; only the field a caller picks does.
     */
    public static final AnimationDefinition TOSIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
