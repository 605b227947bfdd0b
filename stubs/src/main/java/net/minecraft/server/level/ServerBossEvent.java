/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.level;

public class ServerBossEvent extends net.minecraft.world.BossEvent {
    public ServerBossEvent() { }
    private final java.util.Set<net.minecraft.server.level.ServerPlayer> players = new java.util.LinkedHashSet<>();
    /** Hides the bar from the player. */
    public void m_6539_(net.minecraft.server.level.ServerPlayer a0) { players.remove(a0); }
    /** Shows the bar to the player. */
    public void m_6543_(net.minecraft.server.level.ServerPlayer a0) { if (a0 != null) players.add(a0); }
    /** The players who see the bar. */
    public java.util.Collection<net.minecraft.server.level.ServerPlayer> m_8324_() { return java.util.Collections.unmodifiableCollection(players); }
    public java.util.UUID m_18860_() { return null; }
    public void m_7006_(boolean a0) { }
    public void m_7003_(boolean a0) { }
    /** Whether the bar makes world fog. */
    public void m_7005_(boolean a0) { }
    public void m_8321_(boolean a0) { }
    public ServerBossEvent(net.minecraft.network.chat.Component a0, java.lang.Object a1, java.lang.Object a2) { }
    public void m_6456_(net.minecraft.network.chat.Component a0) { }
    public void m_142711_(float a0) { }
    public ServerBossEvent(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
}
