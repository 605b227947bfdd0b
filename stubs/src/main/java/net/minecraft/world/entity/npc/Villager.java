/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class Villager extends net.minecraft.world.entity.npc.AbstractVillager implements net.minecraft.world.entity.npc.VillagerDataHolder {
    public Villager() { }
    public <R> R m_7141_() { return null; }
}
