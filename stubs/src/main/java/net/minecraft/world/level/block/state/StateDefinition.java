/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state;

public class StateDefinition {
    public StateDefinition() { this(java.util.List.of()); }
    private final java.util.List<net.minecraft.world.level.block.state.BlockState> states;
    /** The stand-in's definition: the block's states, as given. */
    public StateDefinition(java.util.List<net.minecraft.world.level.block.state.BlockState> states) { this.states = states; }
    /** Every state of the block. */
    public com.google.common.collect.ImmutableList<net.minecraft.world.level.block.state.BlockState> m_61056_() { return com.google.common.collect.ImmutableList.copyOf(states); }
    /** A state of the block (the first). */
    public net.minecraft.world.level.block.state.BlockState m_61090_() { return states.isEmpty() ? new net.minecraft.world.level.block.state.BlockState() : states.get(0); }
    public static class Builder<T, U> { public Builder() { } 
    /** Adds the properties the block's states have. */
    public void m_61104_(net.minecraft.world.level.block.state.properties.Property... a0) { }
    public void m_61104_(net.minecraft.world.level.block.state.properties.BooleanProperty a0, net.minecraft.world.level.block.state.properties.BooleanProperty a1) { }
    
    public void m_61104_(java.lang.Object a0) { }
    
    public void m_61104_(net.minecraft.world.level.block.state.properties.DirectionProperty a0, net.minecraft.world.level.block.state.properties.EnumProperty a1, net.minecraft.world.level.block.state.properties.BooleanProperty a2) { }
    
    public void m_61104_(net.minecraft.world.level.block.state.properties.DirectionProperty a0, net.minecraft.world.level.block.state.properties.EnumProperty a1, net.minecraft.world.level.block.state.properties.BooleanProperty a2, net.minecraft.world.level.block.state.properties.IntegerProperty a3) { }
    }
}
