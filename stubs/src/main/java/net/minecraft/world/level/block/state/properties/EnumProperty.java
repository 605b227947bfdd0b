/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T> extends net.minecraft.world.level.block.state.properties.Property {
    public EnumProperty() { }
    /** Stand-in helper: a property under its name. */
    public EnumProperty(java.lang.String name) { super(name); }
}
