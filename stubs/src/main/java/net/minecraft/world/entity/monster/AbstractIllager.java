/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class AbstractIllager extends net.minecraft.world.entity.raid.Raider {
    public AbstractIllager() { }
    public AbstractIllager(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
}
