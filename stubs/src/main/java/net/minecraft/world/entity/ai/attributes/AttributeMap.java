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
        // In the game an attribute its supplier does not name gives null here, and a value read
        // then throws.
        return this.instances.computeIfAbsent(attribute, a -> new AttributeInstance(a, this.supplier == null ? a.m_22082_() : this.supplier.m_22245_(a)));
    }
    public boolean m_22171_(Attribute attribute) { return this.instances.containsKey(attribute) || this.supplier != null && this.supplier.m_22258_(attribute); }
    public double m_22181_(Attribute attribute) { return m_22146_(attribute).m_22135_(); }
    public double m_22185_(Attribute attribute) { return m_22146_(attribute).m_22115_(); }
    /** Writes each attribute it has: its name, base value and the modifiers saved with it. */
    public net.minecraft.nbt.ListTag m_22180_() {
        net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
        for (AttributeInstance instance : this.instances.values()) list.add(instance.m_22136_());
        return list;
    }
    /** Reads what m_22180_ wrote (an attribute of an unknown name is skipped). */
    public void m_22168_(net.minecraft.nbt.ListTag list) {
        for (net.minecraft.nbt.Tag t : list) {
            Attribute attribute = t instanceof net.minecraft.nbt.CompoundTag c ? Attribute.standInByName(c.m_128461_("Name")) : null;
            if (attribute != null) m_22146_(attribute).m_22152_((net.minecraft.nbt.CompoundTag) t);
        }
    }
}
