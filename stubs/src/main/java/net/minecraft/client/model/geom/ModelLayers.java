/** Stand-in for the game: holds only what this mod calls. */
package net.minecraft.client.model.geom;

/** The game's own model layers. Their geometry is the game's art, which the stand-in does not hold. */
public class ModelLayers {
    public ModelLayers() { }
    /** A layer of the game, named after its field. */
    private static net.minecraft.client.model.geom.ModelLayerLocation game(String field) {
        // Each layer's path here is its field name and its layer is always main; the game's layers
        // are named after the model instead (player, zombie and so on), and armour layers use
        // other layer names such as inner_armor.
        return new net.minecraft.client.model.geom.ModelLayerLocation(new net.minecraft.resources.ResourceLocation("minecraft", field), "main");
    }
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171272_ = game("f_171272_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_233549_ = game("f_233549_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171221_ = game("f_171221_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171227_ = game("f_171227_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171226_ = game("f_171226_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171223_ = game("f_171223_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171245_ = game("f_171245_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171239_ = game("f_171239_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171238_ = game("f_171238_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171236_ = game("f_171236_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171159_ = game("f_171159_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171158_ = game("f_171158_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171206_ = game("f_171206_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171146_ = game("f_171146_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171241_ = game("f_171241_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171142_ = game("f_171142_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171230_ = game("f_171230_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171229_ = game("f_171229_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171213_ = game("f_171213_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171165_ = game("f_171165_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171164_ = game("f_171164_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171162_ = game("f_171162_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171273_ = game("f_171273_");
    public static final net.minecraft.client.model.geom.ModelLayerLocation f_171195_ = game("f_171195_");
}
