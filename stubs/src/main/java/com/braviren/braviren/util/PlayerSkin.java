/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.util;

/** The skin model (wide or slim arms) of a player profile, and the refresh of a mob's shown profile. */
public class PlayerSkin {
    public PlayerSkin() { }

    public enum SkinType { WIDE, SLIM }

    /** No skin service is reached here: every profile shows the wide model. */
    public static SkinType getPlayerSkinType(com.mojang.authlib.GameProfile profile) { return SkinType.WIDE; }

    public static class ProfileUpdater {
        public ProfileUpdater() { }
        /** Would fetch the profile's textures; nothing to fetch offline, so the mob keeps what it holds. */
        public static void updateProfile(net.minecraft.world.entity.PathfinderMob mob) { }
    }
}
