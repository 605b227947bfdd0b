/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

public interface TraceableEntity {
    default int getBaseSpellLevelDamage() { return 0; }
    default int beamLightIII() { return 0; }
    default int beamLightII() { return 0; }
    default int beamLightI() { return 0; }
    default net.minecraft.core.particles.ParticleOptions getParticle() { return null; }
    default java.lang.Object getRandom() { return null; }
    default float getSpellAngle() { return 0.0F; }
    default int getParticleCount() { return 0; }
    default float getMaxReach() { return 0.0F; }
    default void getDamageSource() { }
    default void setOwnerUUID(java.lang.Object a0) { }
}
