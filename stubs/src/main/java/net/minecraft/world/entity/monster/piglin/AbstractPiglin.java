/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster.piglin;

public class AbstractPiglin extends net.minecraft.world.entity.monster.Monster {
    public AbstractPiglin(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public AbstractPiglin() { }
}
