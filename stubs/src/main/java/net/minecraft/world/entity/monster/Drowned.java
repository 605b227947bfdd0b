/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class Drowned extends net.minecraft.world.entity.monster.Zombie implements net.minecraft.world.entity.monster.RangedAttackMob {
    public Drowned() { }
}
