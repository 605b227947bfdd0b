/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.control;

public class FlyingMoveControl extends net.minecraft.world.entity.ai.control.MoveControl {
    public FlyingMoveControl() { }
    /**
     * The turn limit and hover flag are ignored, so it moves as a plain walking control.
     */
    public FlyingMoveControl(java.lang.Object a0, int a1, boolean a2) {
        super(a0);
    }
}
