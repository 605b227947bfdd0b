// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.fml.event.lifecycle;

/** Posted on each mod bus on a client after common setup (screens are registered here). */
public class FMLClientSetupEvent extends QueuedWorkEvent {
}
