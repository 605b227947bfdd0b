/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final java.lang.String descriptionId;
    private final double defaultValue;
    public Attribute() { this("attribute.unnamed", 0.0D); }
    /**
     * Only the first attribute of a name is recorded, so standInByName keeps giving it; every
     * default-made attribute shares one name.
     */
    public Attribute(java.lang.String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; BY_NAME.putIfAbsent(descriptionId, this); }
    /** Stand-in: each attribute by its name, as a saved entity names it (no registry holds them). */
    private static final java.util.Map<java.lang.String, Attribute> BY_NAME = new java.util.concurrent.ConcurrentHashMap<>();
    /** Stand-in helper: the attribute of that name, or null. */
    public static Attribute standInByName(java.lang.String name) { return BY_NAME.get(name); }
    /** The base value an entity has when its supplier names no other. */
    public double m_22082_() { return this.defaultValue; }
    /** A value brought into the allowed range. */
    public double m_6740_(double value) { return value; }
    public java.lang.String m_22087_() { return this.descriptionId; }
    public java.lang.String toString() { return this.descriptionId; }
}
