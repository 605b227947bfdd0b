/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class WitchModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.VillagerModel<T> {
    public WitchModel() { }
    public void m_104074_(boolean a0) { }
    public WitchModel(net.minecraft.client.model.geom.ModelPart a0) { }
}
