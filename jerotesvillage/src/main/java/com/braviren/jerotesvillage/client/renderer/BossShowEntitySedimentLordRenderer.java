/*
 * Draws the boss show entity as the sediment lord at slightly enlarged size, with three layers
 * over the base model. The layers come in a fixed order: eyes, then item in hand, then armor. The
 * eyes layer gets its own model and texture, the item layer gets the value of context.m_234598_(),
 * and the armor layer uses a separate armor model. Light value and base texture are the same for
 * every entity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.BossShowResurrecterEyesLayer;
import com.braviren.jerotesvillage.client.layer.BossShowSedimentLordArmorLayer;
import com.braviren.jerotesvillage.client.layer.BossShowSedimentLordItemInHandLayer;
import com.braviren.jerotesvillage.client.model.Modelancient_second_rounder_noble_armor;
import com.braviren.jerotesvillage.client.model.Modelsediment_lord;
import com.braviren.jerotesvillage.entity.Other.BossShowEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class BossShowEntitySedimentLordRenderer extends LivingEntityRenderer<BossShowEntity, Modelsediment_lord<BossShowEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/sediment_lord.png");
    /**
     * Texture used only by the eyes layer; the base model draws LOCATION.
     */
    private static final ResourceLocation EYE_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/sediment_lord_eye.png");

    public BossShowEntitySedimentLordRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsediment_lord(context.m_174023_(Modelsediment_lord.LAYER_LOCATION)), 0.5F);
        // The eyes layer gets a second Modelsediment_lord from the same layer location, so it does
        // not share the main model object.
        this.m_115326_(new BossShowResurrecterEyesLayer<>(this, new Modelsediment_lord<>(context.m_174023_(Modelsediment_lord.LAYER_LOCATION)), EYE_LOCATION));
        // Added after the eyes layer. Since layers are drawn in the order they are added, held
        // items appear over the eyes texture.
        this.m_115326_(new BossShowSedimentLordItemInHandLayer(this, context.m_234598_()));
        // Added last, so it draws after the eyes and item layers. It is built on a
        // Modelancient_second_rounder_noble_armor baked from that model's own layer location, not
        // on the sediment lord model.
        this.m_115326_(new BossShowSedimentLordArmorLayer(this, new Modelancient_second_rounder_noble_armor(context.m_174023_(Modelancient_second_rounder_noble_armor.LAYER_LOCATION))));
    }

    @Override
    protected int m_6086_(BossShowEntity entity, BlockPos blockPos) {
        // Returns 9 for every entity and position.
        return 9;
    }
    protected void m_7546_(BossShowEntity sedimentLordEntity, PoseStack poseStack, float partialTick) {
        // 1.05 on every axis draws the lord 5% larger than its model. The super call afterwards
        // stacks any inherited transform on this one.
        float f = 1.05F;
        poseStack.m_85841_(f, f, f);
        super.m_7546_(sedimentLordEntity, poseStack, partialTick);
    }

    @Override
    public ResourceLocation m_5478_(BossShowEntity entity) {
        return LOCATION;
    }
}
