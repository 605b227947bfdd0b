// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.fml;

/** Which side runs the code: the client or the server. */
public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isServer() { return this == SERVER; }
    public boolean isClient() { return this == CLIENT; }
}
