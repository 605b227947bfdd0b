/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

/**
 * Most methods have do-nothing defaults here, where the game's leave them abstract.
 */
public interface Container {
    default void m_5785_(net.minecraft.world.entity.player.Player a0) { }
    default int m_6643_() { return 0; }
    /** The stack in a slot (empty for a container without slots). */
    default net.minecraft.world.item.ItemStack m_8020_(int a0) { return net.minecraft.world.item.ItemStack.f_41583_; }
    /** Takes up to the amount from a slot. */
    default net.minecraft.world.item.ItemStack m_7407_(int a0, int a1) { return net.minecraft.world.item.ItemStack.f_41583_; }
    /** Takes the whole slot, without notifying. */
    default net.minecraft.world.item.ItemStack m_8016_(int a0) { return net.minecraft.world.item.ItemStack.f_41583_; }
    /** Puts a stack in a slot. */
    default void m_6836_(int a0, net.minecraft.world.item.ItemStack a1) { }
    default boolean m_6542_(net.minecraft.world.entity.player.Player a0) { return false; }
    /** A player opened a menu over it. */
    default void m_5856_(net.minecraft.world.entity.player.Player a0) { }
    /** Whether a player may still use the block entity's menu: it is still in its level at its place, and the player is within 8 blocks of it. */
    static boolean m_272074_(net.minecraft.world.level.block.entity.BaseContainerBlockEntity a0, net.minecraft.world.entity.player.Player a1) {
        net.minecraft.world.level.Level level = a0.m_58904_();
        net.minecraft.core.BlockPos pos = a0.m_58899_();
        if (level == null || pos == null || level.m_7702_(pos) != a0) return false;
        return a1.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
    }
}
