/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

public interface Container {
    default void m_5785_(net.minecraft.world.entity.player.Player a0) { }
    default int m_6643_() { return 0; }
    default boolean m_6542_(net.minecraft.world.entity.player.Player a0) { return false; }
    default void m_5856_(java.lang.Object a0) { }
    static boolean m_272074_(net.minecraft.world.level.block.entity.BaseContainerBlockEntity a0, net.minecraft.world.entity.player.Player a1) { return false; }
}
