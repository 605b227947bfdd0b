/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

/** Something a player can open a menu on (a container block entity). */
public interface MenuProvider {
    /** The menu it opens for the player under the window id (null: none opens). */
    default net.minecraft.world.inventory.AbstractContainerMenu m_7208_(int containerId, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.world.entity.player.Player player) { return null; }
}
