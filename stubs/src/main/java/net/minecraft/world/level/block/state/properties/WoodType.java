/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class WoodType {
    public WoodType() { }
    /**
     * Only casts here; the game also records the type among its wood types.
     */
    public static net.minecraft.world.level.block.state.properties.WoodType m_61844_(java.lang.Object a0) { return (WoodType) a0; }
    public WoodType(java.lang.String a0, java.lang.Object a1) { }
}
