/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/** Wandering on land (see RandomStrollGoal); the stand-in's levels have no villages, so any land spot around it. */
public class GolemRandomStrollInVillageGoal extends net.minecraft.world.entity.ai.goal.RandomStrollGoal {
    public GolemRandomStrollInVillageGoal() { }
    public GolemRandomStrollInVillageGoal(net.minecraft.world.entity.npc.AbstractVillager a0, double a1) { super(a0, a1); }
    public GolemRandomStrollInVillageGoal(net.minecraft.world.entity.animal.horse.Llama a0, double a1) { super(a0, a1); }
    /** A land spot up to 10 blocks around and 7 up or down. */
    @Override
    protected net.minecraft.world.phys.Vec3 m_7037_() { return net.minecraft.world.entity.ai.util.LandRandomPos.m_148488_(this.f_25725_, 10, 7); }
}
