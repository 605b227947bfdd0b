/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Shoot.Magic;

/**
 * The library's thrown magic projectile under its older package name: the same thing as
 * com.braviren.braviren.entity.magic.MagicAboutThrowEntity, plus the entities it already hurt
 * (so it hurts each once) and its spell level (spellLevelDamage).
 */
public class MagicAboutThrowEntity extends com.braviren.braviren.entity.magic.MagicAboutThrowEntity {
    private final java.util.Set<java.util.UUID> hurt = new java.util.HashSet<>();

    public MagicAboutThrowEntity(net.minecraft.world.entity.EntityType<? extends MagicAboutThrowEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public MagicAboutThrowEntity() { }
    public MagicAboutThrowEntity(net.minecraft.world.entity.EntityType<? extends MagicAboutThrowEntity> type, double x, double y, double z, net.minecraft.world.level.Level level) { super(type, x, y, z, level); }
    public MagicAboutThrowEntity(net.minecraft.world.entity.EntityType<? extends MagicAboutThrowEntity> type, net.minecraft.world.entity.LivingEntity shooter, net.minecraft.world.level.Level level) { super(type, shooter, level); }

    public int getSpellLevel() { return this.spellLevelDamage; }
    /** Notes that it hurt the entity with this id. */
    public void addHurtUUID(java.util.UUID uuid) { if (uuid != null) this.hurt.add(uuid); }
    public boolean hasHurt(java.util.UUID uuid) { return this.hurt.contains(uuid); }
    @Override
    public boolean m_7337_(net.minecraft.world.entity.Entity entity) { return super.m_7337_(entity) && !this.hurt.contains(entity.m_20148_()); }
}
