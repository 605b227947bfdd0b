/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster;

public class Creeper extends net.minecraft.world.entity.monster.Monster {
    public Creeper() { }
    private int swell;
    private int swellDir = -1;
    /** Which way its fuse runs: 1 while it swells, -1 while it shrinks back. */
    public int m_32310_() { return this.swellDir; }
    public void m_32283_(int dir) { this.swellDir = dir; }
    /** A creeper's melee hit does no damage: it only closes in (its fuse hurts). */
    @Override public boolean m_7327_(net.minecraft.world.entity.Entity target) { return true; }
    /** Its fuse runs by its direction each tick; at 30 ticks it explodes (radius 3, as a mob) and is gone. */
    @Override public void m_8119_() { if (this.m_6084_()) { this.swell = Math.max(0, this.swell + this.swellDir); if (this.swell >= 30 && !this.m_9236_().f_46443_) { this.f_20890_ = true; this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 3.0F, net.minecraft.world.level.Level.ExplosionInteraction.MOB); this.m_146870_(); return; } } super.m_8119_(); }
    public void m_32314_() { }
    public boolean m_32313_() { return false; }
    public Creeper(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
}
