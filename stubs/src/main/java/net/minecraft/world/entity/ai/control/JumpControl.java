/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.control;

/** Stand-in: a mob's jump control; a jump asked for is done on the mob's next tick. */
public class JumpControl {
    protected boolean jump;
    public JumpControl() { }
    public JumpControl(net.minecraft.world.entity.Mob a0) { }
    /** Asks the mob to jump. */
    public void m_24901_() { this.jump = true; }
    /** Stand-in helper: whether a jump was asked for (and clears it). */
    public boolean takeJump() { boolean j = this.jump; this.jump = false; return j; }
}
