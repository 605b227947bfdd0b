/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.material;

public class Fluids {
    public Fluids() { }
    public static net.minecraft.world.level.material.FlowingFluid f_76193_ = new net.minecraft.world.level.material.FlowingFluid();
}
