/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class Cat extends net.minecraft.world.entity.TamableAnimal {
    public Cat() { }
    public Cat(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
}
