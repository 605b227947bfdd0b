/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.scores;

public class Scoreboard {
    public Scoreboard() { }
    private final java.util.Map<java.lang.String, PlayerTeam> teams = new java.util.HashMap<>();
    /** Puts the named member (an entity's string UUID or a player name) on the team. */
    public boolean m_6546_(java.lang.String member, PlayerTeam team) {
        if (member == null || team == null) return false;
        // Only this map changes; the game also adds the member to the team's own player set.
        teams.put(member, team);
        return true;
    }
}
