/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class Property {
    private final java.lang.String name;
    public Property() { this(null); }
    /** Stand-in helper: a property under its name (as block states show it). */
    public Property(java.lang.String name) { this.name = name; }
    /** Stand-in helper: the property's name (null where the stand-in was given none). */
    public java.lang.String standInName() { return this.name; }
    /** Stand-in helper: the values the property takes, in order (none known unless a kind gives them). */
    public java.util.List<?> standInValues() { return java.util.List.of(); }
}
