/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParams {
    public LootContextParams() { }
    /**
     * All null here, unlike the game's non-null parameter constants.
     */
    public static java.lang.Object f_81458_;
    public static java.lang.Object f_81455_;
    public static java.lang.Object f_81463_;
    public static java.lang.Object f_81462_;
    public static java.lang.Object f_81461_;
    public static java.lang.Object f_81460_;
    public static java.lang.Object f_81456_;
    public static java.lang.Object f_81459_;
    public static java.lang.Object f_81457_;
}
