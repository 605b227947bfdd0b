/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class LlamaModel<T extends net.minecraft.world.entity.animal.horse.AbstractChestedHorse> extends net.minecraft.client.model.EntityModel<T> {
    public LlamaModel() { }
    public LlamaModel(net.minecraft.client.model.geom.ModelPart a0) { }
}
