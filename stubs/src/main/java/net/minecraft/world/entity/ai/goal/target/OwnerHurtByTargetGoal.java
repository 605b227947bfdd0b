/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal.target;

public class OwnerHurtByTargetGoal extends net.minecraft.world.entity.ai.goal.target.TargetGoal {
    public OwnerHurtByTargetGoal() { }
    public OwnerHurtByTargetGoal(net.minecraft.world.entity.TamableAnimal a0) { }
}
