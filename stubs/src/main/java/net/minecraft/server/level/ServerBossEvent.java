/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server.level;

public class ServerBossEvent extends net.minecraft.world.BossEvent {
    public ServerBossEvent() { }
    public void m_6539_(net.minecraft.server.level.ServerPlayer a0) { }
    public void m_6543_(net.minecraft.server.level.ServerPlayer a0) { }
    public java.util.UUID m_18860_() { return null; }
    public void m_7006_(boolean a0) { }
    public void m_7003_(boolean a0) { }
    public void m_8321_(boolean a0) { }
    public ServerBossEvent(net.minecraft.network.chat.Component a0, java.lang.Object a1, java.lang.Object a2) { }
    public void m_6456_(net.minecraft.network.chat.Component a0) { }
    public void m_142711_(float a0) { }
    public ServerBossEvent(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
}
