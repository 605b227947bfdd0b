// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.StandInEventBus;

/** Holds the game bus, where gameplay events (ticks, hurt, death, joining a level...) are posted. */
public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new StandInEventBus("forge");
}
