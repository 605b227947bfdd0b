/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class Guardian extends net.minecraft.world.entity.monster.Monster {
    public Guardian() { }
}
