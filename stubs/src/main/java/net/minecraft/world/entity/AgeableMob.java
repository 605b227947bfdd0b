/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class AgeableMob extends net.minecraft.world.entity.PathfinderMob {
    public AgeableMob(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public AgeableMob() { }
    /** Its age: below 0 a baby growing up, above 0 an adult waiting to breed again. */
    private int age;
    public int m_146764_() { return this.age; }
    public void m_146762_(int age) {
        int old = this.age;
        this.age = age;
        if ((old < 0) != (age < 0)) { this.m_6210_(); this.m_30232_(); }
    }
    /** Called when it grows up (or is made a baby again). */
    protected void m_30232_() { }
    /** A baby while its age is below 0. */
    @Override
    public boolean m_6162_() { return this.m_146764_() < 0; }
    /** A baby starts 24000 ticks from grown up; an adult at age 0. */
    @Override
    public void m_6863_(boolean baby) { this.m_146762_(baby ? -24000 : 0); }
    /** Ages it by the seconds; a fed baby (forced) never ends up older than grown up. */
    public void m_146740_(int seconds, boolean forced) {
        int old = this.m_146764_();
        int age = old + seconds * 20;
        // Unlike the game, which caps every age-up at 0 and keeps forced growth in a separate
        // forced age, the cap here holds only for forced growth of a baby.
        if (age > 0 && old < 0 && forced) age = 0;
        this.m_146762_(age);
    }
    public void m_146758_(int seconds) { this.m_146740_(seconds, false); }
    /** The child two parents make (none here; the mob's class says). */
    public net.minecraft.world.entity.AgeableMob m_142606_(net.minecraft.server.level.ServerLevel level, net.minecraft.world.entity.AgeableMob other) { return null; }
    /** The AI step, then it grows up (a baby) or waits out its breeding time (an adult). */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_6084_() && !(this.m_9236_() != null && this.m_9236_().f_46443_)) {
            int age = this.m_146764_();
            if (age < 0) this.m_146762_(age + 1);
            else if (age > 0) this.m_146762_(age - 1);
        }
    }
    /**
     * Only "Age" is saved here; the game also saves "ForcedAge".
     */
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Age", this.m_146764_()); }
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag tag) { super.m_7378_(tag); this.m_146762_(tag.m_128451_("Age")); }
    /** How many seconds feeding a baby takes off its growing time: a tenth. */
    public static int m_216967_(int ticksUntilAdult) { return (int) ((float) (ticksUntilAdult / 20) * 0.1F); }
    protected void m_5502_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.entity.Mob a1) { }
    /** What a group of mobs spawned together shares: the chance that one spawns a baby. */
    public static class AgeableMobGroupData implements net.minecraft.world.entity.SpawnGroupData {
        private final float babySpawnChance;
        public AgeableMobGroupData(float babySpawnChance) { this.babySpawnChance = babySpawnChance; }
        public float m_146780_() { return this.babySpawnChance; }
    }
}
