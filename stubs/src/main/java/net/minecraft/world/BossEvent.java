/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public class BossEvent {
    public BossEvent() { }
    public static enum BossBarOverlay { NOTCHED_20, PROGRESS, NOTCHED_6, NOTCHED_12, ;  }
    public static enum BossBarColor { YELLOW, PURPLE, PINK, WHITE, BLUE, RED, GREEN, ;  }
}
