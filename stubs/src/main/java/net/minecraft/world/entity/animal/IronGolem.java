/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal;

public class IronGolem extends net.minecraft.world.entity.animal.AbstractGolem implements net.minecraft.world.entity.NeutralMob {
    public IronGolem() { }
    public boolean m_28876_() { return false; }
}
