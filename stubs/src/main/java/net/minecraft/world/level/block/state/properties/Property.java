/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class Property {
    public Property() { }
    /** Stand-in helper: the values the property takes, in order (none known unless a kind gives them). */
    public java.util.List<?> standInValues() { return java.util.List.of(); }
}
