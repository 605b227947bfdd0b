/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.npc;

public class Villager extends net.minecraft.world.entity.npc.AbstractVillager implements net.minecraft.world.entity.npc.VillagerDataHolder {
    public Villager() { }
    /** A villager of the type in the level: a plains villager with no profession, at level 1. */
    public Villager(net.minecraft.world.entity.EntityType<? extends Villager> type, net.minecraft.world.level.Level level) { super(type, level); }
    private net.minecraft.world.entity.npc.VillagerData villagerData = new net.minecraft.world.entity.npc.VillagerData();
    /** Its villager data. */
    public net.minecraft.world.entity.npc.VillagerData m_7141_() { return this.villagerData; }
    /** Sets its villager data. */
    public void m_34375_(net.minecraft.world.entity.npc.VillagerData data) { this.villagerData = data; }
    /** Writes its villager data (type, profession, level) under "VillagerData". */
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        net.minecraft.nbt.CompoundTag data = new net.minecraft.nbt.CompoundTag();
        // Only plains is written, and reading always gives plains, where the game keeps any
        // villager type.
        if (this.villagerData.m_35560_() == VillagerType.f_35821_) data.m_128359_("type", "minecraft:plains");
        net.minecraft.resources.ResourceLocation profession = net.minecraftforge.registries.ForgeRegistries.VILLAGER_PROFESSIONS.getKey(this.villagerData.m_35571_());
        data.m_128359_("profession", profession == null ? "minecraft:none" : profession.toString());
        data.m_128405_("level", this.villagerData.m_35576_());
        tag.m_128365_("VillagerData", data);
    }
    /** Reads its villager data back (an unknown profession is none). */
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        if (!tag.m_128425_("VillagerData", 10)) return;
        net.minecraft.nbt.CompoundTag data = tag.m_128469_("VillagerData");
        VillagerProfession profession = net.minecraftforge.registries.ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new net.minecraft.resources.ResourceLocation(data.m_128461_("profession")));
        this.villagerData = new VillagerData(VillagerType.f_35821_, profession == null ? VillagerProfession.f_35585_ : profession, Math.max(1, data.m_128451_("level")));
    }
    /** The job block it took its profession at (none yet). */
    private net.minecraft.core.BlockPos jobSite;
    /**
     * An adult with no profession looks for a job every second: the nearest job block within 48
     * blocks that no other villager took, one whose point of interest a profession may take as its
     * job site. Within 2 blocks of it, it takes that profession; else it walks to it.
     */
    @Override
    protected void m_8024_() {
        super.m_8024_();
        if (!(this.m_9236_() instanceof net.minecraft.server.level.ServerLevel level) || this.m_6162_() || this.f_19797_ % 20 != 0
                || this.villagerData.m_35571_() != VillagerProfession.f_35585_) return;
        // Unlike the game, no point-of-interest ticket is claimed; only another villager's job
        // field marks a site taken.
        java.util.Optional<net.minecraft.core.BlockPos> site = level.m_8904_().m_148658_(poi -> jobAt(poi) != null,
                pos -> level.entities().stream().noneMatch(e -> e instanceof Villager v && v != this && pos.equals(v.jobSite)),
                this.m_20183_(), 48, net.minecraft.world.entity.ai.village.poi.PoiManager.Occupancy.ANY);
        if (site.isEmpty()) return;
        net.minecraft.world.phys.Vec3 at = net.minecraft.world.phys.Vec3.m_82512_(site.get());
        if (this.m_20238_(at) <= 4.0D) {
            this.jobSite = site.get();
            this.villagerData = this.villagerData.m_35565_(jobAt(net.minecraft.world.entity.ai.village.poi.PoiTypes.m_218075_(level.m_8055_(this.jobSite)).get()));
            this.m_21573_().m_26573_();
        } else {
            this.m_21573_().m_26519_(at.f_82479_, site.get().m_123342_(), at.f_82481_, 0.5D);
        }
    }
    /** The profession (not none) that may take the point of interest as its job site, or null. */
    private static VillagerProfession jobAt(net.minecraft.core.Holder<net.minecraft.world.entity.ai.village.poi.PoiType> poi) {
        for (VillagerProfession p : net.minecraftforge.registries.ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            if (p != VillagerProfession.f_35585_ && p.acquirableJobSite.test(poi)) return p;
        }
        return null;
    }
}
