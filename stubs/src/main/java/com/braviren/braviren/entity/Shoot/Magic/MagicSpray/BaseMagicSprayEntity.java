/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic.MagicSpray;

/**
 * A magic spray: a short-lived driven cloud that passes through living things, using its magic
 * on each one it touches once (useMagicTo), and handles the blocks it flies through.
 */
public class BaseMagicSprayEntity extends com.braviren.braviren.entity.magic.MagicAbstractHurtingProjectile {
    public int spellLevelDamage;
    public int spellLevelFreezeTime;
    public int spellLevelFireTime;
    private final java.util.Set<java.util.UUID> touched = new java.util.HashSet<>();

    public BaseMagicSprayEntity(net.minecraft.world.entity.EntityType<? extends BaseMagicSprayEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public BaseMagicSprayEntity() { }
    /** Sprayed by shooter from its eyes along (x, y, z). */
    public BaseMagicSprayEntity(net.minecraft.world.entity.EntityType<? extends BaseMagicSprayEntity> type, net.minecraft.world.entity.LivingEntity shooter, double x, double y, double z, net.minecraft.world.level.Level level) {
        super(type, shooter, x, y, z, level);
    }

    @Override
    public int getMaxLife() { return 20; }
    public int beamLightI() { return 0xFFFFFF; }
    public int beamLightII() { return 0xFFFFFF; }
    public int beamLightIII() { return 0xFFFFFF; }

    /** Uses the spray's magic on one living thing it touched. */
    public void useMagicTo(net.minecraft.world.entity.LivingEntity hitEntity) { }
    /** Handles a block the spray flies through. */
    protected void handleBlock(net.minecraft.core.BlockPos blockPos, net.minecraft.world.level.block.state.BlockState blockState) { }

    @Override
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_ && result.m_82443_() instanceof net.minecraft.world.entity.LivingEntity living && this.touched.add(living.m_20148_())) {
            this.useMagicTo(living);
        }
    }

    @Override
    protected void beforeMove() {
        if (!this.m_9236_().f_46443_) {
            net.minecraft.core.BlockPos pos = this.m_20183_();
            this.handleBlock(pos, this.m_9236_().m_8055_(pos));
        }
    }
}
