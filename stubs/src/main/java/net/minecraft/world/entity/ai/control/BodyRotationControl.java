/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.control;

public class BodyRotationControl {
    public BodyRotationControl() { }
    /**
     * Does nothing here, unlike the game, which turns the body toward the head.
     */
    public void m_8121_() { }
    public BodyRotationControl(net.minecraft.world.entity.Mob a0) { }
}
