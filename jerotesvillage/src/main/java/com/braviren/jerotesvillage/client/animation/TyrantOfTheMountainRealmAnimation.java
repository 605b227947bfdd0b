/*
 * Twelve public animation constants for one model, each created once during class initialisation
 * by passing 0.0F to m_232275_ and calling m_232282_ on the returned builder. No initializer reads
 * another field, so adding or moving fields leaves the rest unchanged.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class TyrantOfTheMountainRealmAnimation {
    public static final AnimationDefinition BACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition GOLDEN = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * IDLE1, IDLE2 and IDLEBASE share one construction, as do WALK1 and WALK2, so choosing by
     * number gives the same content.
     */
    public static final AnimationDefinition IDLE1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLEBASE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition PULL = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition PULLATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SHOOT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * WONDERLIN and WONDERLINRUSH take the same 0.0F argument as every other field here.
     */
    public static final AnimationDefinition WONDERLIN = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WONDERLINRUSH = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
