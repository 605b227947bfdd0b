/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public class AgeableMob extends net.minecraft.world.entity.PathfinderMob {
    public AgeableMob(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public AgeableMob() { }
    public static int m_216967_(int a0) { return 0; }
    protected void m_5502_(net.minecraft.world.entity.player.Player a0, net.minecraft.world.entity.Mob a1) { }
    /** What a group of mobs spawned together shares: the chance that one spawns a baby. */
    public static class AgeableMobGroupData implements net.minecraft.world.entity.SpawnGroupData {
        private final float babySpawnChance;
        public AgeableMobGroupData(float babySpawnChance) { this.babySpawnChance = babySpawnChance; }
        public float m_146780_() { return this.babySpawnChance; }
    }
}
