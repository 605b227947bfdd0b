/*
 * Nineteen public animation constants for one model, each created once during class initialisation
 * from m_232275_ with 0.0F followed directly by m_232282_. The initializers are independent, so
 * their order affects nothing and each field can be changed alone. Because the fields are static
 * and final, readers always get the one object built here.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class SerponCombatExecuterAnimation {
    public static final AnimationDefinition ATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACKWALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * BLOCK1 to BLOCK3 are three fields with one construction, so picking among them by number
     * gives identical content.
     */
    public static final AnimationDefinition BLOCK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BLOCK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BLOCK3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition FLAMEATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * HOTWINDSPELL, METEORSPELL and PIKESPELL are built the same way as the plain IDLE below them,
     * with no added data.
     */
    public static final AnimationDefinition HOTWINDSPELL = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition METEORSPELL = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition PIKESPELL = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition PUSH = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * SWORDATTACK1 to SWORDATTACK4 follow the same pattern; the 0.0F argument and the empty chain
     * give all four identical input.
     */
    public static final AnimationDefinition SWORDATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SWORDATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SWORDATTACK3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SWORDATTACK4 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WINDATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
