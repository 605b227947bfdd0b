/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class EntityDimensions {
    public EntityDimensions() { }
    public net.minecraft.world.entity.EntityDimensions m_20388_(float a0) { return null; }
    public static net.minecraft.world.entity.EntityDimensions m_20395_(float a0, float a1) { return null; }
    public net.minecraft.world.entity.EntityDimensions m_20390_(float a0, float a1) { return null; }
    public float f_20378_;
}
