package com.braviren.jerotesvillage.entity.in;

import net.minecraft.sounds.SoundEvent;

/** A boss of this mod: it has a boss bar and may play its own music while it fights. */
public interface BossEntity {
    /** The music played near the boss while it fights, or null for none. */
    default SoundEvent getBossMusic() { return null; }
}
