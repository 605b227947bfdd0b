/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.control;

public class BodyRotationControl {
    public BodyRotationControl() { }
}
