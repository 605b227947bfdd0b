/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block.state;

public class StateDefinition {
    public StateDefinition() { }
    public static class Builder<T, U> { public Builder() { } 
    public void m_61104_(net.minecraft.world.level.block.state.properties.BooleanProperty a0, net.minecraft.world.level.block.state.properties.BooleanProperty a1) { }
    
    public void m_61104_(java.lang.Object a0) { }
    
    public void m_61104_(net.minecraft.world.level.block.state.properties.DirectionProperty a0, net.minecraft.world.level.block.state.properties.EnumProperty a1, net.minecraft.world.level.block.state.properties.BooleanProperty a2) { }
    }
}
