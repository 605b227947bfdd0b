/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Mob;

/** The library's human mobs: the mod's summons and elites look at and target them as a class. */
public class HumanEntity extends net.minecraft.world.entity.PathfinderMob { public HumanEntity() { } }
