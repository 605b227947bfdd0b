/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world;

/** Something a player can open a menu on (a container block entity). */
public interface MenuProvider {
}
