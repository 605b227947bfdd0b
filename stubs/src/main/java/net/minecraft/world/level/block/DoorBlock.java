/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class DoorBlock extends net.minecraft.world.level.block.Block {
    public DoorBlock() { }
    /** The door's open property (the stand-in uses the shared open property). */
    public static final net.minecraft.world.level.block.state.properties.BooleanProperty f_52727_ = net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61446_;
    /** Opens or closes the door at the position (if that is this door and it is not already so). */
    public void m_153165_(net.minecraft.world.entity.Entity a0, net.minecraft.world.level.Level a1, net.minecraft.world.level.block.state.BlockState a2, net.minecraft.core.BlockPos a3, boolean a4) {
        if (a2.m_60713_(this) && !a2.m_61143_(f_52727_).equals(a4)) a1.m_7731_(a3, a2.m_61124_(f_52727_, a4), 10);
    }
    public DoorBlock(net.minecraft.world.level.block.state.BlockBehaviour.Properties a0, java.lang.Object a1) { }
}
