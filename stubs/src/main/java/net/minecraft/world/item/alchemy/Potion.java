/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.alchemy;

public class Potion {
    public Potion() { }
    /**
     * Gives null here, while the game returns the prefix joined to the potion's name.
     */
    public java.lang.String m_43492_(java.lang.String a0) { return null; }
}
