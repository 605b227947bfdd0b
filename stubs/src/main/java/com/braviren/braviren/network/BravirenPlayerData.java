/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.network;

public class BravirenPlayerData {
    public BravirenPlayerData() { }
    public static class PlayerVariables { public PlayerVariables() { } 
    public void syncPlayerVariables(net.minecraft.world.entity.player.Player a0) { }
    
    public void setConcentrationSpellTarget(java.lang.String a0) { }
    }
    /** The library's per-player data (spells, concentration), found on a player with getCapability. */
    public static final net.minecraftforge.common.capabilities.Capability<PlayerVariables> CAPABILITY = net.minecraftforge.common.capabilities.CapabilityManager.get(new net.minecraftforge.common.capabilities.CapabilityToken<PlayerVariables>() { });
}
