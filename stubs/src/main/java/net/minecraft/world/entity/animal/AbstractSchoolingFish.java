/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class AbstractSchoolingFish extends net.minecraft.world.entity.animal.AbstractFish {
    public AbstractSchoolingFish() { }
    /**
     * No flock leader is followed here, unlike the game's schooling fish, which follow one.
     */
    public AbstractSchoolingFish(java.lang.Object a0, net.minecraft.world.level.Level a1) { super(a0, a1); }
}
