/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Cod extends net.minecraft.world.entity.animal.AbstractSchoolingFish {
    public Cod() { }
    public Cod(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { super(a0, a1); }
}
