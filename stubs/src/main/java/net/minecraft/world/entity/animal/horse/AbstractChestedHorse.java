/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.horse;

public class AbstractChestedHorse extends net.minecraft.world.entity.animal.horse.AbstractHorse {
    public AbstractChestedHorse() { }
    /** Whether a chest is strapped on (none until the game's own interaction puts one). */
    public boolean m_30502_() { return false; }
    public java.util.List onSheared(net.minecraft.world.entity.player.Player a0, net.minecraft.world.item.ItemStack a1, net.minecraft.world.level.Level a2, net.minecraft.core.BlockPos a3, int a4) { return new java.util.ArrayList<>(); }
    /** The seed its loot table is rolled with. */
    public long m_287233_() { return 0L; }
    /** Drops its type's loot, as any living thing does. */
    protected void m_7625_(net.minecraft.world.damagesource.DamageSource a0, boolean a1) { super.m_7625_(a0, a1); }
    protected void m_7609_() { }
    protected float m_293694_(net.minecraft.world.entity.EntityDimensions a0, float a1) { return 0.0F; }
    public AbstractChestedHorse(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
}
