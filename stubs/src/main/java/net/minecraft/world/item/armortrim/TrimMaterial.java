/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.item.armortrim;

public class TrimMaterial {
    public TrimMaterial() { }
    /** The item the material is made from. */
    public net.minecraft.core.Holder<net.minecraft.world.item.Item> f_265970_() { return null; }
    public float f_265933_() { return 0.0F; }
}
