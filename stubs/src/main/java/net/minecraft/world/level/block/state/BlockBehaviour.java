/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
    public BlockBehaviour() { }
    public static class BlockStateBase {
        public BlockStateBase() { }
    }
    public static class Properties {
        public Properties() { }
    
    public static <R> R m_306071_(net.minecraft.world.level.block.state.BlockBehaviour a0) { return null; }
    
    public static <R> R m_60926_(java.lang.Object a0) { return null; }
    
    public static <R> R m_284310_() { return null; }
    }
    public static enum OffsetType { XYZ, ;  }
}
