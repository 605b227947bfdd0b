/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class DirectionProperty extends net.minecraft.world.level.block.state.properties.EnumProperty {
    public DirectionProperty() { }
    /** Stand-in helper: a direction property under its name. */
    public DirectionProperty(java.lang.String name) { super(name); }
    /** Stand-in helper: a direction property under its name taking these directions, in order. */
    public DirectionProperty(java.lang.String name, net.minecraft.core.Direction... values) { super(name, java.util.List.of(values)); }
}
