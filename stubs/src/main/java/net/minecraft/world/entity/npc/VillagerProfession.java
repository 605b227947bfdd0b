/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class VillagerProfession {
    /** The points of interest it holds as its job site and those it may take as one, as made. */
    public final java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> heldJobSite, acquirableJobSite;
    public VillagerProfession() { this(null, holder -> false, holder -> false, null, null, null); }
    public VillagerProfession(java.lang.String a0, java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> a1, java.util.function.Predicate<net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType>> a2, com.google.common.collect.ImmutableSet a3, com.google.common.collect.ImmutableSet a4, net.minecraft.sounds.SoundEvent a5) { this.heldJobSite = a1; this.acquirableJobSite = a2; }
    public static java.lang.Object f_35585_;
    public static net.minecraft.world.entity.npc.VillagerProfession f_35599_;
    public static net.minecraft.world.entity.npc.VillagerProfession f_35598_;
    public static net.minecraft.world.entity.npc.VillagerProfession f_35586_;
}
