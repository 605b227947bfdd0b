/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.world.level.Level {
    public ClientLevel() { }
}
