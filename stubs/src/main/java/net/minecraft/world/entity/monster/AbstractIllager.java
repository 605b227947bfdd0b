/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class AbstractIllager extends net.minecraft.world.entity.raid.Raider {
    public AbstractIllager() { }
}
