/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.village;

public class ReputationEventType {
    public ReputationEventType() { }
    public static java.lang.Object f_26989_;
}
