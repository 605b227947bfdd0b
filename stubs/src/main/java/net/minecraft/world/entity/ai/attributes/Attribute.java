/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final java.lang.String descriptionId;
    private final double defaultValue;
    public Attribute() { this("attribute.unnamed", 0.0D); }
    public Attribute(java.lang.String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }
    /** The base value an entity has when its supplier names no other. */
    public double m_22082_() { return this.defaultValue; }
    /** A value brought into the allowed range. */
    public double m_6740_(double value) { return value; }
    public java.lang.String m_22087_() { return this.descriptionId; }
    public java.lang.String toString() { return this.descriptionId; }
}
