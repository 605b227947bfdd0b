/** Stand-in for the game (as Forge makes it): holds only what this mod calls. */
package net.minecraft.world.item;

/** A bucket of a fluid with a mob in it: poured, it releases the mob with what its bucket holds. */
public class MobBucketItem extends net.minecraft.world.item.BucketItem {
    private final java.util.function.Supplier<? extends net.minecraft.world.entity.EntityType<?>> type;
    private final java.util.function.Supplier<? extends net.minecraft.sounds.SoundEvent> sound;

    public MobBucketItem(java.util.function.Supplier<? extends net.minecraft.world.entity.EntityType<?>> type, java.util.function.Supplier<? extends net.minecraft.world.level.material.Fluid> fluid, java.util.function.Supplier<? extends net.minecraft.sounds.SoundEvent> sound, net.minecraft.world.item.Item.Properties properties) {
        super(fluid, properties);
        this.type = type;
        this.sound = sound;
    }

    /** The mob is spawned (as from a bucket) where the fluid went, reads what its bucket saved and is marked as from a bucket. */
    @Override
    protected void pourExtra(net.minecraft.world.level.Level level, net.minecraft.world.item.ItemStack stack, net.minecraft.core.BlockPos pos) {
        if (!(level instanceof net.minecraft.server.level.ServerLevel server)) return;
        Object mob = this.type.get().m_262496_(server, pos, net.minecraft.world.entity.MobSpawnType.BUCKET);
        if (mob instanceof net.minecraft.world.entity.animal.Bucketable bucketable) {
            bucketable.m_142278_(stack.m_41784_());
            bucketable.m_27497_(true);
        }
        level.m_5594_(null, pos, this.sound.get(), net.minecraft.sounds.SoundSource.NEUTRAL, 1.0F, 1.0F);
    }
}
