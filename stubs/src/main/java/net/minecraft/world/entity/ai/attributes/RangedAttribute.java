/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends net.minecraft.world.entity.ai.attributes.Attribute {
    private final double min, max;
    public RangedAttribute() { this("attribute.unnamed", 0.0D, -Double.MAX_VALUE, Double.MAX_VALUE); }
    /**
     * Unlike the game, which throws when min exceeds max or the default lies outside them, this
     * stub checks neither.
     */
    public RangedAttribute(java.lang.String descriptionId, double defaultValue, double min, double max) { super(descriptionId, defaultValue); this.min = min; this.max = max; }
    @Override
    public double m_6740_(double value) {
        return Double.isNaN(value) ? this.min : Math.max(this.min, Math.min(this.max, value));
    }
}
