/*
 * Draws the armor a RusherEntity carries, using a dedicated armor model, whenever the item in
 * getArmor is a HorseArmorItem. The armor model is built once from the EntityModelSet at
 * construction. Each frame the parent model hands its state to it through m_102624_, and the
 * frame's animation inputs are applied to it. The armor item supplies the texture, and a dyeable
 * item also supplies the tint.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelrusher;
import com.braviren.jerotesvillage.client.model.Modelrusher_armor;
import com.braviren.jerotesvillage.entity.Animal.RusherEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.DyeableHorseArmorItem;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;

public class RusherArmorLayer extends RenderLayer<RusherEntity, Modelrusher<RusherEntity>> {
    /**
     * This field holds a Modelrusher_armor, which the type of this field shows to be a Modelrusher
     * subtype. It is baked from Modelrusher_armor.LAYER_LOCATION.
     */
    private final Modelrusher<RusherEntity> model;

    public RusherArmorLayer(RenderLayerParent<RusherEntity, Modelrusher<RusherEntity>> renderLayerParent, EntityModelSet entityModelSet) {
        super(renderLayerParent);
        this.model = new Modelrusher_armor<>(entityModelSet.m_171103_(Modelrusher_armor.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, RusherEntity rusher, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack itemstack = rusher.getArmor();
        // Any other item skips the layer entirely, including whatever item an empty stack reports.
        if (itemstack.m_41720_() instanceof HorseArmorItem) {
            HorseArmorItem horsearmoritem = (HorseArmorItem)itemstack.m_41720_();
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(rusher, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(rusher, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            float red;
            float green;
            float blue;
            // Dyeable armor is tinted by unpacking a 0xRRGGBB colour. For example, 0x3366CC gives
            // red 51/255 = 0.2, green 102/255 = 0.4 and blue 204/255 = 0.8.
            if (horsearmoritem instanceof DyeableHorseArmorItem) {
                int color = ((DyeableHorseArmorItem)horsearmoritem).m_41121_(itemstack);
                red = (float)(color >> 16 & 255) / 255.0F;
                green = (float)(color >> 8 & 255) / 255.0F;
                blue = (float)(color & 255) / 255.0F;
            } else {
                // Other armor draws with a white tint, leaving the texture's own colours
                // unchanged.
                red = 1.0F;
                green = 1.0F;
                blue = 1.0F;
            }

            // The texture comes from the armor item's m_41367_, so each armor type brings its own
            // image.
            VertexConsumer vertexconsumer = bufferSource.m_6299_(RenderType.m_110458_(horsearmoritem.m_41367_()));
            // The overlay is the fixed constant OverlayTexture.f_118083_, not a value derived from
            // the rusher.
            this.model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, red, green, blue, 1.0F);
        }
    }
}
