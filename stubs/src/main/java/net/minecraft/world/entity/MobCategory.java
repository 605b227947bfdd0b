/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

/** The spawn group an entity type belongs to. */
public enum MobCategory { MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC }
