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
    public static class Builder<T, U> { public Builder() { this(null); } 
    private final T owner;
    private final java.util.List<net.minecraft.world.level.block.state.properties.Property> properties = new java.util.ArrayList<>();
    /** Stand-in helper: a builder of the owner's (a block's) states. */
    public Builder(T owner) { this.owner = owner; }
    /** Adds the properties the block's states have. */
    public void m_61104_(net.minecraft.world.level.block.state.properties.Property... a0) { this.properties.addAll(java.util.List.of(a0)); }
    /**
     * Unlike the game's add, none of these reject a property given twice, and each repeat
     * multiplies the created states.
     */
    public void m_61104_(net.minecraft.world.level.block.state.properties.BooleanProperty a0, net.minecraft.world.level.block.state.properties.BooleanProperty a1) { m_61104_(new net.minecraft.world.level.block.state.properties.Property[]{a0, a1}); }
    
    public void m_61104_(java.lang.Object a0) { if (a0 instanceof net.minecraft.world.level.block.state.properties.Property p) m_61104_(new net.minecraft.world.level.block.state.properties.Property[]{p}); }
    
    public void m_61104_(net.minecraft.world.level.block.state.properties.DirectionProperty a0, net.minecraft.world.level.block.state.properties.EnumProperty a1, net.minecraft.world.level.block.state.properties.BooleanProperty a2) { m_61104_(new net.minecraft.world.level.block.state.properties.Property[]{a0, a1, a2}); }
    
    public void m_61104_(net.minecraft.world.level.block.state.properties.DirectionProperty a0, net.minecraft.world.level.block.state.properties.EnumProperty a1, net.minecraft.world.level.block.state.properties.BooleanProperty a2, net.minecraft.world.level.block.state.properties.IntegerProperty a3) { m_61104_(new net.minecraft.world.level.block.state.properties.Property[]{a0, a1, a2, a3}); }
    /** Stand-in helper: the definition holding a state of the block for every combination of the added properties' values (the first property's values the slowest to change; one whose values are not known is left unset). */
    public StateDefinition standInCreate() {
        java.util.List<net.minecraft.world.level.block.state.BlockState> states = java.util.List.of(new net.minecraft.world.level.block.state.BlockState((net.minecraft.world.level.block.Block) this.owner));
        for (net.minecraft.world.level.block.state.properties.Property property : this.properties) {
            if (property == null || property.standInValues().isEmpty()) continue;
            java.util.List<net.minecraft.world.level.block.state.BlockState> next = new java.util.ArrayList<>();
            for (net.minecraft.world.level.block.state.BlockState state : states) {
                for (java.lang.Object value : property.standInValues()) next.add(state.m_61124_(property, value));
            }
            states = next;
        }
        return new StateDefinition(states);
    }
    }
}
