/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public interface RangedAttackMob {
    default void createSpawnOffhand(float a0) { }
    default void createSpawnWeapon(float a0) { }
    default net.minecraft.world.entity.raid.Raid m_37885_() { return null; }
    default int getSpellLevel() { return 0; }
    default void customSpell() { }
    default void m_7894_() { }
    default void m_21424_(net.minecraft.world.entity.player.Player a0, java.lang.Object a1, java.lang.Object a2) { }
    default void getBossMusic() { }
    default boolean m_21224_() { return false; }
    default void onRemovedFromWorld() { }
    default void m_21226_() { }
    default void m_7625_(java.lang.Object a0, boolean a1) { }
    default void m_141973_(java.lang.Object a0, boolean a1, net.minecraft.world.entity.Entity a2) { }
    default java.util.Map m_21221_() { return null; }
    default boolean m_5801_() { return false; }
    default void m_6075_() { }
    default boolean hasDamageCooldownTick() { return false; }
    default boolean hasDamageCap() { return false; }
    default boolean hasPercentageDamage() { return false; }
    default boolean m_264318_(net.minecraft.server.level.ServerLevel a0, double a1, double a2, double a3, java.util.Set a4, float a5, float a6) { return false; }
    default boolean m_7341_(net.minecraft.world.entity.Entity a0) { return false; }
    default boolean m_20151_() { return false; }
    default boolean m_21040_(net.minecraft.world.entity.LivingEntity a0, java.lang.Object a1) { return false; }
    default int getShieldBreakStrength() { return 0; }
    default boolean isExalted() { return false; }
    default boolean isWantAway() { return false; }
}
