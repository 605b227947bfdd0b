/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.authlib;

public class GameProfile {
    public GameProfile() { }
}
