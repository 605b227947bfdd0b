/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class VillagerData {
    private final java.lang.Object type;
    private final net.minecraft.world.entity.npc.VillagerProfession profession;
    private final int level;
    /** A plains villager with no profession, at level 1. */
    public VillagerData() { this(net.minecraft.world.entity.npc.VillagerType.f_35821_, net.minecraft.world.entity.npc.VillagerProfession.f_35585_, 1); }
    /**
     * The game raises a level below 1 to 1; this stub keeps the level as given.
     */
    public VillagerData(java.lang.Object a0, net.minecraft.world.entity.npc.VillagerProfession a1, int a2) { this.type = a0; this.profession = a1; this.level = a2; }
    /** A copy with another profession. */
    public net.minecraft.world.entity.npc.VillagerData m_35565_(java.lang.Object a0) { return new VillagerData(this.type, a0 instanceof net.minecraft.world.entity.npc.VillagerProfession p ? p : this.profession, this.level); }
    /** The type. */
    public java.lang.Object m_35560_() { return this.type; }
    /** The profession. */
    public net.minecraft.world.entity.npc.VillagerProfession m_35571_() { return this.profession; }
    /** The trade level (1..5). */
    public int m_35576_() { return this.level; }
}
