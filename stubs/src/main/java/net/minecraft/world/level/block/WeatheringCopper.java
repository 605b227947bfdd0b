/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.block;

/**
 * Only full copper blocks weather here; the game also weathers cut copper forms.
 */
public class WeatheringCopper implements net.minecraft.world.level.block.ChangeOverTimeBlock {
    public WeatheringCopper() { }
    /** The copper blocks by stage: unaffected, exposed, weathered, oxidized. */
    private static final java.util.List<net.minecraft.world.level.block.Block> STAGES = java.util.List.of(Blocks.f_152504_, Blocks.f_152503_, Blocks.f_152502_, Blocks.f_152501_);
    /** The block of the next stage (none for oxidized copper and blocks that do not weather). */
    public static java.util.Optional<net.minecraft.world.level.block.Block> m_154904_(net.minecraft.world.level.block.Block a0) { int i = STAGES.indexOf(a0); return i >= 0 && i < STAGES.size() - 1 ? java.util.Optional.of(STAGES.get(i + 1)) : java.util.Optional.empty(); }
    /** The state of the stage before, with the state's values (none for unaffected copper and blocks that do not weather). */
    public static java.util.Optional m_154899_(net.minecraft.world.level.block.state.BlockState a0) { int i = STAGES.indexOf(a0.m_60734_()); return i > 0 ? java.util.Optional.of(STAGES.get(i - 1).m_152465_(a0)) : java.util.Optional.empty(); }
}
