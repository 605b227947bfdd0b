/** Stand-in for Mojang's libraries: holds only what this mod calls. */
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public MinecraftProfileTexture() { }
    public static class Type { public Type() { } 
    public static com.mojang.authlib.minecraft.MinecraftProfileTexture.Type ELYTRA;
    
    public static com.mojang.authlib.minecraft.MinecraftProfileTexture.Type SKIN;
    }
}
