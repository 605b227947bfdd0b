/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.allay;

public class Allay extends net.minecraft.world.entity.PathfinderMob implements net.minecraft.world.entity.npc.InventoryCarrier {
    public Allay() { }
}
