/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class GolemRandomStrollInVillageGoal extends net.minecraft.world.entity.ai.goal.RandomStrollGoal {
    public GolemRandomStrollInVillageGoal() { }
    public GolemRandomStrollInVillageGoal(net.minecraft.world.entity.npc.AbstractVillager a0, double a1) { }
    public GolemRandomStrollInVillageGoal(net.minecraft.world.entity.animal.horse.Llama a0, double a1) { }
}
