/*
 * Fourteen static clips built the same way, each begun with 0.0F and finished straight away, so
 * every one is an empty definition created at class load.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class BrightLandBeastAnimation {
    /**
     * ATTACK1 to ATTACK3 are three plain fields, not a list; choosing among them by a number means
     * naming each one in code.
     */
    public static final AnimationDefinition ATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * The four QUAKE fields share only a name prefix; nothing here groups them or orders their
     * playback, so any sequencing belongs to the code that plays them.
     */
    public static final AnimationDefinition QUAKE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition QUAKESTART = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition QUAKEUSE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition QUAKEWALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition RUSH = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition STOPSIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition TOSIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
