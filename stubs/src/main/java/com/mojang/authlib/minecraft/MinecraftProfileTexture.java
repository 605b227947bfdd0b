/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public MinecraftProfileTexture() { }
    /** The kinds of profile texture. */
    public static enum Type { SKIN, CAPE, ELYTRA }
}
