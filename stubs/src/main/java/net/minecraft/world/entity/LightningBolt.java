/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity;

/**
 * A lightning bolt: on its first tick it strikes, shown to the players of its level; for its short
 * life it strikes each living thing near it once (Forge's struck-by-lightning event, then the
 * entity's m_8038_), unless it is only visual; then it is gone.
 */
public class LightningBolt extends net.minecraft.world.entity.Entity {
    private int life = 2;
    private boolean visualOnly;
    private final java.util.Set<net.minecraft.world.entity.Entity> struck = new java.util.HashSet<>();
    public LightningBolt() { super(net.minecraft.world.entity.EntityType.f_20465_, null); }
    public LightningBolt(net.minecraft.world.entity.EntityType<? extends LightningBolt> a0, net.minecraft.world.level.Level a1) { super(a0, a1); }
    /** Whether it only shows (strikes nothing). */
    public void m_20874_(boolean a0) { this.visualOnly = a0; }
    private net.minecraft.server.level.ServerPlayer cause;
    /** The player who caused it. */
    public void m_20879_(net.minecraft.server.level.ServerPlayer a0) { this.cause = a0; }
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!(this.m_9236_() instanceof net.minecraft.server.level.ServerLevel level)) return;
        if (this.life == 2) for (net.minecraft.world.entity.player.Player p : level.m_6907_()) {
            if (p instanceof net.minecraft.server.level.ServerPlayer sp) sp.standInShow("lightning struck at ", String.format("(%.1f, %.1f, %.1f)", this.m_20185_(), this.m_20186_(), this.m_20189_()));
        }
        if (--this.life < 0) {
            this.m_146870_();
        } else if (!this.visualOnly) {
            double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();
            // Unlike the game, this lights no fire and plays no thunder.
            for (net.minecraft.world.entity.Entity e : level.m_6249_(this, new net.minecraft.world.phys.AABB(x - 3.0, y - 3.0, z - 3.0, x + 3.0, y + 9.0, z + 3.0), net.minecraft.world.entity.Entity::m_6084_)) {
                if (this.struck.add(e) && !net.minecraftforge.event.ForgeEventFactory.onEntityStruckByLightning(e, this)) e.m_8038_(level, this);
            }
        }
    }
}
