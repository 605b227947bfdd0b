/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    public Capability() { }
}
