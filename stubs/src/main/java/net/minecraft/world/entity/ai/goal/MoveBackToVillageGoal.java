/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * Arguments are ignored, so the mob is null and this never starts; the game's walks back to a
 * village.
 */
public class MoveBackToVillageGoal extends net.minecraft.world.entity.ai.goal.RandomStrollGoal {
    public MoveBackToVillageGoal() { }
    public MoveBackToVillageGoal(net.minecraft.world.entity.npc.AbstractVillager a0, double a1, boolean a2) { }
    public MoveBackToVillageGoal(net.minecraft.world.entity.animal.horse.Llama a0, double a1, boolean a2) { }
}
