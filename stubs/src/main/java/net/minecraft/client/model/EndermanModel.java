/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model;

public class EndermanModel<T> extends net.minecraft.client.model.HumanoidModel {
    public EndermanModel() { }
    public EndermanModel(java.lang.Object a0) { }
    public java.lang.Object f_102577_;
    public java.lang.Object f_102576_;
}
