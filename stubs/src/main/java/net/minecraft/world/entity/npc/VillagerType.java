/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class VillagerType {
    public VillagerType() { }
    /** The plains villagers' type. */
    public static java.lang.Object f_35821_ = new VillagerType();
}
