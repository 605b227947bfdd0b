/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot;

public class LootParams {
    public LootParams() { }
    public static class Builder { public Builder() { } 
    public net.minecraft.world.level.storage.loot.LootParams m_287235_(java.lang.Object a0) { return new LootParams(); }
    
    public Builder(net.minecraft.server.level.ServerLevel a0) { }
    
    public net.minecraft.world.level.storage.loot.LootParams.Builder m_287286_(java.lang.Object a0, java.lang.Object a1) { return this; }
    
    public net.minecraft.world.level.storage.loot.LootParams.Builder m_287239_(float a0) { return this; }
    
    public net.minecraft.world.level.storage.loot.LootParams.Builder m_287289_(java.lang.Object a0, net.minecraft.world.level.block.entity.BlockEntity a1) { return this; }
    }
}
