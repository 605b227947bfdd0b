/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.attributes;

/** A change to an attribute's value, named by its UUID. */
public class AttributeModifier {
    private final java.util.UUID id;
    private final java.lang.String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier() { this(java.util.UUID.randomUUID(), "", 0.0D, Operation.ADDITION); }
    /**
     * The UUID comes from the name here, so equal names give equal UUIDs and a second such
     * transient modifier is refused; the game gives each a random UUID.
     */
    public AttributeModifier(java.lang.String name, double amount, Operation operation) { this(java.util.UUID.nameUUIDFromBytes(name.getBytes(java.nio.charset.StandardCharsets.UTF_8)), name, amount, operation); }
    public AttributeModifier(java.util.UUID id, java.lang.String name, double amount, Operation operation) { this.id = id; this.name = name; this.amount = amount; this.operation = operation; }

    public java.util.UUID m_22209_() { return this.id; }
    public java.lang.String m_22214_() { return this.name; }
    public double m_22218_() { return this.amount; }
    public Operation m_22217_() { return this.operation; }
    /** Writes its name, amount, operation and UUID. */
    public net.minecraft.nbt.CompoundTag m_22219_() {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        tag.m_128359_("Name", this.name);
        tag.m_128347_("Amount", this.amount);
        tag.m_128405_("Operation", this.operation.ordinal());
        tag.m_128362_("UUID", this.id);
        return tag;
    }
    /** Reads what m_22219_ wrote. */
    public static AttributeModifier m_22212_(net.minecraft.nbt.CompoundTag tag) {
        // An Operation number out of range throws here; the game logs it and gives null.
        return new AttributeModifier(tag.m_128342_("UUID"), tag.m_128461_("Name"), tag.m_128459_("Amount"), Operation.values()[tag.m_128451_("Operation")]);
    }
    public java.lang.String toString() { return "AttributeModifier{" + this.amount + ", " + this.operation + ", " + this.name + ", " + this.id + "}"; }

    /** How a modifier counts: added to the base, then added as a share of the base, then multiplied in. */
    public static enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL, ;  }
    public AttributeModifier(java.lang.Object a0, java.lang.String a1, double a2, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation a3) {
        this(a0 instanceof java.util.UUID u ? u : java.util.UUID.nameUUIDFromBytes(a1.getBytes(java.nio.charset.StandardCharsets.UTF_8)), a1, a2, a3);
    }
}
