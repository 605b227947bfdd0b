/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.client.sound;

/**
 * Which boss's music is playing on the client: a boss asks for its music when a player sees it
 * (entity event 67) and stops it (68). One track plays at a time; bossMusic holds the playing
 * sound, and a sound that no longer finds itself here counts as stopped.
 */
public class BossMusicPlayer {
    /** The playing boss track (a sound instance), or null. */
    public static Object bossMusic;
    /** The boss whose music plays, or null. */
    public static Object playingBoss;

    private BossMusicPlayer() { }

    /** Starts the boss's music unless another boss's track is playing. */
    public static void playBossMusic(Object boss) {
        if (boss != null && (playingBoss == null || playingBoss == boss)) {
            playingBoss = boss;
        }
    }

    /** Stops the boss's music if it is the one playing, freeing the slot for another. */
    public static void stopBossMusic(Object boss) {
        if (boss != null && playingBoss == boss) {
            playingBoss = null;
            bossMusic = null;
        }
    }
}
