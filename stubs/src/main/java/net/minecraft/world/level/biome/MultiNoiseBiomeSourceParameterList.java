/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.world.level.biome;

public class MultiNoiseBiomeSourceParameterList {
    public MultiNoiseBiomeSourceParameterList() { }
    private Climate.ParameterList<net.minecraft.core.Holder<Biome>> parameters;
    /** Stand-in helper: a preset of these parameters. */
    public MultiNoiseBiomeSourceParameterList(Climate.ParameterList<net.minecraft.core.Holder<Biome>> parameters) { this.parameters = parameters; }
    /** The codec of preset holders. */
    public static com.mojang.serialization.Codec<net.minecraft.core.Holder<MultiNoiseBiomeSourceParameterList>> f_273930_ = new com.mojang.serialization.Codec<>();
    /** The preset's parameters. */
    public Climate.ParameterList<net.minecraft.core.Holder<Biome>> m_274385_() { return parameters; }
}
