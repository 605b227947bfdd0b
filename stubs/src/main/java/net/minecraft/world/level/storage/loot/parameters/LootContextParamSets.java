/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public LootContextParamSets() { }
    /**
     * Null Objects here; the game's sets are non-null LootContextParamSet constants.
     */
    public static java.lang.Object f_81414_;
    public static java.lang.Object f_81410_;
    public static java.lang.Object f_81415_;
}
