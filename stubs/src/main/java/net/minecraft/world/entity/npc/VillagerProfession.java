/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class VillagerProfession {
    /** The points of interest it holds as its job site and those it may take as one, as made. */
    public final java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> heldJobSite, acquirableJobSite;
    public VillagerProfession() { this(null, holder -> false, holder -> false, null, null, null); }
    /**
     * The last three arguments are dropped here, while the game keeps them as the profession's
     * requested items, secondary job sites and work sound.
     */
    public VillagerProfession(java.lang.String a0, java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> a1, java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> a2, com.google.common.collect.ImmutableSet a3, com.google.common.collect.ImmutableSet a4, net.minecraft.sounds.SoundEvent a5) { this.name = a0; this.heldJobSite = a1; this.acquirableJobSite = a2; }
    /** Its name, as made. */
    private final java.lang.String name;
    public java.lang.String toString() { return this.name; }
    /** The game's professions, registered under minecraft:<name> when the loader loads this class: none takes no job site; each other its point of interest's. */
    public static final net.minecraft.world.entity.npc.VillagerProfession f_35585_ = register("none", null);
    public static final net.minecraft.world.entity.npc.VillagerProfession f_35599_ = register("weaponsmith", net.minecraft.world.entity.ai.village.poi.PoiTypes.WEAPONSMITH);
    public static final net.minecraft.world.entity.npc.VillagerProfession f_35598_ = register("toolsmith", net.minecraft.world.entity.ai.village.poi.PoiTypes.TOOLSMITH);
    public static final net.minecraft.world.entity.npc.VillagerProfession f_35586_ = register("armorer", net.minecraft.world.entity.ai.village.poi.PoiTypes.ARMORER);
    private static VillagerProfession register(java.lang.String name, net.minecraft.resources.ResourceKey<net.minecraft.world.entity.ai.village.poi.PoiType> jobSite) {
        java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> site = holder -> jobSite != null && holder.m_203565_(jobSite);
        VillagerProfession profession = new VillagerProfession(name, site, site, com.google.common.collect.ImmutableSet.of(), com.google.common.collect.ImmutableSet.of(), null);
        net.minecraftforge.registries.ForgeRegistries.VILLAGER_PROFESSIONS.register(new net.minecraft.resources.ResourceLocation("minecraft", name), profession);
        return profession;
    }
}
