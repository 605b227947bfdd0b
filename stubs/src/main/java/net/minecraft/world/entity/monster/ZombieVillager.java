/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class ZombieVillager extends net.minecraft.world.entity.monster.Zombie implements net.minecraft.world.entity.npc.VillagerDataHolder {
    public ZombieVillager() { }
    public ZombieVillager(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
}
