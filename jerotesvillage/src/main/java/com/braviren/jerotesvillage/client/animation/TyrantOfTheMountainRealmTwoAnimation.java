/*
 * Sixteen public animation constants for one model, each created once as the class initialises:
 * m_232275_ gets 0.0F, then m_232282_ is called with nothing added between. No field depends on
 * another, so their order is free. Because the fields are static and final, each name refers to
 * the single object made here for as long as the class is loaded.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class TyrantOfTheMountainRealmTwoAnimation {
    public static final AnimationDefinition ANGRYATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * BLOCK1 to BLOCK5 and BLOCKATTACK are built alike, so the shown code gives each the same
     * content.
     */
    public static final AnimationDefinition BLOCK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BLOCK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BLOCK3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BLOCK4 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BLOCK5 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BLOCKATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition GRAPPLE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * RUSHSTART, RUSH, RUSHATTACK and RUSHSTOP share the same 0.0F construction.
     */
    public static final AnimationDefinition RUSH = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition RUSHATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition RUSHSTART = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition RUSHSTOP = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * SHOCK, SNAPATTACK and THORN follow the same chain as GRAPPLE and DEAD above.
     */
    public static final AnimationDefinition SHOCK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SNAPATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition THORN = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
