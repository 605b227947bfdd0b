/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common;

public class ForgeMod {
    public ForgeMod() { }
    /** The water fluid type. */
    public static final java.util.function.Supplier<net.minecraftforge.fluids.FluidType> WATER_TYPE = new java.util.function.Supplier<net.minecraftforge.fluids.FluidType>() {
        private final net.minecraftforge.fluids.FluidType water = new net.minecraftforge.fluids.FluidType();
        public net.minecraftforge.fluids.FluidType get() { return water; }
    };
}
