/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster.breeze;

/**
 * A stub breeze whose methods are empty or give fixed values; even its Brain.Provider and Brain
 * are null.
 */
public class Breeze extends net.minecraft.world.entity.monster.Monster {
    public Breeze() { }
    public net.minecraft.world.entity.monster.breeze.Breeze m_306411_() { return null; }
    public double m_20204_() { return 0.0D; }
    public void m_304639_(int a0) { }
    public void m_306923_() { }
    public void m_20321_(boolean a0) { }
    public void m_6845_(boolean a0) { }
    public java.lang.Object shootAnimationState;
    public java.lang.Object longJumpAnimationState;
    public Breeze(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    protected net.minecraft.world.entity.ai.Brain.Provider<net.minecraft.world.entity.monster.breeze.Breeze> m_5490_() { return null; }
    protected net.minecraft.world.entity.ai.Brain<?> m_8075_(com.mojang.serialization.Dynamic<?> a0) { return null; }
}
