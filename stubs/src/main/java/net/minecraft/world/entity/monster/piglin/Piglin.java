/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster.piglin;

public class Piglin extends net.minecraft.world.entity.monster.piglin.AbstractPiglin implements net.minecraft.world.entity.monster.CrossbowAttackMob, net.minecraft.world.entity.npc.InventoryCarrier {
    public Piglin() { }
    protected void m_8063_(net.minecraft.server.level.ServerLevel a0) { }
    protected boolean m_34665_() { return false; }
    protected boolean m_34780_(java.lang.Object a0) { return false; }
    protected void m_34778_(java.lang.Object a0) { }
    public Piglin(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    /** Hurt by a living attacker that is no piglin, it turns on it (the game's piglins fight back). */
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && !this.m_9236_().f_46443_ && source.m_7639_() instanceof net.minecraft.world.entity.LivingEntity attacker && attacker != this && !(attacker instanceof AbstractPiglin)) {
            this.m_6710_(attacker);
        }
        return hurt;
    }
}
