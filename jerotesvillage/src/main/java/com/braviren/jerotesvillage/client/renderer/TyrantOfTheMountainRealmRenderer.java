/*
 * Draws TyrantOfTheMountainRealmEntity with a clothed or bare base texture, chosen per entity, and
 * stacks seven layers on top in the order the constructor adds them. Six of those layers get their
 * own Modeltyrant_of_the_mountain_realm instance from the same layer location. The head layer
 * instead works from values taken from the context. m_7546_ applies a 1.3 factor before the
 * superclass step, and m_6441_ answers zero.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.TyrantOfTheMountainRealmArmorLayer;
import com.braviren.jerotesvillage.client.layer.TyrantOfTheMountainRealmGoldenSwordLayer;
import com.braviren.jerotesvillage.client.layer.TyrantOfTheMountainRealmHeadLayer;
import com.braviren.jerotesvillage.client.layer.TyrantOfTheMountainRealmItemInHandLayer;
import com.braviren.jerotesvillage.client.layer.GlowOtherBodyLayer;
import com.braviren.jerotesvillage.client.layer.TyrantOfTheMountainRealmGoldenBodyLayer;
import com.braviren.jerotesvillage.client.layer.TyrantOfTheMountainRealmRushBodyLayer;
import com.braviren.jerotesvillage.client.model.Modeltyrant_of_the_mountain_realm;
import com.braviren.jerotesvillage.entity.Boss.TyrantOfTheMountainRealmEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TyrantOfTheMountainRealmRenderer extends MobRenderer<TyrantOfTheMountainRealmEntity, Modeltyrant_of_the_mountain_realm<TyrantOfTheMountainRealmEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/tyrant_of_the_mountain_realm.png");
    private static final ResourceLocation CLOTHES_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/tyrant_of_the_mountain_realm_clothes.png");
    private static final ResourceLocation GOLD_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/tyrant_of_the_mountain_realm_gold.png");
    /**
     * LOCATION and CLOTHES_LOCATION feed m_5478_. GOLD_LOCATION is shared by the rush, golden body
     * and golden sword layers, and LIGHT_LOCATION goes only to GlowOtherBodyLayer.
     */
    private static final ResourceLocation LIGHT_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/tyrant_of_the_mountain_realm_light.png");


    public TyrantOfTheMountainRealmRenderer(EntityRendererProvider.Context pContext) {
        // 1.75f is the MobRenderer shadow radius for the base model.
        super(pContext, new Modeltyrant_of_the_mountain_realm<>(pContext.m_174023_(Modeltyrant_of_the_mountain_realm.LAYER_LOCATION)), 1.75f);
        this.m_115326_(new GlowOtherBodyLayer<>(this, new Modeltyrant_of_the_mountain_realm<>(pContext.m_174023_(Modeltyrant_of_the_mountain_realm.LAYER_LOCATION)), LIGHT_LOCATION));
        this.m_115326_(new TyrantOfTheMountainRealmRushBodyLayer<>(this, new Modeltyrant_of_the_mountain_realm<>(pContext.m_174023_(Modeltyrant_of_the_mountain_realm.LAYER_LOCATION)), GOLD_LOCATION));
        this.m_115326_(new TyrantOfTheMountainRealmGoldenBodyLayer<>(this, new Modeltyrant_of_the_mountain_realm<>(pContext.m_174023_(Modeltyrant_of_the_mountain_realm.LAYER_LOCATION)), GOLD_LOCATION));
        // The armour layer receives a model but no texture location.
        this.m_115326_(new TyrantOfTheMountainRealmArmorLayer<>(this, new Modeltyrant_of_the_mountain_realm<>(pContext.m_174023_(Modeltyrant_of_the_mountain_realm.LAYER_LOCATION))));
        this.m_115326_(new TyrantOfTheMountainRealmGoldenSwordLayer<>(this, new Modeltyrant_of_the_mountain_realm<>(pContext.m_174023_(Modeltyrant_of_the_mountain_realm.LAYER_LOCATION)), GOLD_LOCATION));
        // The head layer gets pContext.m_174027_() and pContext.m_234598_() instead of a model.
        // The hand layer after it takes the same m_234598_() value along with its own model.
        this.m_115326_(new TyrantOfTheMountainRealmHeadLayer<>(this, pContext.m_174027_(), pContext.m_234598_()));
        this.m_115326_(new TyrantOfTheMountainRealmItemInHandLayer<>(this, pContext.m_234598_(), new Modeltyrant_of_the_mountain_realm<>(pContext.m_174023_(Modeltyrant_of_the_mountain_realm.LAYER_LOCATION))));
    }

    @Override
    protected void m_7546_(TyrantOfTheMountainRealmEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        // This is applied before super, so the superclass step works on a stack already enlarged
        // by 1.3 on every axis.
        pMatrixStack.m_85841_(1.3f, 1.3f, 1.3f);
        super.m_7546_(pLivingEntity, pMatrixStack, pPartialTickTime);
    }

    @Override
    protected float m_6441_(TyrantOfTheMountainRealmEntity pLivingEntity) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(TyrantOfTheMountainRealmEntity pEntity) {
        // The choice is made on every call, so a change to the entity's isNoClothes() flag shows
        // the next time a texture is asked for.
        if (pEntity.isNoClothes()) {
            return LOCATION;
        }
        return CLOTHES_LOCATION;
    }
}
