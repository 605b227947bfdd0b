/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.decoration;

public class PaintingVariants {
    public PaintingVariants() { }
    public static net.minecraft.resources.ResourceKey f_218914_;
}
