/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class ElderGuardian extends net.minecraft.world.entity.monster.Guardian {
    public ElderGuardian() { }
}
