/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom;

public class ModelLayers {
    public ModelLayers() { }
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171272_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_233549_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171221_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171227_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171226_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171223_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171245_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171239_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171238_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171236_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171159_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171158_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171206_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171146_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171241_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171142_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171230_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171229_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171213_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171165_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171164_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171162_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171273_;
    public static net.minecraft.client.model.geom.ModelLayerLocation f_171195_;
}
