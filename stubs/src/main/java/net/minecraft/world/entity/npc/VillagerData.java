/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class VillagerData {
    public VillagerData() { }
    public net.minecraft.world.entity.npc.VillagerData m_35565_(java.lang.Object a0) { return null; }
    public net.minecraft.world.entity.npc.VillagerProfession m_35571_() { return null; }
    public VillagerData(java.lang.Object a0, net.minecraft.world.entity.npc.VillagerProfession a1, int a2) { }
}
