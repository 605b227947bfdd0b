/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

public class WeatheringCopper implements net.minecraft.world.level.block.ChangeOverTimeBlock {
    public WeatheringCopper() { }
    public static java.util.Optional m_154899_(net.minecraft.world.level.block.state.BlockState a0) { return java.util.Optional.empty(); }
}
