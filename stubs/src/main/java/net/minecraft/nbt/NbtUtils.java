/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.nbt;

public class NbtUtils {
    public NbtUtils() { }
    public static net.minecraft.world.level.block.state.BlockState m_247651_(java.lang.Object a0, net.minecraft.nbt.CompoundTag a1) { return null; }
    public static net.minecraft.nbt.CompoundTag m_129202_(net.minecraft.world.level.block.state.BlockState a0) { return new net.minecraft.nbt.CompoundTag(); }
    public static net.minecraft.core.BlockPos m_129239_(net.minecraft.nbt.CompoundTag a0) { return null; }
    public static net.minecraft.nbt.CompoundTag m_129224_(net.minecraft.core.BlockPos a0) { return new net.minecraft.nbt.CompoundTag(); }
    public static java.util.UUID m_129233_(net.minecraft.nbt.Tag a0) { return null; }
    public static net.minecraft.nbt.CompoundTag m_129226_(java.util.UUID a0) { return null; }
    public static com.mojang.authlib.GameProfile m_129228_(net.minecraft.nbt.CompoundTag a0) { return null; }
}
