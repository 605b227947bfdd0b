/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.damagesource;

/**
 * Unlike the game, which holds the damage type's holder, this stub keeps only its key or name, so
 * no type data comes with a source.
 */
public class DamageSource {
    /** What made the damage: a damage type key or a name. */
    private java.lang.Object type;
    private net.minecraft.world.entity.Entity direct;
    private net.minecraft.world.entity.Entity causing;
    private net.minecraft.world.phys.Vec3 position;
    public DamageSource() { }
    /** Stand-in helper: a source named by what made it. */
    public DamageSource(java.lang.Object type, net.minecraft.world.entity.Entity direct, net.minecraft.world.entity.Entity causing) { this.type = type instanceof net.minecraft.core.Holder<?> h ? h.m_203543_().map(k -> (java.lang.Object) k).orElse(h.m_203334_()) : type; this.direct = direct; this.causing = causing; }
    public java.lang.String toString() { return "DamageSource(" + this.type + ")"; }
    /** Where the damage came from: the direct entity's position, or the given one. */
    public net.minecraft.world.phys.Vec3 m_7270_() { return this.position != null ? this.position : this.direct != null ? this.direct.m_20182_() : null; }
    /**
     * A new, empty type on every call here; the game gives the source's registered damage type.
     */
    public net.minecraft.world.damagesource.DamageType m_269415_() { return new net.minecraft.world.damagesource.DamageType(); }

    /** The entity that touched the victim (the arrow, the fist). */
    @SuppressWarnings("unchecked")
    public <R> R m_7640_() { return (R) this.direct; }
    public DamageSource(java.lang.Object type, net.minecraft.world.entity.Entity direct) { this(type, direct, direct); }
    /** Whether its damage type is in the tag (a damage type tag, read from data). */
    public boolean m_269533_(java.lang.Object tag) { return tag instanceof net.minecraft.tags.TagKey<?> t && this.type instanceof net.minecraft.resources.ResourceKey<?> k && t.standInHolds(k.m_135782_()); }
    /** The entity responsible (the shooter, the attacker). */
    @SuppressWarnings("unchecked")
    public <R> R m_7639_() { return (R) this.causing; }
    /** Whether the source is of the given damage type. */
    public boolean m_276093_(java.lang.Object key) { return key != null && key.equals(this.type); }
    public DamageSource(java.lang.Object type) { this(type, null, null); }

    public DamageSource(net.minecraft.core.Holder a0, net.minecraft.world.entity.Entity a1, net.minecraft.world.entity.Entity a2) { this((java.lang.Object) a0, a1, a2); }
    public DamageSource(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { this(a0, (net.minecraft.world.entity.Entity) a1, (net.minecraft.world.entity.Entity) a2); }
    public DamageSource(java.lang.Object a0, java.lang.Object a1) { this(a0, (net.minecraft.world.entity.Entity) a1, (net.minecraft.world.entity.Entity) a1); }
}
