/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot;

public class BuiltInLootTables {
    public BuiltInLootTables() { }
    public static net.minecraft.resources.ResourceLocation f_78702_;
    public static net.minecraft.resources.ResourceLocation f_78703_;
    public static net.minecraft.resources.ResourceLocation f_78704_;
    public static net.minecraft.resources.ResourceLocation f_78705_;
    public static net.minecraft.resources.ResourceLocation f_78706_;
    public static net.minecraft.resources.ResourceLocation f_78707_;
    public static net.minecraft.resources.ResourceLocation f_78708_;
    public static net.minecraft.resources.ResourceLocation f_78709_;
    public static net.minecraft.resources.ResourceLocation f_78710_;
    public static net.minecraft.resources.ResourceLocation f_78711_;
    public static net.minecraft.resources.ResourceLocation f_78714_;
    public static net.minecraft.resources.ResourceLocation f_78715_;
    public static net.minecraft.resources.ResourceLocation f_78716_;
    public static net.minecraft.resources.ResourceLocation f_78717_;
    public static net.minecraft.resources.ResourceLocation f_78718_;
    public static net.minecraft.resources.ResourceLocation f_78719_;
}
