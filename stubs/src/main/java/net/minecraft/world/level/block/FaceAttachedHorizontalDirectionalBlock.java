/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class FaceAttachedHorizontalDirectionalBlock extends net.minecraft.world.level.block.HorizontalDirectionalBlock {
    public FaceAttachedHorizontalDirectionalBlock() { }
    /** The face it hangs from (floor, wall, ceiling). */
    public static net.minecraft.world.level.block.state.properties.EnumProperty f_53179_ = new net.minecraft.world.level.block.state.properties.EnumProperty<>("face", net.minecraft.world.level.block.state.properties.AttachFace.class);
}
