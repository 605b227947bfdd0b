/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class Villager extends net.minecraft.world.entity.npc.AbstractVillager implements net.minecraft.world.entity.npc.VillagerDataHolder {
    public Villager() { }
    private net.minecraft.world.entity.npc.VillagerData villagerData = new net.minecraft.world.entity.npc.VillagerData();
    /** Its villager data. */
    public net.minecraft.world.entity.npc.VillagerData m_7141_() { return this.villagerData; }
    /** Sets its villager data. */
    public void m_34375_(net.minecraft.world.entity.npc.VillagerData data) { this.villagerData = data; }
}
