/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.vehicle;

public class ChestBoat extends net.minecraft.world.entity.vehicle.Boat implements net.minecraft.world.Container {
    public ChestBoat() { }
    public ChestBoat(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
}
