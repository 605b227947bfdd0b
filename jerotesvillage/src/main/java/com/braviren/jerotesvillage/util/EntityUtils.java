package com.braviren.jerotesvillage.util;

import com.braviren.braviren.entity.BasePartEntity;

import net.minecraft.world.entity.Entity;

/**
 * Helpers for mobs built of several part entities: updatePart moves a part along with its parent
 * each tick (the part places itself about its parent in its own tick); a missing part or one
 * whose parent is gone is left alone.
 */
public class EntityUtils {
    /**
     * A null part or parent returns at once, so callers can pass a part that may be absent on
     * every tick without checking first.
     */
    public static void updatePart(BasePartEntity part, Entity parent) {
        if (part == null || parent == null || parent.m_213877_()) {
            return;
        }
        part.m_8119_();
    }
}
