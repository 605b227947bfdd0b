// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.eventbus.api;

/** Order in which listeners run: HIGHEST first, LOWEST last. */
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
