/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.level;

/** A boss bar on the server: the players it is shown to, while it is visible. */
public class ServerBossEvent extends net.minecraft.world.BossEvent {
    private final java.util.Set<net.minecraft.server.level.ServerPlayer> players = new java.util.LinkedHashSet<>();
    private boolean visible = true;
    public ServerBossEvent() { }
    /** A bar of the name, colour and overlay. */
    public ServerBossEvent(net.minecraft.network.chat.Component a0, net.minecraft.world.BossEvent.BossBarColor a1, net.minecraft.world.BossEvent.BossBarOverlay a2) {
        super(java.util.UUID.randomUUID(), a0, a1, a2);
    }
    /** Hides the bar from the player (the player is told). */
    public void m_6539_(net.minecraft.server.level.ServerPlayer a0) { if (players.remove(a0)) a0.standInShow("boss bar hidden: ", this.m_18861_()); }
    /** Shows the bar to the player (the player is told its name and progress). */
    public void m_6543_(net.minecraft.server.level.ServerPlayer a0) {
        if (a0 != null && players.add(a0)) a0.standInShow("boss bar shown: ", this.m_18861_().getString() + String.format(" %.0f%%", this.m_142717_() * 100.0F));
    }
    public void m_7706_() { players.clear(); }
    /** The players who see the bar. */
    public java.util.Collection<net.minecraft.server.level.ServerPlayer> m_8324_() { return java.util.Collections.unmodifiableCollection(players); }
    public boolean m_8323_() { return this.visible; }
    public void m_8321_(boolean a0) { this.visible = a0; }
}
