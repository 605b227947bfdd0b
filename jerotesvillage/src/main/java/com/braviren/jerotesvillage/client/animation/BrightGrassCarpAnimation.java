package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class BrightGrassCarpAnimation {
    /**
     * The single clip has length 0.0F and no keyframes.
     */
    public static final AnimationDefinition SWIM = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
