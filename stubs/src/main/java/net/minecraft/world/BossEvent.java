/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public class BossEvent {
    public BossEvent() { }
    private BossBarColor color = BossBarColor.WHITE;
    /** Sets the bar's colour. */
    public void m_6451_(BossBarColor c) { this.color = c; }
    public BossBarColor m_18862_() { return this.color; }
    public static enum BossBarOverlay { NOTCHED_20, PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, ;  }
    public static enum BossBarColor { YELLOW, PURPLE, PINK, WHITE, BLUE, RED, GREEN, ;  }
}
