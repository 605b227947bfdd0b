/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends net.minecraft.world.level.block.state.properties.Property {
    public IntegerProperty() { }
    public static net.minecraft.world.level.block.state.properties.IntegerProperty m_61631_(java.lang.String a0, int a1, int a2) { return null; }
}
