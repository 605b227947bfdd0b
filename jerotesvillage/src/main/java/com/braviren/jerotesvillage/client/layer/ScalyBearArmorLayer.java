/*
 * Renders the armour in a ScalyBearEntity's chest slot over the bear, using a separate armour
 * model. Only items extending ItemBaseGiantBeastArmor are drawn. Items tagged
 * jerotesvillage:scaly_bear_special_armor use their own texture, named by getTextureString().
 * Other dyeable items tint the shared texture with their colour. ItemGiantBeastArmor items draw
 * six texture parts, each shaded lighter or darker around getColor(). Any other armour uses the
 * shared texture untinted. The armour model always gets m_102624_ from the parent model and is
 * posed before any branch draws.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.item.Interface.ItemBaseGiantBeastArmor;
import com.braviren.braviren.item.ItemGiantBeastArmor;
import com.braviren.braviren.util.Color;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.jerotesvillage.client.model.Modelscaly_bear;
import com.braviren.jerotesvillage.client.model.Modelscaly_bear_armor;
import com.braviren.jerotesvillage.entity.Animal.ScalyBearEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;

public class ScalyBearArmorLayer extends RenderLayer<ScalyBearEntity, Modelscaly_bear<ScalyBearEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage",
            "textures/entity/scaly_bear/scaly_bear_armor/scaly_bear_armor.png");
    /**
     * Built once from the model set, from Modelscaly_bear_armor.LAYER_LOCATION, and held under the
     * parent model type so the parent can pass its state to it.
     */
    private final Modelscaly_bear<ScalyBearEntity> model;

    public ScalyBearArmorLayer(RenderLayerParent<ScalyBearEntity, Modelscaly_bear<ScalyBearEntity>> renderLayerParent, EntityModelSet modelSet) {
        super(renderLayerParent);
        this.model = new Modelscaly_bear_armor<>(modelSet.m_171103_(Modelscaly_bear_armor.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, ScalyBearEntity scalyBear, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // When EntityAndItemFind.isTrueInvisible is true, no armour pass is drawn at all.
        if (EntityAndItemFind.isTrueInvisible(scalyBear)) {
            return;
        }
        // Only the chest slot is read; an item that is not an ItemBaseGiantBeastArmor draws
        // nothing.
        ItemStack itemstack = scalyBear.m_6844_(EquipmentSlot.CHEST);
        if (itemstack.m_41720_() instanceof ItemBaseGiantBeastArmor armorItem) {
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(scalyBear, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(scalyBear, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            float f;
            float f1;
            float f2;
            // The tag check comes first, so a tagged item never reaches the shared-texture or
            // six-part branches below, even if it is dyeable or an ItemGiantBeastArmor.
            if (itemstack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("jerotesvillage", "scaly_bear_special_armor")))) {
                ResourceLocation textureLocation = new ResourceLocation("jerotesvillage", "textures/entity/scaly_bear/scaly_bear_armor/" + armorItem.getTextureString() + ".png");
                if (armorItem instanceof DyeableLeatherItem) {
                    int color = ((DyeableLeatherItem)armorItem).m_41121_(itemstack);
                    // Unpacks 0xRRGGBB into 0..1 multipliers; for example, 0xFF8000 gives 1.0,
                    // 128/255 ≈ 0.502 and 0.0.
                    f = (float)(color >> 16 & 255) / 255.0F;
                    f1 = (float)(color >> 8 & 255) / 255.0F;
                    f2 = (float)(color & 255) / 255.0F;
                    VertexConsumer vertexconsumer2 = multiBufferSource.m_6299_(RenderType.m_110458_(textureLocation));
                    this.model.m_7695_(poseStack, vertexconsumer2, packedLight, OverlayTexture.f_118083_, f, f1, f2, 1.0F);
                } else {
                    f = 1.0F;
                    f1 = 1.0F;
                    f2 = 1.0F;
                    VertexConsumer vertexconsumer2 = multiBufferSource.m_6299_(RenderType.m_110458_(textureLocation));
                    this.model.m_7695_(poseStack, vertexconsumer2, packedLight, OverlayTexture.f_118083_, f, f1, f2, 1.0F);
                }

                // Returning here skips the shared-texture branches below.
                return;
            }
            // A dyeable item without the tag tints the shared LOCATION texture with its own
            // colour.
            if (armorItem instanceof DyeableLeatherItem) {
                int color = ((DyeableLeatherItem)armorItem).m_41121_(itemstack);
                f = (float)(color >> 16 & 255) / 255.0F;
                f1 = (float)(color >> 8 & 255) / 255.0F;
                f2 = (float)(color & 255) / 255.0F;
                VertexConsumer vertexconsumer2 = multiBufferSource.m_6299_(RenderType.m_110458_(LOCATION));
                this.model.m_7695_(poseStack, vertexconsumer2, packedLight, OverlayTexture.f_118083_, f, f1, f2, 1.0F);
            } else if (armorItem instanceof ItemGiantBeastArmor) {
                ItemGiantBeastArmor itemGiantBeastArmor = (ItemGiantBeastArmor) armorItem;
                int color = itemGiantBeastArmor.getColor();
                // Six shaded texture parts, each tinted lighter or darker around the base color
                for (int i = 1; i < 7; i++) {
                    // The colour is converted again on each loop pass; a null result returns at
                    // once, so parts already drawn stay and the remaining parts are skipped.
                    int[] colorInt = Color.colorIntToRGBInt(color);
                    if (colorInt == null) {
                        return;
                    }
                    // For i from 1 to 6, mode runs from -3 to 2; multiplying by 1.1F and
                    // truncating leaves each of these values unchanged.
                    int mode = i - 4;
                    mode = mode < 0 ? (int) (mode * 1.1F) : mode > 0 ? (int) (mode * 1.1F) : mode;
                    // Subtracting 30 * mode per channel lightens the parts with negative mode and
                    // darkens those with positive mode. Part 4 (mode 0) keeps the base colour
                    // exactly. For part 1, red rises by 99 and blue by 90 before clamping.
                    f = (float) (colorInt[0] - (int) (30 * mode * 1.1F));
                    // Clamping to 0..255 keeps large offsets from wrapping past the channel range;
                    // the result is then divided into a 0..1 multiplier.
                    int intF = Mth.m_14045_((int) f, 0, 255);
                    f = intF / 255.0F;
                    f1 = (float) (colorInt[1] - (int) (30 * mode * 0.9F));
                    intF = Mth.m_14045_((int) f1, 0, 255);
                    f1 = intF / 255.0F;
                    f2 = (float) (colorInt[2] - (int) (30 * mode * 1.0F));
                    intF = Mth.m_14045_((int) f2, 0, 255);
                    f2 = intF / 255.0F;
                    // Each part has its own texture, scaly_bear_armor_1 to scaly_bear_armor_6, and
                    // each is drawn in its own call with its own tint.
                    VertexConsumer vertexconsumer = multiBufferSource.m_6299_(RenderType.m_110458_(new ResourceLocation("jerotesvillage", "textures/entity/scaly_bear/scaly_bear_armor/scaly_bear_armor_" + i + ".png")));
                    this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, f, f1, f2, 1.0F);
                }
            } else {
                // Any other armour item gets the shared texture with no tint.
                f = 1.0F;
                f1 = 1.0F;
                f2 = 1.0F;
                VertexConsumer vertexconsumer2 = multiBufferSource.m_6299_(RenderType.m_110458_(LOCATION));
                this.model.m_7695_(poseStack, vertexconsumer2, packedLight, OverlayTexture.f_118083_, f, f1, f2, 1.0F);
            }

        }
    }
}
