/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.client.sound;

public class BossMusicPlayer {
    public BossMusicPlayer() { }
    public static void stopBossMusic(java.lang.Object a0) { }
    public static void playBossMusic(java.lang.Object a0) { }
}
