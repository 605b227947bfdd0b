/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class PatrollingMonster extends net.minecraft.world.entity.monster.Monster {
    public PatrollingMonster() { }
}
