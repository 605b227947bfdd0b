/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

/** An orb of experience lying where it was dropped, worth its value. */
public class ExperienceOrb extends net.minecraft.world.entity.Entity {
    private int value;
    /** The game's experience orbs' entity type, minecraft:experience_orb. */
    public static final net.minecraft.world.entity.EntityType<ExperienceOrb> TYPE = net.minecraft.world.entity.EntityType.register("experience_orb", net.minecraft.world.entity.EntityType.Builder.<ExperienceOrb>m_20704_((type, level) -> new ExperienceOrb(level, 0.0D, 0.0D, 0.0D, 0), net.minecraft.world.entity.MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public ExperienceOrb() { super(TYPE, null); }
    /** An orb of the value at the position. */
    public ExperienceOrb(net.minecraft.world.level.Level level, double x, double y, double z, int value) {
        super(TYPE, level);
        this.m_6034_(x, y, z);
        this.value = value;
    }
    /** Its experience value. */
    public int m_20801_() { return this.value; }
    /** Drops the amount of experience as an orb at the position. */
    public static void m_147082_(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.phys.Vec3 a1, int a2) {
        // One orb here; the game splits the amount into several orbs and merges some into nearby
        // ones.
        if (a2 > 0) a0.m_7967_(new ExperienceOrb(a0, a1.f_82479_, a1.f_82480_, a1.f_82481_, a2));
    }
}
