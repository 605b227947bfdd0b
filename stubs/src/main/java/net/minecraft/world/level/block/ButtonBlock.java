/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class ButtonBlock extends net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock {
    public ButtonBlock() { }
    public ButtonBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, java.lang.Object a1, int a2, boolean a3) { }
    public ButtonBlock(java.lang.Object a0, int a1, net.minecraft.world.level.block.state.BlockBehaviour.Properties a2) { }
}
