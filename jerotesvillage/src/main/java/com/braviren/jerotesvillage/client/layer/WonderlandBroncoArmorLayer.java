/*
 * Draws horse armour on a wonderland bronco when its armour item is a HorseArmorItem. A separate
 * armour model, baked once from the model set, takes the parent model's state and the current
 * animation each frame. It is then drawn with the item's texture, tinted by dye colour when the
 * item is dyeable and white otherwise.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.client.model.Modelwonderland_bronco;
import com.braviren.jerotesvillage.client.model.Modelwonderland_bronco_armor;
import com.braviren.jerotesvillage.entity.Animal.WonderlandBroncoEntity;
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

public class WonderlandBroncoArmorLayer extends RenderLayer<WonderlandBroncoEntity, Modelwonderland_bronco<WonderlandBroncoEntity>> {
    /**
     * Declared as the bronco model so the parent can copy its state into it; the instance is the
     * bronco armour model.
     */
    private final Modelwonderland_bronco<WonderlandBroncoEntity> model;

    public WonderlandBroncoArmorLayer(RenderLayerParent<WonderlandBroncoEntity, Modelwonderland_bronco<WonderlandBroncoEntity>> renderer, EntityModelSet layerSet) {

        super(renderer);
        // Bakes the parts registered under the armour model's layer location once, when the layer
        // is built.
        this.model = new Modelwonderland_bronco_armor<>(layerSet.m_171103_(Modelwonderland_bronco_armor.LAYER_LOCATION));
    }

    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, WonderlandBroncoEntity horse, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float tickCount, float pYRot, float pXRot) {
        ItemStack itemstack = horse.m_30722_();
        // Empty stacks and items that are not horse armour fail this check and draw nothing.
        if (itemstack.m_41720_() instanceof HorseArmorItem) {
            HorseArmorItem horsearmoritem = (HorseArmorItem)itemstack.m_41720_();
            // Syncing from the parent first keeps the armour aligned with the body pose drawn
            // underneath.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(horse, pLimbSwing, pLimbSwingAmount, pPartialTicks);
            this.model.m_6973_(horse, pLimbSwing, pLimbSwingAmount, tickCount, pYRot, pXRot);
            float f;
            float f1;
            float f2;
            if (horsearmoritem instanceof DyeableHorseArmorItem) {
                DyeableHorseArmorItem dyeableHorseArmor = (DyeableHorseArmorItem)horsearmoritem;
                // Packed 0xRRGGBB colour; for example, 0x3366CC gives 0.2, 0.4 and 0.8.
                int i = dyeableHorseArmor.m_41121_(itemstack);
                f = (float)(i >> 16 & 255) / 255.0F;
                f1 = (float)(i >> 8 & 255) / 255.0F;
                f2 = (float)(i & 255) / 255.0F;
            } else {
                // Plain armour uses a white tint, so the texture keeps its own colours.
                f = 1.0F;
                f1 = 1.0F;
                f2 = 1.0F;
            }

            VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(horsearmoritem.m_41367_()));
            // Full alpha; only the RGB tint changes between dyed and plain armour.
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, f, f1, f2, 1.0F);
        }
    }
}
