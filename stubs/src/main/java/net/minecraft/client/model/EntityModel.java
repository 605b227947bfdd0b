/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class EntityModel<T> extends net.minecraft.client.model.Model {
    public EntityModel() { }
    public void m_6973_(net.minecraft.world.entity.LivingEntity a0, float a1, float a2, float a3, float a4, float a5) { }
    public void m_6839_(net.minecraft.world.entity.LivingEntity a0, float a1, float a2, float a3) { }
}
