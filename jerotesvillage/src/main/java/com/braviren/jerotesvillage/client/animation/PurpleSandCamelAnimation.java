/*
 * Six public animation constants for one model; each comes from m_232275_ with 0.0F followed
 * directly by m_232282_ when the class first initialises. TOSIT, SIT and STOPSIT, like EAT and
 * both attacks, share that identical construction.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class PurpleSandCamelAnimation {
    public static final AnimationDefinition ATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition EAT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition STOPSIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition TOSIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
