/*
 * Eighteen public animation constants for one model, each produced once as the class initialises
 * by passing 0.0F to m_232275_ and calling m_232282_ straight after. No initializer depends on
 * another field, so new fields can be added in any position without changing existing ones.
 * Because the fields are static and final, every name points at a single object that callers share
 * and cannot replace.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class SecondRounderGolemAnimation {
    /**
     * ANGRY and ANGRYSWORD1 to ANGRYSWORD3 share the plain construction used by every field here,
     * so the shown code gives them no content that sets them apart.
     */
    public static final AnimationDefinition ANGRY = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ANGRYSWORD1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ANGRYSWORD2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ANGRYSWORD3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * ATTACK1 to ATTACK6 are six fields built alike; choosing one by number yields the same built
     * content as any other.
     */
    public static final AnimationDefinition ATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK4 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK5 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK6 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BLOCK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BREATH = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition CLOAK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition RUN = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * SWORD and SWORDATTACK start from the same 0.0F input as WALK and RUN.
     */
    public static final AnimationDefinition SWORD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SWORDATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
