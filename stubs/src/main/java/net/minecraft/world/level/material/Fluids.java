/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.material;

public class Fluids {
    public Fluids() { }
    public static java.lang.Object f_76193_;
}
