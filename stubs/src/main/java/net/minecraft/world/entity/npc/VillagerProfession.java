/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class VillagerProfession {
    public VillagerProfession() { }
    public VillagerProfession(java.lang.String a0, java.util.function.Predicate a1, java.util.function.Predicate a2, com.google.common.collect.ImmutableSet a3, com.google.common.collect.ImmutableSet a4, net.minecraft.sounds.SoundEvent a5) { }
    public static java.lang.Object f_35585_;
    public static net.minecraft.world.entity.npc.VillagerProfession f_35599_;
    public static net.minecraft.world.entity.npc.VillagerProfession f_35598_;
    public static net.minecraft.world.entity.npc.VillagerProfession f_35586_;
}
