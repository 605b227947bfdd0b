/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends net.minecraft.world.level.block.state.properties.Property {
    private final int min;
    private final int max;
    public IntegerProperty() { this(null, 0, -1); }
    /**
     * Unchecked here; the game throws for min below 0 or max not above min.
     */
    private IntegerProperty(java.lang.String name, int min, int max) { super(name); this.min = min; this.max = max; }
    /** Stand-in helper: an integer property under its name (its range not kept). */
    public IntegerProperty(java.lang.String name) { this(name, 0, -1); }
    /** A property of whole numbers from a1 to a2, named a0 (each one a property of its own). */
    public static net.minecraft.world.level.block.state.properties.IntegerProperty m_61631_(java.lang.String a0, int a1, int a2) { return new IntegerProperty(a0, a1, a2); }
    /** The numbers from its least to its greatest. */
    @Override
    public java.util.List<?> standInValues() { java.util.List<Integer> out = new java.util.ArrayList<>(); for (int i = min; i <= max; i++) out.add(i); return out; }
}
