/*
 * Renders the snowy ape with a Modelfrost_yeti body and one texture, then stacks three layers in
 * order: armor built from two Modelfrost_yeti_armor instances, a head layer, and an item-in-hand
 * layer. All entities share that texture and the same constant 1.2 factor.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SnowyApeArmorLayer;
import com.braviren.jerotesvillage.client.layer.SnowyApeHeadLayer;
import com.braviren.jerotesvillage.client.layer.SnowyApeItemInHandLayer;
import com.braviren.jerotesvillage.client.model.Modelfrost_yeti;
import com.braviren.jerotesvillage.client.model.Modelfrost_yeti_armor;
import com.braviren.jerotesvillage.entity.Animal.SnowyApeEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SnowyApeRenderer extends MobRenderer<SnowyApeEntity, Modelfrost_yeti<SnowyApeEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/snowy_ape.png");

    public SnowyApeRenderer(EntityRendererProvider.Context context) {
        // 0.9f is the shadow radius, larger than those of the humanoid renderers here.
        super(context, new Modelfrost_yeti<>(context.m_174023_(Modelfrost_yeti.LAYER_LOCATION)), 0.9f);

        // Both armor models come from the same Modelfrost_yeti_armor.LAYER_LOCATION, yet they are
        // separate instances.
        this.m_115326_(new SnowyApeArmorLayer<>(this, new Modelfrost_yeti_armor<>(context.m_174023_(Modelfrost_yeti_armor.LAYER_LOCATION)), new Modelfrost_yeti_armor<>(context.m_174023_(Modelfrost_yeti_armor.LAYER_LOCATION)), context.m_266367_()));
        // The head layer and the hand layer both take context.m_234598_(); the head layer also
        // receives context.m_174027_().
        this.m_115326_(new SnowyApeHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
        this.m_115326_(new SnowyApeItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    protected void m_7546_(SnowyApeEntity entity, PoseStack poseStack, float ticks) {
        float f = 1.2F;
        // A uniform 1.2 on all axes before deferring to the superclass.
        poseStack.m_85841_(f, f, f);
        super.m_7546_(entity, poseStack, ticks);
    }

    @Override
    public ResourceLocation m_5478_(SnowyApeEntity entity) {
        return LOCATION;
    }
}
