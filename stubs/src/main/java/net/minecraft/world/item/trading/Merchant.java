/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.trading;

public interface Merchant {
    /** The offers it trades. */
    default net.minecraft.world.item.trading.MerchantOffers m_6616_() { return new net.minecraft.world.item.trading.MerchantOffers(); }
    /** The sound played when a trade is done. */
    default net.minecraft.sounds.SoundEvent m_7596_() { return null; }
    /** Told of the item the trading player is looking at. */
    default void m_7713_(net.minecraft.world.item.ItemStack a0) { }
    default boolean canRush() { return false; }
    default boolean NonCombatEmptyShield() { return false; }
    default boolean NonCombatEmptyWeapon() { return false; }
    default net.minecraft.world.entity.SlotAccess m_141942_(int a0) { return null; }
    default void m_6667_(net.minecraft.world.damagesource.DamageSource a0) { }
    default net.minecraft.world.entity.Entity m_5489_(net.minecraft.server.level.ServerLevel a0) { return null; }
    default boolean m_6469_(net.minecraft.world.damagesource.DamageSource a0, float a1) { return false; }
    default void m_8107_() { }
}
