/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.decoration;

public class Painting extends net.minecraft.world.entity.Entity {
    public Painting() { }
    /** Writes the variant's id under variant in the tag (the placed painting's data). */
    public static void m_269220_(net.minecraft.nbt.CompoundTag a0, java.lang.Object a1) { ((net.minecraft.core.Holder<?>) a1).m_203543_().ifPresent(k -> a0.m_128359_("variant", k.m_135782_().toString())); }
    public void m_5553_(net.minecraft.world.entity.Entity a0) { }
    /** A hit breaks it on the server: it is removed and drops what it drops for the breaker. */
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        if (this.m_6673_(source)) return false;
        if (!this.m_213877_() && this.m_9236_() != null && !this.m_9236_().f_46443_) {
            this.m_146870_();
            this.m_5553_(source.m_7639_());
        }
        return true;
    }
    public boolean m_7088_() { return false; }
    /** Its variant (null when none is set). */
    public net.minecraft.core.Holder<net.minecraft.world.entity.decoration.PaintingVariant> m_28554_() { return null; }
    /** Sets its variant. */
    public void m_28464_(net.minecraft.core.Holder<net.minecraft.world.entity.decoration.PaintingVariant> a0) { }
    public void m_7087_() { }
    /** Writes its variant's id (variant). */
    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        if (this.m_28554_() != null) m_269220_(tag, this.m_28554_());
    }
    /** Reads its variant back. */
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("variant")) this.m_28464_(net.minecraft.core.registries.BuiltInRegistries.f_257051_.m_246971_(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256836_, new net.minecraft.resources.ResourceLocation(tag.m_128461_("variant")))));
    }
    public void m_6022_(java.lang.Object a0) { }
    public Painting(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public java.lang.Object f_31698_;
}
