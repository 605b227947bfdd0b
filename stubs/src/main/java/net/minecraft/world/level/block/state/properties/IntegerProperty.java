/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends net.minecraft.world.level.block.state.properties.Property {
    public IntegerProperty() { }
    /** A property of whole numbers from a1 to a2, named a0 (each one a property of its own). */
    public static net.minecraft.world.level.block.state.properties.IntegerProperty m_61631_(java.lang.String a0, int a1, int a2) { return new IntegerProperty(); }
}
