/*
 * Thirteen static clips, each its own object begun with 0.0F and closed with m_232282_ right away,
 * built once at class load.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the drought wildfire model plays, each without keyframes.
 */
public class DroughtWildfireAnimation {
    public static final AnimationDefinition ATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BLAZE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * IDLE1 to IDLE5 and IDLEBASE are six unrelated fields with equal empty content; any choice or
     * layering among them happens in the code that plays them, not here.
     */
    public static final AnimationDefinition IDLE1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE4 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE5 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLEBASE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * SHOOT and ATTACK1 are distinct instances yet interchangeable in what they hold.
     */
    public static final AnimationDefinition SHOOT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WIND = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
