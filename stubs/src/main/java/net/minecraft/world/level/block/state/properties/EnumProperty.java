/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T> extends net.minecraft.world.level.block.state.properties.Property {
    public EnumProperty() { this(null, java.util.List.of()); }
    /** Stand-in helper: a property under its name. */
    public EnumProperty(java.lang.String name) { this(name, java.util.List.of()); }
    private final java.util.List<?> values;
    /** Stand-in helper: a property under its name taking these values, in order. */
    public EnumProperty(java.lang.String name, java.util.List<?> values) { super(name); this.values = values; }
    /** Stand-in helper: a property under its name taking the enum's constants. */
    public EnumProperty(java.lang.String name, java.lang.Class<T> type) { this(name, java.util.List.of(type.getEnumConstants())); }
    /** Its values, in order (none known where the stand-in was given none). */
    @Override
    public java.util.List<?> standInValues() { return this.values; }
}
