/*
 * Draws giant-beast armour on a wilderness bull when its chest slot holds an ItemGiantBeastArmor.
 * A dedicated armour model, baked once from the model set, is synced to the parent body model and
 * animated each frame. It is then drawn with the armour item's texture, tinted by its dye colour
 * when the item is dyeable and left white otherwise.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelwilderness_bull;
import com.braviren.jerotesvillage.client.model.Modelwilderness_bull_armor;
import com.braviren.jerotesvillage.entity.Animal.WildernessBullEntity;
import com.braviren.jerotesvillage.item.ItemGiantBeastArmor;
import com.braviren.jerotesvillage.item.ItemGiantBeastArmorDyeable;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class WildernessBullArmorLayer extends RenderLayer<WildernessBullEntity, Modelwilderness_bull<WildernessBullEntity>> {

    /**
     * Typed as the bull model so the parent can copy its state into it; the actual instance is the
     * armour model.
     */
    private final Modelwilderness_bull<WildernessBullEntity>model;

    public WildernessBullArmorLayer(RenderLayerParent<WildernessBullEntity, Modelwilderness_bull<WildernessBullEntity>> renderer, EntityModelSet layerSet) {

        super(renderer);
        // Bakes the parts registered under the armour model's layer location once, when the layer
        // is built.
        model = new Modelwilderness_bull_armor<>(layerSet.m_171103_(Modelwilderness_bull_armor.LAYER_LOCATION));
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, WildernessBullEntity wildernessBullEntity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack itemStack = wildernessBullEntity.m_6844_(EquipmentSlot.CHEST);
        // An empty slot or any other item fails this check, so nothing is drawn.
        if(itemStack.m_41720_() instanceof ItemGiantBeastArmor) {
            ItemGiantBeastArmor item = (ItemGiantBeastArmor)itemStack.m_41720_();
            m_117386_().m_102624_(this.model);
            this.model.m_6839_(wildernessBullEntity, limbSwing, limbSwingAmount, partialTicks);
            this.model.m_6973_(wildernessBullEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            float f;
            float f1;
            float f2;
            if(item instanceof ItemGiantBeastArmorDyeable){
                // Packed 0xRRGGBB colour. Each byte is scaled to 0–1, so 0xFF8000 gives 1.0, about
                // 0.502 and 0.0.
                int i = ((ItemGiantBeastArmorDyeable)item).m_41121_(itemStack);
                f = (float)(i >> 16 & 255) / 255.0F;
                f1 = (float)(i >> 8 & 255) / 255.0F;
                f2 = (float)(i & 255) / 255.0F;
            }else {
                // Undyed armour uses a white tint, which leaves the texture colours unchanged.
                f = 1.0F;
                f1 = 1.0F;
                f2 = 1.0F;
            }
            VertexConsumer armorConsumer = multiBufferSource.m_6299_(RenderType.m_110458_(item.getTexture()));
            // Alpha stays at 1, so only the RGB tint varies between items.
            model.m_7695_(poseStack, armorConsumer, packedLight, OverlayTexture.f_118083_, f, f1, f2, 1.0f);
        }
    }
}
