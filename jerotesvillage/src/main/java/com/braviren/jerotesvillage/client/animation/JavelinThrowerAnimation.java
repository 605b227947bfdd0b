/*
 * Eleven static clips, each a separate object begun with 0.0F and finished immediately, built once
 * when the class loads.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class JavelinThrowerAnimation {
    /**
     * The numbered clips come in pairs: ATTACK, ITEMWALK, JAVELINATTACK, JAVELINIDLE and THROW
     * each have a 1 and a 2. These are ten plain fields, not arrays, so code choosing by number
     * names each field.
     */
    public static final AnimationDefinition ATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ITEMWALK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ITEMWALK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition JAVELINATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition JAVELINATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition JAVELINIDLE1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition JAVELINIDLE2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition THROW1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition THROW2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * WALK is the only clip without a number.
     */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
