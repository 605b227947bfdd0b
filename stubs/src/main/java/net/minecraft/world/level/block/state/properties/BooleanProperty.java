/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends net.minecraft.world.level.block.state.properties.Property {
    public BooleanProperty() { }
    /** Stand-in helper: a boolean property under its name. */
    public BooleanProperty(java.lang.String name) { super(name); }
    /** False, then true. */
    @Override
    public java.util.List<?> standInValues() { return java.util.List.of(Boolean.FALSE, Boolean.TRUE); }
}
