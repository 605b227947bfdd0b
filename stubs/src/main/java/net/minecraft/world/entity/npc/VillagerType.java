/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class VillagerType {
    public VillagerType() { }
    public static java.lang.Object f_35821_;
}
