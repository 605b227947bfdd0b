/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * An untamed horse with a rider runs about; now and then (1 tick in 50) a player rider tames it,
 * with the chance of its temper out of its max temper, else its temper rises by 5 and it throws
 * its rider off, mad.
 */
public class RunAroundLikeCrazyGoal extends net.minecraft.world.entity.ai.goal.Goal {
    private net.minecraft.world.entity.animal.horse.AbstractHorse horse;
    private double speed;
    private double posX, posY, posZ;
    public RunAroundLikeCrazyGoal() { }
    public RunAroundLikeCrazyGoal(net.minecraft.world.entity.animal.horse.AbstractHorse a0, double a1) {
        this.horse = a0;
        this.speed = a1;
        this.m_7021_(java.util.EnumSet.of(Flag.MOVE));
    }
    /** Picks the spot to run to: up to 5 blocks away (4 up or down). */
    @Override
    public boolean m_8036_() {
        if (this.horse.m_30614_() || !this.horse.m_20160_()) return false;
        net.minecraft.world.phys.Vec3 pos = net.minecraft.world.entity.ai.util.DefaultRandomPos.m_148403_(this.horse, 5, 4);
        if (pos == null) return false;
        this.posX = pos.f_82479_; this.posY = pos.f_82480_; this.posZ = pos.f_82481_;
        return true;
    }
    /** Runs to the spot picked. */
    @Override
    public void m_8056_() { this.horse.m_21573_().m_26519_(this.posX, this.posY, this.posZ, this.speed); }
    @Override
    public boolean m_8045_() { return !this.horse.m_30614_() && !this.horse.m_21573_().m_26571_() && this.horse.m_20160_(); }
    @Override
    public void m_8037_() {
        net.minecraft.util.RandomSource r = this.horse.m_217043_();
        if (this.horse.m_30614_() || r.m_188503_(50) != 0 || !this.horse.m_20160_()) return;
        if (this.horse.m_146895_() instanceof net.minecraft.world.entity.player.Player player && !this.horse.m_30614_()) {
            if (r.m_188503_(Math.max(1, this.horse.m_7555_())) < this.horse.m_30624_() && !net.minecraftforge.event.ForgeEventFactory.onAnimalTame(this.horse, player)) {
                this.horse.m_30637_(player);
                return;
            }
            this.horse.m_30653_(5);
        }
        this.horse.m_20153_();
        this.horse.m_7564_();
    }
}
