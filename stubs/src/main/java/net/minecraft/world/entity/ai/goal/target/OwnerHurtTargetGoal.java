/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal.target;

public class OwnerHurtTargetGoal extends net.minecraft.world.entity.ai.goal.target.TargetGoal {
    public OwnerHurtTargetGoal() { }
    public OwnerHurtTargetGoal(net.minecraft.world.entity.TamableAnimal a0) { }
}
