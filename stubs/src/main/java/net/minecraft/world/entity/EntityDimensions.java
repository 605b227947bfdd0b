/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class EntityDimensions {
    /**
     * The game's class has no constructor without arguments; this stub's gives a scalable box 0.6
     * wide and 1.8 high.
     */
    public EntityDimensions() { this(0.6F, 1.8F, false); }
    public EntityDimensions(float width, float height, boolean fixed) { this.f_20377_ = width; this.f_20378_ = height; this.f_20379_ = fixed; }
    public static net.minecraft.world.entity.EntityDimensions m_20398_(float width, float height) { return new EntityDimensions(width, height, true); }
    public java.lang.String toString() { return "EntityDimensions w=" + this.f_20377_ + ", h=" + this.f_20378_ + ", fixed=" + this.f_20379_; }
    public net.minecraft.world.entity.EntityDimensions m_20388_(float scale) { return m_20390_(scale, scale); }
    public static net.minecraft.world.entity.EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height, false); }
    /** Scaled, unless fixed. */
    public net.minecraft.world.entity.EntityDimensions m_20390_(float w, float h) { return this.f_20379_ || w == 1.0F && h == 1.0F ? this : new EntityDimensions(this.f_20377_ * w, this.f_20378_ * h, false); }
    public final float f_20377_;
    public final float f_20378_;
    public final boolean f_20379_;
}
