/** Stand-in for Forge: holds only what this mod calls. */
package net.minecraftforge.common.capabilities;

/** A kind of data or service that objects may offer, found by CapabilityManager.get. */
public class Capability<T> {
    private final String name;

    public Capability() { this("unnamed"); }
    public Capability(String name) { this.name = name; }
    public String getName() { return name; }

    @Override
    public String toString() { return "Capability[" + name + "]"; }
}
