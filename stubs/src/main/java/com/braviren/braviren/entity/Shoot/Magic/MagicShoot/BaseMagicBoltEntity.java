/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

/** A magic bolt: a driven projectile shot straight that strikes once (lastBreak when it goes). */
public class BaseMagicBoltEntity extends com.braviren.braviren.entity.magic.MagicAbstractHurtingProjectile {
    public int spellLevelDamage;

    public BaseMagicBoltEntity(net.minecraft.world.entity.EntityType<? extends BaseMagicBoltEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public BaseMagicBoltEntity() { }
    /** Shot by shooter from its eyes along (x, y, z). */
    public BaseMagicBoltEntity(net.minecraft.world.entity.EntityType<? extends BaseMagicBoltEntity> type, net.minecraft.world.entity.LivingEntity shooter, double x, double y, double z, net.minecraft.world.level.Level level) {
        super(type, shooter, x, y, z, level);
    }

    @Override
    public int getMaxLife() { return 100; }
    public int beamLightI() { return 0xFFFFFF; }
    public int beamLightII() { return 0xFFFFFF; }
    public int beamLightIII() { return 0xFFFFFF; }
    public net.minecraft.resources.ResourceLocation TextureLocation() { return null; }
    /** Called as it breaks up (the end of its flight). */
    public void lastBreak() { }
}
