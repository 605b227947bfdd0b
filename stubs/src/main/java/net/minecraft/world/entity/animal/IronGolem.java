/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class IronGolem extends net.minecraft.world.entity.animal.AbstractGolem implements net.minecraft.world.entity.NeutralMob {
    /** Ticks left of offering a flower (none in the stand-in). */
    public int m_28875_() { return 0; }
    private boolean playerCreated;
    public IronGolem() { }
    public IronGolem(net.minecraft.world.entity.EntityType<? extends IronGolem> a0, net.minecraft.world.level.Level a1) { super(a0, a1); }
    /** Whether a player built it. */
    public boolean m_28876_() { return this.playerCreated; }
    /** Sets whether a player built it. */
    public void m_28887_(boolean a0) { this.playerCreated = a0; }
}
