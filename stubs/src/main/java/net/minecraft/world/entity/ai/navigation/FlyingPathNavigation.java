/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.navigation;

public class FlyingPathNavigation extends net.minecraft.world.entity.ai.navigation.PathNavigation {
    public FlyingPathNavigation() { }
    /**
     * These do nothing here; the game's setters store the flag.
     */
    public void m_26443_(boolean a0) { }
    public void m_7008_(boolean a0) { }
    public void m_26440_(boolean a0) { }
    public FlyingPathNavigation(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
}
