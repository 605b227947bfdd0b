/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.control;

public class SmoothSwimmingLookControl extends net.minecraft.world.entity.ai.control.LookControl {
    public SmoothSwimmingLookControl() { }
    /**
     * The int limit is ignored here.
     */
    public SmoothSwimmingLookControl(net.minecraft.world.entity.animal.WaterAnimal a0, int a1) {
        super(a0);
    }
    public SmoothSwimmingLookControl(java.lang.Object a0, int a1) {
        super((net.minecraft.world.entity.Mob) a0);
    }
}
