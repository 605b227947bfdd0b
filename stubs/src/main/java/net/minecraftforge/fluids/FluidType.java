/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.fluids;

public class FluidType {
    /**
     * Takes no properties here; Forge's constructor takes a FluidType.Properties.
     */
    public FluidType() { }
}
