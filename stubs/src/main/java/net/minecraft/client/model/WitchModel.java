/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class WitchModel<T> extends net.minecraft.client.model.VillagerModel {
    public WitchModel() { }
    public void m_104074_(java.lang.Object a0) { }
    public WitchModel(java.lang.Object a0) { }
}
