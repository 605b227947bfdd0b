/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T> extends net.minecraft.world.level.block.state.properties.Property {
    public EnumProperty() { }
}
