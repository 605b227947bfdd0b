/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster.warden;

public class Warden extends net.minecraft.world.entity.monster.Monster {
    public Warden() { }
}
