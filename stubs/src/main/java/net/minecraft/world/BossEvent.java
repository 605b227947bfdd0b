/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

/** A boss bar: its id, name, progress (0 to 1), colour, overlay and flags. */
public class BossEvent {
    private final java.util.UUID id;
    protected net.minecraft.network.chat.Component f_18840_;
    protected float f_146638_ = 1.0F;
    protected BossBarColor f_18842_ = BossBarColor.WHITE;
    protected BossBarOverlay f_18843_ = BossBarOverlay.PROGRESS;
    protected boolean f_18844_, f_18845_, f_18846_;
    public BossEvent() { this(java.util.UUID.randomUUID(), net.minecraft.network.chat.Component.m_237113_(""), BossBarColor.WHITE, BossBarOverlay.PROGRESS); }
    public BossEvent(java.util.UUID id, net.minecraft.network.chat.Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.f_18840_ = name;
        this.f_18842_ = color;
        this.f_18843_ = overlay;
    }
    public java.util.UUID m_18860_() { return this.id; }
    public net.minecraft.network.chat.Component m_18861_() { return this.f_18840_; }
    public void m_6456_(net.minecraft.network.chat.Component name) { this.f_18840_ = name; }
    public float m_142717_() { return this.f_146638_; }
    public void m_142711_(float progress) { this.f_146638_ = progress; }
    /** Sets the bar's colour. */
    public void m_6451_(BossBarColor c) { this.f_18842_ = c; }
    public BossBarColor m_18862_() { return this.f_18842_; }
    public BossBarOverlay m_18863_() { return this.f_18843_; }
    public void m_5648_(BossBarOverlay overlay) { this.f_18843_ = overlay; }
    public boolean m_18864_() { return this.f_18844_; }
    /** Whether it darkens the sky. */
    public void m_7003_(boolean darken) { this.f_18844_ = darken; }
    public boolean m_18865_() { return this.f_18845_; }
    /** Whether it plays boss music. */
    public void m_7006_(boolean music) { this.f_18845_ = music; }
    public boolean m_18866_() { return this.f_18846_; }
    /** Whether it makes world fog. */
    public void m_7005_(boolean fog) { this.f_18846_ = fog; }
    /**
     * Both enums list their constants in another order than the game's, so ordinals differ.
     */
    public static enum BossBarOverlay { NOTCHED_20, PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, ;  }
    public static enum BossBarColor { YELLOW, PURPLE, PINK, WHITE, BLUE, RED, GREEN, ;  }
}
