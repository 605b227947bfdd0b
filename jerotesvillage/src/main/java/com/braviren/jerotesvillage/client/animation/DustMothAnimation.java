package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class DustMothAnimation {
    /**
     * These three clips are built once at class load and shared by every user of this class.
     */
    public static final AnimationDefinition DUST = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition FLY = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
