/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.monster.piglin;

public class Piglin extends net.minecraft.world.entity.monster.piglin.AbstractPiglin implements net.minecraft.world.entity.monster.CrossbowAttackMob, net.minecraft.world.entity.npc.InventoryCarrier {
    public Piglin() { }
    public void disableShieldBreak(int a0) { }
    public void disableShieldTry() { }
    public boolean isDamageSourceBlocks(java.lang.Object a0) { return false; }
    public boolean ShieldIsUse() { return false; }
    public void disableShield() { }
    public void changeInventory(net.minecraft.world.entity.monster.piglin.Piglin a0) { }
    public void useBlockingItem(net.minecraft.world.entity.monster.piglin.Piglin a0) { }
    public boolean isSpellHumanoid() { return false; }
    public boolean isMagicUseStyle() { return false; }
    public boolean isUseSelfNotStringSpellList() { return false; }
    public int getBowLevel() { return 0; }
    public java.util.List SelfAddSpellList() { return new java.util.ArrayList<>(); }
    public java.util.List SelfMainSpellList() { return new java.util.ArrayList<>(); }
    public void SpellUseAfterAttack(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { }
    public boolean isCanChangeMeleeOrRange() { return false; }
    public boolean isCanChangeInventory() { return false; }
    public int inventoryCount() { return 0; }
    public net.minecraft.world.SimpleContainer mobInventory() { return null; }
    public boolean shieldCanUse() { return false; }
    protected void m_8063_(net.minecraft.server.level.ServerLevel a0) { }
    protected boolean m_34665_() { return false; }
    public float meleeOrRangeDistance() { return 0.0F; }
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
