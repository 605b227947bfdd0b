/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.network;

public class BravirenPlayerData {
    public BravirenPlayerData() { }
    public static class PlayerVariables { public PlayerVariables() { } 
    public void syncPlayerVariables(net.minecraft.world.entity.player.Player a0) { }
    
    public void setConcentrationSpellTarget(java.lang.String a0) { }
    }
    public static java.lang.Object CAPABILITY;
}
