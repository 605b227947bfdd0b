/*
 * Eight clips, each a separate object started from 0.0F and built at once, created when the class
 * loads and shared by every reader.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class BigWoolGemsbokAnimation {
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition EAT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * RIDERUN and RUN differ only by name; a model that plays one in place of the other shows no
     * difference while both stay empty.
     */
    public static final AnimationDefinition RIDERUN = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition RUN = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition STOPSIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition TOSIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
