/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.phys;

public class BlockHitResult extends net.minecraft.world.phys.HitResult {
    public BlockHitResult() { }
    public java.lang.Object m_82434_() { return null; }
    public <R> R m_82425_() { return null; }
}
