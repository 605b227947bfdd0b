// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.fml.event.lifecycle;

/** Posted on each mod bus after registration; work queued with enqueueWork runs right after. */
public class FMLCommonSetupEvent extends QueuedWorkEvent {
}
