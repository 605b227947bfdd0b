/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.control;

public class MoveControl {
    public MoveControl() { }
    public void m_8126_() { }
    public float m_24991_(java.lang.Object a0, float a1, float a2) { return 0.0F; }
    public MoveControl(java.lang.Object a0) { }
    public static enum Operation { MOVE_TO, ;  }
    public int f_24977_;
    public int f_24976_;
    public int f_24975_;
    public int f_24978_;
    public java.lang.Object f_24981_;
}
