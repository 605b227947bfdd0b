/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class EntityModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.Model {
    public EntityModel() { }
    public void m_6973_(T a0, float a1, float a2, float a3, float a4, float a5) { }
    public void m_6839_(T a0, float a1, float a2, float a3) { }
    public void m_102624_(net.minecraft.client.model.EntityModel<T> a0) { }
    public boolean f_102610_;
    /** How far the attack swing has gone, 0 when none. */
    public float f_102608_;
}
