/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class LlamaFollowCaravanGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public LlamaFollowCaravanGoal() { }
    /**
     * Both arguments are ignored; the game's goal makes the llama follow a caravan.
     */
    public LlamaFollowCaravanGoal(net.minecraft.world.entity.animal.horse.Llama a0, double a1) { }
}
