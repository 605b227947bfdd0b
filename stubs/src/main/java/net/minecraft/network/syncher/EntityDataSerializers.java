/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.network.syncher;

/** The kinds of synched values the mod uses, each with its neutral value. */
public class EntityDataSerializers {
    public EntityDataSerializers() { }
    /**
     * The game's serializers hold no such neutral value; the neutral values here serve only this
     * stub's reads of entries that were never defined.
     */
    public static final EntityDataSerializer<net.minecraft.world.item.ItemStack> f_135033_ = new EntityDataSerializer<>(null);
    public static final EntityDataSerializer<net.minecraft.core.Holder<net.minecraft.world.entity.decoration.PaintingVariant>> f_238116_ = new EntityDataSerializer<>(null);
    public static final EntityDataSerializer<Long> f_244073_ = new EntityDataSerializer<>(0L);
    public static final EntityDataSerializer<net.minecraft.world.level.block.state.BlockState> f_135034_ = new EntityDataSerializer<>(null);
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>("");
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>(0.0F);
    public static final EntityDataSerializer<net.minecraft.core.BlockPos> f_135038_ = new EntityDataSerializer<>(null);
    public static final EntityDataSerializer<java.util.Optional<java.util.UUID>> f_135041_ = new EntityDataSerializer<>(java.util.Optional.empty());
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>((byte) 0);
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>(false);
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>(0);
}
