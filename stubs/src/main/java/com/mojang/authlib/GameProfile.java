/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.authlib;

public class GameProfile {
    public GameProfile() { }
    /**
     * Both arguments are dropped here; the real authlib profile keeps its id and name.
     */
    public GameProfile(java.lang.Object a0, java.lang.Object a1) { }
}
