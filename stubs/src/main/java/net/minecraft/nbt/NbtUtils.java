/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.nbt;

public class NbtUtils {
    public NbtUtils() { }
    /** Reads what m_129202_ wrote: the named block's default state with the saved property values (air for an unknown block). */
    public static net.minecraft.world.level.block.state.BlockState m_247651_(java.lang.Object a0, net.minecraft.nbt.CompoundTag a1) {
        // Looks the block up by name in Forge's block registry and never uses a0, whereas the
        // game's reader looks it up through the block lookup it is passed.
        net.minecraft.world.level.block.Block block = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(new net.minecraft.resources.ResourceLocation(a1.m_128461_("Name")));
        if (block == null) return net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
        net.minecraft.world.level.block.state.BlockState state = block.m_49966_();
        net.minecraft.nbt.CompoundTag properties = a1.m_128469_("Properties");
        for (String name : properties.m_128431_()) {
            for (net.minecraft.world.level.block.state.BlockState s : block.m_49965_().m_61056_()) {
                java.util.Map.Entry<net.minecraft.world.level.block.state.properties.Property, java.lang.Object> match = s.standInValueMap().entrySet().stream()
                        .filter(e -> name.equals(e.getKey().standInName()) && properties.m_128461_(name).equals(valueName(e.getValue()))).findFirst().orElse(null);
                if (match != null) { state = state.m_61124_(match.getKey(), match.getValue()); break; }
            }
        }
        return state;
    }
    /** Writes the state's block id (Name) and the values set on it by property name (Properties). */
    public static net.minecraft.nbt.CompoundTag m_129202_(net.minecraft.world.level.block.state.BlockState a0) {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        // A null state gives just Name "minecraft:air" in this stub, while the game's writer
        // throws a NullPointerException on null.
        net.minecraft.resources.ResourceLocation id = a0 == null ? null : net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(a0.m_60734_());
        tag.m_128359_("Name", id == null ? "minecraft:air" : id.toString());
        if (a0 == null || a0.standInValueMap().isEmpty()) return tag;
        net.minecraft.nbt.CompoundTag properties = new net.minecraft.nbt.CompoundTag();
        a0.standInValueMap().forEach((p, v) -> { if (p != null && p.standInName() != null) properties.m_128359_(p.standInName(), valueName(v)); });
        tag.m_128365_("Properties", properties);
        return tag;
    }
    private static String valueName(java.lang.Object v) { return v instanceof java.lang.Enum<?> e ? e.name().toLowerCase(java.util.Locale.ROOT) : String.valueOf(v); }
    /** Reads what m_129224_ wrote. */
    public static net.minecraft.core.BlockPos m_129239_(net.minecraft.nbt.CompoundTag a0) { return new net.minecraft.core.BlockPos(a0.m_128451_("X"), a0.m_128451_("Y"), a0.m_128451_("Z")); }
    /** Writes the position (X, Y, Z). */
    public static net.minecraft.nbt.CompoundTag m_129224_(net.minecraft.core.BlockPos a0) {
        net.minecraft.nbt.CompoundTag tag = new net.minecraft.nbt.CompoundTag();
        tag.m_128405_("X", a0.m_123341_()); tag.m_128405_("Y", a0.m_123342_()); tag.m_128405_("Z", a0.m_123343_());
        return tag;
    }
    /** Reads what m_129226_ wrote (null from any other tag). */
    public static java.util.UUID m_129233_(net.minecraft.nbt.Tag a0) {
        // In this stub any other tag, or an int array whose length is not 4, gives null, while the
        // game throws IllegalArgumentException.
        if (!(a0 instanceof net.minecraft.nbt.IntArrayTag t) || t.m_128648_().length != 4) return null;
        int[] i = t.m_128648_();
        return new java.util.UUID((long) i[0] << 32 | i[1] & 0xFFFFFFFFL, (long) i[2] << 32 | i[3] & 0xFFFFFFFFL);
    }
    /** Writes the UUID as four ints. */
    public static net.minecraft.nbt.IntArrayTag m_129226_(java.util.UUID a0) {
        long m = a0.getMostSignificantBits(), l = a0.getLeastSignificantBits();
        return new net.minecraft.nbt.IntArrayTag(new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }
    /**
     * Always null in this stub, while the game builds a profile from the tag's saved name and id.
     */
    public static com.mojang.authlib.GameProfile m_129228_(net.minecraft.nbt.CompoundTag a0) { return null; }
}
