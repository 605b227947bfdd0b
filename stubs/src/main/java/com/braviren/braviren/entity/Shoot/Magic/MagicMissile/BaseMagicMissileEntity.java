/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic.MagicMissile;

/**
 * A magic missile: a driven projectile that seeks its target. Each tick it turns its power
 * toward the target (when it has one) and goes after getMaxLife() ticks or when it has flown
 * getMaxReach() blocks.
 */
public class BaseMagicMissileEntity extends com.braviren.braviren.entity.magic.MagicAbstractHurtingProjectile {
    public int spellLevelDamage;
    public int spellLevelMainEffectTime;
    public int spellLevelMainEffectLevel;
    private net.minecraft.world.entity.Entity target;
    private net.minecraft.world.phys.Vec3 start;

    public BaseMagicMissileEntity(net.minecraft.world.entity.EntityType<? extends BaseMagicMissileEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public BaseMagicMissileEntity() { }
    /** Shot by shooter from its eyes along (x, y, z). */
    public BaseMagicMissileEntity(net.minecraft.world.entity.EntityType<? extends BaseMagicMissileEntity> type, net.minecraft.world.entity.LivingEntity shooter, double x, double y, double z, net.minecraft.world.level.Level level) {
        super(type, shooter, x, y, z, level);
    }

    /** What it seeks (null: it flies straight). */
    public net.minecraft.world.entity.Entity getTarget() { return this.target; }
    public void setTarget(net.minecraft.world.entity.Entity target) { this.target = target; }

    @Override
    public int getMaxLife() { return 100; }
    public int getMaxReach() { return 64; }
    /** Whether it draws a tail. */
    protected boolean shouldTail() { return true; }
    public int beamLightI() { return 0xFFFFFF; }
    public int beamLightII() { return 0xFFFFFF; }
    public int beamLightIII() { return 0xFFFFFF; }
    /** The texture it is drawn with (null: the renderer's own). */
    public net.minecraft.resources.ResourceLocation TextureLocation() { return null; }

    @Override
    protected void beforeMove() {
        if (this.start == null) this.start = this.m_20182_();
        if (!this.m_9236_().f_46443_ && this.m_20182_().m_82554_(this.start) > this.getMaxReach()) {
            this.m_146870_();
            return;
        }
        net.minecraft.world.entity.Entity aim = this.getTarget();
        if (aim != null && !aim.m_213877_()) {
            this.setPower(aim.m_20185_() - this.m_20185_(), aim.m_20186_() + aim.m_20206_() / 2.0D - this.m_20186_(), aim.m_20189_() - this.m_20189_());
        }
    }
}
