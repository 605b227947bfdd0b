/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster.piglin;

public class AbstractPiglin extends net.minecraft.world.entity.monster.Monster {
    public AbstractPiglin() { }
}
