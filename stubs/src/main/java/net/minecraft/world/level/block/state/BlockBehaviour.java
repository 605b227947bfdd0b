/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
    public BlockBehaviour() { }
    /** The properties it was made with (its hardness and explosion resistance). */
    protected Properties standInProperties = new Properties();
    public net.minecraft.world.level.material.MapColor m_284356_() { return null; }
    public static class BlockStateBase {
        public BlockStateBase() { }
    }
    public static class Properties {
        public Properties() { }
        /** Hardness (destroy time; -1: unbreakable) and explosion resistance: 0 unless set. */
        float hardness, resistance;
        /** Whether it has no collision (m_60910_). */
        boolean noCollision;
        /** Whether it drops only when broken with the right tool (m_60999_). */
        boolean requiresTool;
        /** Its jump factor (m_60967_): a jump in or from it is that much as high. */
        float jumpFactor = 1.0F;
    
    public static Properties m_306071_(net.minecraft.world.level.block.state.BlockBehaviour a0) { return m_60926_(a0); }
    
    /** A copy of the block's properties (its hardness and resistance). */
    public static Properties m_60926_(java.lang.Object a0) { Properties p = new Properties(); if (a0 instanceof BlockBehaviour b) { p.m_60913_(b.standInProperties.hardness, b.standInProperties.resistance); p.noCollision = b.standInProperties.noCollision; p.requiresTool = b.standInProperties.requiresTool; } return p; }
    
    public static Properties m_284310_() { return new Properties(); }
    
    /**
     * The sound type is dropped here; the game keeps it for the block.
     */
    public Properties m_60918_(net.minecraft.world.level.block.SoundType a0) { return this; }
    public Properties m_284180_(java.lang.Object a0) { return this; }
    /** Sets the hardness and the explosion resistance. */
    public Properties m_60913_(float a0, float a1) { this.hardness = a0; this.resistance = a1; return this; }
    /** Sets both hardness and explosion resistance to the value. */
    public Properties m_60978_(float a0) { return m_60913_(a0, a0); }
    public Properties m_60999_() { this.requiresTool = true; return this; }
    public Properties m_278166_(java.lang.Object a0) { return this; }
    public Properties m_60955_() { return this; }
    public Properties m_60910_() { this.noCollision = true; return this; }
    public Properties m_280658_(java.lang.Object a0) { return this; }
    public Properties m_60966_() { return this; }
    public Properties m_60977_() { return this; }
    public Properties m_280606_() { return this; }
    /**
     * The light function is dropped here; in the game the block gives off that light.
     */
    public Properties m_60953_(java.util.function.ToIntFunction<net.minecraft.world.level.block.state.BlockState> a0) { return this; }
    /**
     * Ignored here, as is the next float setting; the game stores both.
     */
    public Properties m_60911_(float a0) { return this; }
    public Properties m_60956_(float a0) { return this; }
    public Properties m_60967_(float a0) { this.jumpFactor = a0; return this; }
    public Properties m_60988_() { return this; }
    public Properties m_280170_() { return this; }
    public Properties m_222979_(OffsetType a0) { return this; }
    public Properties m_278183_() { return this; }
    
    }
    public static enum OffsetType { XYZ, ;  }
}
