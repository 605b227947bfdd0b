/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.animal.horse;

public class Llama extends net.minecraft.world.entity.animal.horse.AbstractChestedHorse implements net.minecraft.world.entity.monster.RangedAttackMob {
    public Llama() { }
    public net.minecraft.world.item.DyeColor m_30826_() { return null; }
    public java.lang.Object m_30823_() { return null; }
    /**
     * Null here; the game's llama creates a new llama.
     */
    protected net.minecraft.world.entity.animal.horse.Llama m_7127_() { return null; }
    private void m_30827_(net.minecraft.world.entity.LivingEntity a0) { }
    public Llama(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) {
        super(a0, a1);
    }
}
