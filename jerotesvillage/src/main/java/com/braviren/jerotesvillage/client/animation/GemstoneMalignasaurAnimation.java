/*
 * Twenty-five static clips, each its own AnimationDefinition begun with 0.0F and built at once
 * when the class loads. Being static final, they are shared by every model instance, and all of
 * them carry the same empty content.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the model plays, each without keyframes.
 */
public class GemstoneMalignasaurAnimation {
    public static final AnimationDefinition ARMOR = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * ATTACK1 to ATTACK3, HEADATTACK1 to HEADATTACK3 and TAILATTACK1 to TAILATTACK3 are nine
     * separate fields; no array or index groups them, so code picking one by number must name it.
     */
    public static final AnimationDefinition ATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ATTACK3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BOMB = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * BOSS is built exactly like the others; nothing in this class sets it apart from IDLE or
     * WALK.
     */
    public static final AnimationDefinition BOSS = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition BREATH = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition CONTROL = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DEAD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DETER = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition HEADATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition HEADATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition HEADATTACK3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition JUMP = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition LAND = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * SIT, STOPSIT and TOSIT are declared apart, with TOSIT near the end; declaration order has no
     * effect, since nothing here iterates the fields.
     */
    public static final AnimationDefinition SIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition STOPSIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * SWIM and WHIRLPOOL are distinct instances with equal content, so an identity check still
     * separates them.
     */
    public static final AnimationDefinition SWIM = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition TAILATTACK1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition TAILATTACK2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition TAILATTACK3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition TOSIT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition WHIRLPOOL = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
