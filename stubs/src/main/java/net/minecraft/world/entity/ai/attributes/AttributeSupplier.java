/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

/** The base attribute values of an entity type, made by a Builder. */
public class AttributeSupplier {
    private final java.util.Map<Attribute, Double> values;

    public AttributeSupplier() { this(new java.util.LinkedHashMap<>()); }
    private AttributeSupplier(java.util.Map<Attribute, Double> values) { this.values = values; }

    public static Builder m_22244_() { return new Builder(); }
    /** The base value of an attribute (its default when the supplier does not name it). */
    public double m_22245_(Attribute attribute) { Double v = this.values.get(attribute); return v == null ? attribute.m_22082_() : v; }
    public boolean m_22258_(Attribute attribute) { return this.values.containsKey(attribute); }
    /** Stand-in helper: the attributes and base values, in the order they were added. */
    public java.util.Map<Attribute, Double> values() { return java.util.Collections.unmodifiableMap(this.values); }

    public static class Builder {
        private final java.util.Map<Attribute, Double> values = new java.util.LinkedHashMap<>();
        public Builder() { }
        /** Adds an attribute with the given base value (a later add replaces an earlier). */
        public Builder m_22268_(Attribute attribute, double value) { this.values.put(attribute, value); return this; }
        /** Adds an attribute at its default value. */
        public Builder m_22266_(Attribute attribute) { return m_22268_(attribute, attribute.m_22082_()); }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new java.util.LinkedHashMap<>(this.values)); }
    }
}
