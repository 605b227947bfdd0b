/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

public class Goal {
    public Goal() { }
    public int m_186073_(int a0) { return 0; }
    public java.lang.Object targetConditions;
    public net.minecraft.world.entity.PathfinderMob mob;
    public int m_183277_(int a0) { return 0; }
    public boolean m_183429_() { return false; }
    public boolean m_8045_() { return false; }
    public java.lang.Object path;
    public void m_7021_(java.lang.Object a0) { }
    public void m_8037_() { }
    public void m_8041_() { }
    public void m_8056_() { }
    public boolean m_8036_() { return false; }
    public static enum Flag { TARGET, LOOK, JUMP, MOVE, ;  }
}
