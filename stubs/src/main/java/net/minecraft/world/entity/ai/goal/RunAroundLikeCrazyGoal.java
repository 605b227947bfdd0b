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
    public RunAroundLikeCrazyGoal() { }
    public RunAroundLikeCrazyGoal(net.minecraft.world.entity.animal.horse.AbstractHorse a0, double a1) {
        this.horse = a0;
        this.speed = a1;
        this.m_7021_(java.util.EnumSet.of(Flag.MOVE));
    }
    @Override
    public boolean m_8036_() { return !this.horse.m_30614_() && this.horse.m_20160_(); }
    /** Runs to a spot up to 5 blocks away. */
    @Override
    public void m_8056_() {
        net.minecraft.util.RandomSource r = this.horse.m_217043_();
        // The game picks a random reachable spot and can fail; this stub offsets x and z up to 5.
        this.horse.m_21573_().m_26519_(this.horse.m_20185_() + r.m_188503_(11) - 5, this.horse.m_20186_(), this.horse.m_20189_() + r.m_188503_(11) - 5, this.speed);
    }
    @Override
    public void m_8037_() {
        net.minecraft.util.RandomSource r = this.horse.m_217043_();
        if (r.m_188503_(50) != 0 || !this.horse.m_20160_()) return;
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
