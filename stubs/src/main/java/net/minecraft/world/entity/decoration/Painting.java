/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.entity.decoration;

public class Painting extends net.minecraft.world.entity.Entity {
    public Painting() { }
    /** Writes the variant's id under variant in the tag (the placed painting's data). */
    public static void m_269220_(net.minecraft.nbt.CompoundTag a0, java.lang.Object a1) { ((net.minecraft.core.Holder<?>) a1).m_203543_().ifPresent(k -> a0.m_128359_("variant", k.m_135782_().toString())); }
    /**
     * Drops nothing in this stub; the game drops a painting item, except for a creative breaker or
     * with entity drops off.
     */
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
    /**
     * Whether it can hang where it is: each block it covers (its variant's size in blocks, 1 by 1
     * with none; even sizes reach a block to the left of its facing and up) is air, and each block
     * behind those, the wall, is not.
     */
    public boolean m_7088_() {
        if (!(this.f_31698_ instanceof net.minecraft.core.BlockPos pos) || this.direction == null || this.m_9236_() == null) return false;
        int width = this.blocks(true), height = this.blocks(false);
        net.minecraft.core.Direction left = this.left();
        for (int i = 0; i < width; i++) for (int j = 0; j < height; j++) {
            net.minecraft.core.BlockPos at = pos.m_5484_(left, i - (width - 1) / 2).m_6630_(j - (height - 1) / 2);
            if (!this.m_9236_().m_8055_(at).m_60795_() || this.m_9236_().m_8055_(at.m_121945_(this.direction.m_122424_())).m_60795_()) return false;
        }
        return true;
    }
    /** Ticks since it last checked that it still hangs. */
    private int checkInterval;
    /** On the server, every 100 ticks it checks that it can still hang there (m_7088_); when not, it is removed and drops what it drops. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_() == null || this.m_9236_().f_46443_ || ++this.checkInterval < 100) return;
        this.checkInterval = 0;
        if (!this.m_213877_() && !this.m_7088_()) {
            this.m_146870_();
            this.m_5553_(null);
        }
    }
    /** The way it faces, out of its wall (none until set). */
    private net.minecraft.core.Direction direction;
    /** Its variant's width (or height) in blocks, 1 with no variant. */
    private int blocks(boolean width) {
        // m_28554_ always gives null in this stub, so every painting counts as 1 by 1 block.
        net.minecraft.core.Holder<net.minecraft.world.entity.decoration.PaintingVariant> variant = this.m_28554_();
        if (variant == null || variant.m_203334_() == null) return 1;
        return Math.max(1, (width ? variant.m_203334_().m_218908_() : variant.m_203334_().m_218909_()) / 16);
    }
    /** The side to the left of its facing. */
    private net.minecraft.core.Direction left() {
        switch (this.direction) { case NORTH: return net.minecraft.core.Direction.WEST; case WEST: return net.minecraft.core.Direction.SOUTH; case SOUTH: return net.minecraft.core.Direction.EAST; default: return net.minecraft.core.Direction.NORTH; }
    }
    /** Its variant (null when none is set). */
    public net.minecraft.core.Holder<net.minecraft.world.entity.decoration.PaintingVariant> m_28554_() { return null; }
    /** Sets its variant. */
    public void m_28464_(net.minecraft.core.Holder<net.minecraft.world.entity.decoration.PaintingVariant> a0) { }
    public void m_7087_() { }
    /** Writes its variant's id (variant), its block (TileX, TileY, TileZ) and its facing. */
    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7380_(tag);
        if (this.m_28554_() != null) m_269220_(tag, this.m_28554_());
        if (this.f_31698_ instanceof net.minecraft.core.BlockPos pos) { tag.m_128405_("TileX", pos.m_123341_()); tag.m_128405_("TileY", pos.m_123342_()); tag.m_128405_("TileZ", pos.m_123343_()); }
        // Saves the enum ordinal here; the game saves the horizontal data value, so facing bytes
        // from game saves read back as other directions.
        if (this.direction != null) tag.m_128344_("facing", (byte) this.direction.ordinal());
    }
    /** Reads its variant, block and facing back. */
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("variant")) this.m_28464_(net.minecraft.core.registries.BuiltInRegistries.f_257051_.m_246971_(net.minecraft.resources.ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256836_, new net.minecraft.resources.ResourceLocation(tag.m_128461_("variant")))));
        if (tag.m_128441_("TileX")) this.f_31698_ = new net.minecraft.core.BlockPos(tag.m_128451_("TileX"), tag.m_128451_("TileY"), tag.m_128451_("TileZ"));
        if (tag.m_128441_("facing")) this.m_6022_(net.minecraft.core.Direction.values()[tag.m_128445_("facing")]);
    }
    /** Faces that way (out of its wall): turned so, and put against its wall at its block, half a block over and up for an even size. */
    public void m_6022_(java.lang.Object a0) {
        this.direction = (net.minecraft.core.Direction) a0;
        this.m_146922_(this.direction.m_122435_());
        if (!(this.f_31698_ instanceof net.minecraft.core.BlockPos pos)) return;
        double over = this.blocks(true) % 2 == 0 ? 0.5D : 0.0D, up = this.blocks(false) % 2 == 0 ? 0.5D : 0.0D;
        net.minecraft.core.Direction left = this.left();
        this.m_6034_(pos.m_123341_() + 0.5D - this.direction.m_122429_() * 0.46875D + left.m_122429_() * over, pos.m_123342_() + 0.5D + up, pos.m_123343_() + 0.5D - this.direction.m_122431_() * 0.46875D + left.m_122431_() * over);
    }
    public Painting(java.lang.Object a0, net.minecraft.world.level.Level a1) {
        super((net.minecraft.world.entity.EntityType) a0, a1);
    }
    public java.lang.Object f_31698_;
}
