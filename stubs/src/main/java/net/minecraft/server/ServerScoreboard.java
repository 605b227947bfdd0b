/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.server;

public class ServerScoreboard extends net.minecraft.world.scores.Scoreboard {
    public ServerScoreboard() { }
}
