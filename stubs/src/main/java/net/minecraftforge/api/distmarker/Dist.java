// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.api.distmarker;

/** Which side the game runs as. */
public enum Dist {
    CLIENT,
    DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isDedicatedServer() {
        return this == DEDICATED_SERVER;
    }
}
