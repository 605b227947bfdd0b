/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot;

public class LootParams {
    public LootParams() { }
    /** The level the loot is rolled in. */
    private net.minecraft.server.level.ServerLevel level;
    /** Stand-in helper: the random a roll uses, the level's (a new one with no level). */
    net.minecraft.util.RandomSource random() { return this.level != null ? this.level.m_213780_() : net.minecraft.util.RandomSource.m_216327_(); }
    public static class Builder { public Builder() { } 
    private net.minecraft.server.level.ServerLevel level;
    public net.minecraft.world.level.storage.loot.LootParams m_287235_(java.lang.Object a0) { LootParams params = new LootParams(); params.level = this.level; return params; }
    
    public Builder(net.minecraft.server.level.ServerLevel a0) { this.level = a0; }
    
    /**
     * Dropped here; the game keeps parameters and luck for the roll.
     */
    public net.minecraft.world.level.storage.loot.LootParams.Builder m_287286_(java.lang.Object a0, java.lang.Object a1) { return this; }
    
    public net.minecraft.world.level.storage.loot.LootParams.Builder m_287239_(float a0) { return this; }
    
    public net.minecraft.world.level.storage.loot.LootParams.Builder m_287289_(java.lang.Object a0, java.lang.Object a1) { return this; }
    }
}
