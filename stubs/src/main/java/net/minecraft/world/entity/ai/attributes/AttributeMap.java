/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

/** The attributes of one entity, started from its type's supplier. */
public class AttributeMap {
    private final AttributeSupplier supplier;
    private final java.util.Map<Attribute, AttributeInstance> instances = new java.util.LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    /** The entity's instance of an attribute; one its supplier does not name starts at the default. */
    public AttributeInstance m_22146_(Attribute attribute) {
        if (attribute == null) return null;
        return this.instances.computeIfAbsent(attribute, a -> new AttributeInstance(a, this.supplier == null ? a.m_22082_() : this.supplier.m_22245_(a)));
    }
    public boolean m_22171_(Attribute attribute) { return this.instances.containsKey(attribute) || this.supplier != null && this.supplier.m_22258_(attribute); }
    public double m_22181_(Attribute attribute) { return m_22146_(attribute).m_22135_(); }
    public double m_22185_(Attribute attribute) { return m_22146_(attribute).m_22115_(); }
}
