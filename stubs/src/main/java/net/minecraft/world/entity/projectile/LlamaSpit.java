/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.projectile;

/**
 * A llama's spit: it starts at the spitter's front about its head height and flies as it was
 * shot, slowed by the air and falling a little; an entity it hits takes 1 as spit of its owner,
 * and any hit ends it.
 */
public class LlamaSpit extends net.minecraft.world.entity.projectile.Projectile {
    /** The game's spits' entity type, minecraft:llama_spit. */
    public static final net.minecraft.world.entity.EntityType<LlamaSpit> TYPE = net.minecraft.world.entity.EntityType.register("llama_spit", net.minecraft.world.entity.EntityType.Builder.<LlamaSpit>m_20704_(LlamaSpit::new, net.minecraft.world.entity.MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public LlamaSpit() { this(TYPE, null); }
    public LlamaSpit(net.minecraft.world.entity.EntityType<? extends LlamaSpit> a0, net.minecraft.world.level.Level a1) { super(a0, a1); }
    public LlamaSpit(net.minecraft.server.level.ServerLevel a0, net.minecraft.world.entity.animal.horse.Llama a1) { this((net.minecraft.world.level.Level) a0, a1); }
    /** Spat by the llama, from half a block beyond its front (by its facing), 0.1 below its eyes. */
    public LlamaSpit(net.minecraft.world.level.Level a0, net.minecraft.world.entity.animal.horse.Llama a1) {
        this(TYPE, a0);
        this.m_5602_(a1);
        // The game places the spit by the llama's body rotation, while this stub uses its yaw
        // (m_146908_).
        double front = (a1.m_20205_() + 1.0D) * 0.5D, yaw = Math.toRadians(a1.m_146908_());
        this.m_6034_(a1.m_20185_() - front * Math.sin(yaw), a1.m_20188_() - 0.1D, a1.m_20189_() + front * Math.cos(yaw));
    }
    /** One tick: hit what is in the way (and be gone), else move, slow down and fall. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        net.minecraft.world.phys.HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != net.minecraft.world.phys.HitResult.Type.MISS && !this.m_9236_().f_46443_) this.m_6532_(hit);
        if (this.m_213877_()) return;
        net.minecraft.world.phys.Vec3 motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
        this.faceMotion();
        // Unlike the game, the spit is not removed in water or when its box holds no air.
        this.m_20256_(motion.m_82490_(0.99D).m_82520_(0.0D, this.m_20068_() ? 0.0D : -0.06D, 0.0D));
        if (this.belowLevel()) this.m_146870_();
    }
    /** Hurts the entity hit for 1 as spit of its living owner. */
    @Override
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) {
        if (this.m_19749_() instanceof net.minecraft.world.entity.LivingEntity owner) a0.m_82443_().m_6469_(this.m_269291_().standInSpit(this, owner), 1.0F);
    }
    /** Any hit ends it. */
    @Override
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) {
        super.m_6532_(a0);
        this.m_146870_();
    }
}
