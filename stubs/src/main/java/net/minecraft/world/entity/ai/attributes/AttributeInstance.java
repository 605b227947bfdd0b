/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

/** One attribute of one entity: its base value and its modifiers. */
public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final java.util.Map<java.util.UUID, AttributeModifier> modifiers = new java.util.LinkedHashMap<>();
    private final java.util.Set<java.util.UUID> permanent = new java.util.HashSet<>();

    public AttributeInstance() { this(new Attribute()); }
    public AttributeInstance(Attribute attribute) { this(attribute, attribute.m_22082_()); }
    public AttributeInstance(Attribute attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }

    public Attribute m_22099_() { return this.attribute; }
    /** Sets the base value. */
    public void m_22100_(double value) { this.baseValue = value; }
    public double m_22115_() { return this.baseValue; }
    /** Adds a modifier that is saved with the entity (as the mod's spawn bonuses are). */
    public void m_22125_(AttributeModifier modifier) { m_22118_(modifier); this.permanent.add(modifier.m_22209_()); }
    /** Adds a modifier for now, not saved (as the mod's armour bonuses, set again when the armour changes); a second one with the same UUID is refused. */
    public void m_22118_(AttributeModifier modifier) {
        if (this.modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22120_(java.util.UUID id) { this.modifiers.remove(id); this.permanent.remove(id); }
    public void m_22130_(AttributeModifier modifier) { m_22120_(modifier.m_22209_()); }
    public AttributeModifier m_22111_(java.util.UUID id) { return this.modifiers.get(id); }
    public boolean m_22109_(AttributeModifier modifier) { return this.modifiers.containsKey(modifier.m_22209_()); }
    public java.util.Set<AttributeModifier> m_22122_() { return new java.util.LinkedHashSet<>(this.modifiers.values()); }
    /** Writes its name, base value and the modifiers saved with the entity. */
    public net.minecraft.nbt.CompoundTag m_22136_() {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        tag.m_128359_("Name", this.attribute.m_22087_());
        tag.m_128347_("Base", this.baseValue);
        net.minecraft.nbt.ListTag saved = new net.minecraft.nbt.ListTag();
        for (AttributeModifier m : this.modifiers.values()) if (this.permanent.contains(m.m_22209_())) saved.add(m.m_22219_());
        if (!saved.isEmpty()) tag.m_128365_("Modifiers", saved);
        return tag;
    }
    /** Reads what m_22136_ wrote: the base value, and the saved modifiers in place of those of the same UUID. */
    public void m_22152_(net.minecraft.nbt.CompoundTag tag) {
        this.baseValue = tag.m_128459_("Base");
        for (net.minecraft.nbt.Tag t : tag.m_128437_("Modifiers", 10)) {
            if (!(t instanceof net.minecraft.nbt.CompoundTag c)) continue;
            AttributeModifier m = AttributeModifier.m_22212_(c);
            m_22120_(m.m_22209_());
            m_22125_(m);
        }
    }
    /** The value: base plus additions, times (1 + the base shares), times each (1 + multiplier), kept in range. */
    public double m_22135_() {
        double v = this.baseValue;
        for (AttributeModifier m : this.modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) v += m.m_22218_();
        double r = v;
        for (AttributeModifier m : this.modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) r += v * m.m_22218_();
        for (AttributeModifier m : this.modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) r *= 1.0D + m.m_22218_();
        return this.attribute.m_6740_(r);
    }
}
