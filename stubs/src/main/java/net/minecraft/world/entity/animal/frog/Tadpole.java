/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.frog;

public class Tadpole extends net.minecraft.world.entity.animal.AbstractFish {
    public Tadpole() { }
    public static float f_218681_;
}
