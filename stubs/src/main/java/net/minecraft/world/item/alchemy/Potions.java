/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.alchemy;

public class Potions {
    public Potions() { }
    /**
     * Never set here, so it stays null, while in the game it holds a registered potion.
     */
    public static net.minecraft.world.item.alchemy.Potion f_43599_;
}
