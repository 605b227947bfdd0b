/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class Slime extends net.minecraft.world.entity.Mob implements net.minecraft.world.entity.monster.Enemy {
    public Slime() { }
    public java.lang.Object m_33632_() { return null; }
}
