/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.control;

public class SmoothSwimmingMoveControl extends net.minecraft.world.entity.ai.control.MoveControl {
    public SmoothSwimmingMoveControl() { }
    public SmoothSwimmingMoveControl(java.lang.Object a0, int a1, int a2, float a3, float a4, boolean a5) {
        super(a0);
    }
}
