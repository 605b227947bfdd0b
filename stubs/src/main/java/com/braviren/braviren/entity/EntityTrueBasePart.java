/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public interface EntityTrueBasePart {
    /** The angle turned from the one toward the other by at most max degrees (the short way round). */
    default float limitAngle(float from, float to, float max) {
        return net.minecraft.util.Mth.m_14148_(from, to, max);
    }
}
