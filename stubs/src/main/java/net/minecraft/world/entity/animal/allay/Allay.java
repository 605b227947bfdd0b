/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.allay;

public class Allay extends net.minecraft.world.entity.PathfinderMob implements net.minecraft.world.entity.npc.InventoryCarrier {
    public Allay() { }
    public Allay(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
}
