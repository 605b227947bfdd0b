/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.ai.goal;

/**
 * A mob follows the nearest player within 10 blocks who holds one of the items in either hand,
 * stopping 2.5 blocks from them; after the player is gone it waits 100 ticks before it is tempted
 * again. With canScare, a player who moves sharply while it follows makes it give up.
 */
public class TemptGoal extends net.minecraft.world.entity.ai.goal.Goal {
    protected final net.minecraft.world.entity.PathfinderMob f_25924_;
    private final double speedModifier;
    private final net.minecraft.world.item.crafting.Ingredient items;
    private final boolean canScare;
    private final net.minecraft.world.entity.ai.targeting.TargetingConditions targetingConditions;
    /** The player it follows. */
    protected net.minecraft.world.entity.player.Player f_25925_;
    private double px, py, pz;
    private int calmDown;
    private boolean isRunning;
    public TemptGoal() { this(null, 1.0D, new net.minecraft.world.item.crafting.Ingredient(), false); }
    public TemptGoal(net.minecraft.world.entity.PathfinderMob mob, double speedModifier, net.minecraft.world.item.crafting.Ingredient items, boolean canScare) {
        this.f_25924_ = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        this.canScare = canScare;
        this.m_7021_(java.util.EnumSet.of(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE, net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK));
        this.targetingConditions = net.minecraft.world.entity.ai.targeting.TargetingConditions.m_148353_().m_26883_(10.0D).m_148355_().m_26888_(this::m_148138_);
    }
    /** Whether the player holds one of the items. */
    private boolean m_148138_(net.minecraft.world.entity.LivingEntity player) {
        return this.items != null && (this.items.test(player.m_21205_()) || this.items.test(player.m_21206_()));
    }
    @Override
    public boolean m_8036_() {
        if (this.calmDown > 0) { --this.calmDown; return false; }
        this.f_25925_ = this.f_25924_.m_9236_().m_45946_(this.targetingConditions, this.f_25924_);
        return this.f_25925_ != null;
    }
    @Override
    public boolean m_8045_() {
        if (this.canScare && this.f_25925_ != null) {
            if (this.f_25924_.m_20280_(this.f_25925_) < 36.0D) {
                // The game also gives up when the player turns the view over 5 degrees; this
                // checks only movement.
                if (this.f_25925_.m_20275_(this.px, this.py, this.pz) > 0.01D) return false;
            } else {
                this.px = this.f_25925_.m_20185_(); this.py = this.f_25925_.m_20186_(); this.pz = this.f_25925_.m_20189_();
            }
        }
        return this.m_8036_();
    }
    @Override
    public void m_8056_() {
        this.px = this.f_25925_.m_20185_(); this.py = this.f_25925_.m_20186_(); this.pz = this.f_25925_.m_20189_();
        this.isRunning = true;
    }
    @Override
    public void m_8041_() {
        this.f_25925_ = null;
        this.f_25924_.m_21573_().m_26573_();
        this.calmDown = m_186073_(100);
        this.isRunning = false;
    }
    @Override
    public void m_8037_() {
        if (this.f_25925_ == null) return;
        this.f_25924_.m_21563_().m_24960_(this.f_25925_, (float) (this.f_25924_.m_8085_() + 20), (float) this.f_25924_.m_8132_());
        if (this.f_25924_.m_20280_(this.f_25925_) < 6.25D) this.f_25924_.m_21573_().m_26573_();
        else this.f_25924_.m_21573_().m_5624_(this.f_25925_, this.speedModifier);
    }
    /** Whether it is following a player now. */
    public boolean m_25955_() { return this.isRunning; }
}
