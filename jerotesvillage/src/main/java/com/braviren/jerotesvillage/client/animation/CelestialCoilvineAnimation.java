/*
 * Twenty-six static clips, each its own AnimationDefinition begun with 0.0F and built at once, all
 * created when the class is first loaded. Being static final, they are the same objects for every
 * model instance that reads them.
 */
package com.braviren.jerotesvillage.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Placeholder for the art: the clips the celestial coilvine model plays, each without keyframes.
 */
public class CelestialCoilvineAnimation {
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * CHANGE1 to CHANGE4 are separate fields, not an indexed series, so code that steps through
     * them must name each in turn.
     */
    public static final AnimationDefinition CHANGE1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition CHANGE2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition CHANGE3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition CHANGE4 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition DEATH = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition HIDE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * IDLEBASE and IDLEBASE1 are distinct objects with equal empty content.
     */
    public static final AnimationDefinition IDLEBASE = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition IDLEBASE1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition MOUTH1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition MOUTH2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition MOUTH3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition MOUTH4 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition MOUTH5 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * MOUTH5ADD is declared between MOUTH5 and MOUTH6, but declaration order carries no meaning,
     * since nothing in this class iterates the fields.
     */
    public static final AnimationDefinition MOUTH5ADD = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition MOUTH6 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition MOUTH7 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition ROT = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * Seven SPELL fields, SPELL1 to SPELL7; like the MOUTH ones, only their naming binds them and
     * no shared structure does.
     */
    public static final AnimationDefinition SPELL1 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SPELL2 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SPELL3 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SPELL4 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SPELL5 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SPELL6 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    public static final AnimationDefinition SPELL7 = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
    /**
     * START is built like the rest, so playing it looks no different from playing any other clip
     * in this class.
     */
    public static final AnimationDefinition START = AnimationDefinition.Builder.m_232275_(0.0F).m_232282_();
}
