/*
 * Nine public animation constants for one model, each built during class initialisation from
 * m_232275_ with 0.0F and then m_232282_, with no other builder call between them. Every field
 * gets identical input.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class TyrantOfTheMountainRealmThreeAnimation {
    public static final AnimationDefinition CLEAVE1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition FIST1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SHAKE1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SLASH1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SLASH2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SLASH3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition STOMP1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * FIST2 and FIST3 sit after STOMP1 rather than beside FIST1; because no initializer reads
     * another field, this position has no effect on any value.
     */
    public static final AnimationDefinition FIST2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition FIST3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
