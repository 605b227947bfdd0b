/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class Creeper extends net.minecraft.world.entity.monster.Monster {
    public Creeper() { }
    public void m_32314_() { }
    public boolean m_32313_() { return false; }
    public Creeper(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
}
