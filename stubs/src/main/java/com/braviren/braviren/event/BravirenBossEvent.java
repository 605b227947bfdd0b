/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.event;

public class BravirenBossEvent {
    public BravirenBossEvent() { }
    public void m_8321_(boolean a0) { }
    public BravirenBossEvent(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, boolean a3) { }
    public void update() { }
    public void setId(java.lang.Object a0) { }
    public void m_6456_(java.lang.Object a0) { }
    public void m_142711_(float a0) { }
    public void m_6539_(net.minecraft.server.level.ServerPlayer a0) { }
    public void m_6543_(net.minecraft.server.level.ServerPlayer a0) { }
    public BravirenBossEvent(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, boolean a3, boolean a4) { }
    public BravirenBossEvent(java.lang.Object a0, java.lang.Object a1, net.minecraft.world.BossEvent.BossBarColor a2, net.minecraft.world.BossEvent.BossBarOverlay a3, boolean a4) { }
}
