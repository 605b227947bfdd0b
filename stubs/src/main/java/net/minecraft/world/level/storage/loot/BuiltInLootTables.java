/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.storage.loot;

/** The game's loot table ids that this mod reads: the sheep's table of each wool colour. */
public class BuiltInLootTables {
    public BuiltInLootTables() { }
    /**
     * These ids are not final here, unlike the game's constants, so code can reassign them.
     */
    public static net.minecraft.resources.ResourceLocation f_78702_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/white");
    public static net.minecraft.resources.ResourceLocation f_78703_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/orange");
    public static net.minecraft.resources.ResourceLocation f_78704_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/magenta");
    public static net.minecraft.resources.ResourceLocation f_78705_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/light_blue");
    public static net.minecraft.resources.ResourceLocation f_78706_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/yellow");
    public static net.minecraft.resources.ResourceLocation f_78707_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/lime");
    public static net.minecraft.resources.ResourceLocation f_78708_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/pink");
    public static net.minecraft.resources.ResourceLocation f_78709_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/gray");
    public static net.minecraft.resources.ResourceLocation f_78710_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/light_gray");
    public static net.minecraft.resources.ResourceLocation f_78711_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/cyan");
    public static net.minecraft.resources.ResourceLocation f_78714_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/purple");
    public static net.minecraft.resources.ResourceLocation f_78715_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/blue");
    public static net.minecraft.resources.ResourceLocation f_78716_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/brown");
    public static net.minecraft.resources.ResourceLocation f_78717_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/green");
    public static net.minecraft.resources.ResourceLocation f_78718_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/red");
    public static net.minecraft.resources.ResourceLocation f_78719_ = new net.minecraft.resources.ResourceLocation("minecraft", "entities/sheep/black");
}
