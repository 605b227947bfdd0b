/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.entity;

public class EntityInLevelCallback {
    public EntityInLevelCallback() { }
    public void m_142472_(java.lang.Object a0) { }
}
