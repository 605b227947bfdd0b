/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class ZombieVillager extends net.minecraft.world.entity.monster.Zombie implements net.minecraft.world.entity.npc.VillagerDataHolder {
    public ZombieVillager() { }
    public void m_21463_(java.lang.Object a0, boolean a1) { }
    protected boolean m_21527_() { return false; }
    public ZombieVillager(java.lang.Object a0, net.minecraft.world.level.Level a1) { }
    public java.lang.Object f_21346_;
}
