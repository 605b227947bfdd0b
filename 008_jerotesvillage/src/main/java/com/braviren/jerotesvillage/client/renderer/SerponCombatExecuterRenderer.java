/*
 * Renders the SerponCombatExecuterEntity boss, whose look depends on isTrueCome. Until that flag
 * is set, the body texture is NULL_LOCATION, light is fixed at 15 and the size falls as f_20919_
 * grows. Once it is set, the normal texture, the parent's light and a fixed 1.05 factor are used.
 * Portal base, portal, second body and armor layers are added in that order.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SerponCombatExecuterOtherBodyLayer;
import com.braviren.jerotesvillage.client.layer.SerponCombatExecuterPortaBaselLayer;
import com.braviren.jerotesvillage.client.layer.SerponCombatExecuterPortalLayer;
import com.braviren.jerotesvillage.client.model.Modelserpon_combat_executer;
import com.braviren.jerotesvillage.client.model.Modelserpon_combat_executer_portal;
import com.braviren.jerotesvillage.entity.Boss.biome.SerponCombatExecuterEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class SerponCombatExecuterRenderer extends HumanoidMobRenderer<SerponCombatExecuterEntity, Modelserpon_combat_executer<SerponCombatExecuterEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_combat_executer.png");

    private static final ResourceLocation NULL_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/null.png");

    private static final ResourceLocation PORTAL_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_combat_executer_portal.png");

    private static final ResourceLocation PORTAL_BASE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/serpon_combat_executer_portal_base.png");

    public SerponCombatExecuterRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelserpon_combat_executer<>(context.m_174023_(Modelserpon_combat_executer.LAYER_LOCATION)), 0.5F);
        // Both portal layers build separate Modelserpon_combat_executer_portal instances from one
        // layer location, so each layer gets its own model instance and its own texture.
        this.m_115326_(new SerponCombatExecuterPortaBaselLayer<>(this, new Modelserpon_combat_executer_portal<>(context.m_174023_(Modelserpon_combat_executer_portal.LAYER_LOCATION)), PORTAL_BASE_LOCATION));
        this.m_115326_(new SerponCombatExecuterPortalLayer<>(this, new Modelserpon_combat_executer_portal<>(context.m_174023_(Modelserpon_combat_executer_portal.LAYER_LOCATION)), PORTAL_LOCATION));
        this.m_115326_(new SerponCombatExecuterOtherBodyLayer<>(this, new Modelserpon_combat_executer<>(context.m_174023_(Modelserpon_combat_executer.LAYER_LOCATION))));
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    protected void m_7546_(SerponCombatExecuterEntity pEntity, PoseStack pMatrixStack, float pPartialTicks) {
        // Shrink away over the death animation unless fully arrived
        if(!pEntity.isTrueCome() && pEntity.f_20919_ > 1) {
            float f = 1.05F / pEntity.f_20919_;
            pMatrixStack.m_85841_(f, f, f);
            super.m_7546_(pEntity, pMatrixStack, pPartialTicks);
        }else {
            float f = 1.05F;
            pMatrixStack.m_85841_(f, f, f);
            super.m_7546_(pEntity, pMatrixStack, pPartialTicks);
        }
    }


    protected int m_6086_(SerponCombatExecuterEntity entity, BlockPos blockPos) {
        // Before isTrueCome the result is the constant 15 regardless of the block position; after
        // it the parent's value is used.
        return !entity.isTrueCome() ? 15 : super.m_6086_(entity, blockPos);
    }

    protected float m_6441_(SerponCombatExecuterEntity entity) {
        // Always returns 0 for every entity, whatever its state.
        return 0.0F;
    }


    public ResourceLocation m_5478_(SerponCombatExecuterEntity pEntity) {
        // While isTrueCome is false the main body uses NULL_LOCATION instead of LOCATION; the
        // added layers pick their own textures.
        if(!pEntity.isTrueCome()){
            return NULL_LOCATION;
        }else {
            return LOCATION;
        }
    }

}
