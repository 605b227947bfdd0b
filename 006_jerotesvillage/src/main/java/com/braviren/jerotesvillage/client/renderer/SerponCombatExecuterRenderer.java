/*
 * Renders the combat executer in two states, chosen by entity.isTrueCome(). Until that is true,
 * m_5478_ returns NULL_LOCATION, m_6086_ returns 15, and while f_20919_ is above 1, m_7546_
 * divides 1.05 by it. Once it is true, the body uses LOCATION, m_6086_ defers to super and the
 * factor stays at 1.05. The constructor adds a base layer, a portal layer and an armor layer in
 * that order.
 */
package com.braviren.jerotesvillage.client.renderer;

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
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpon_combat_executer.png");
    /**
     * This is the body texture while the entity is not truly come; the portal layers have their
     * own textures.
     */
    private static final ResourceLocation NULL_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/null.png");
    private static final ResourceLocation PORTAL_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpon_combat_executer_portal.png");
    private static final ResourceLocation PORTAL_BASE_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/serpon_combat_executer_portal_base.png");
    public SerponCombatExecuterRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelserpon_combat_executer<>(context.m_174023_(Modelserpon_combat_executer.LAYER_LOCATION)), 0.5f);
        // The base and portal layers each get a separate Modelserpon_combat_executer_portal
        // instance, with different textures.
        this.m_115326_(new SerponCombatExecuterPortaBaselLayer<>(this, new Modelserpon_combat_executer_portal<>(context.m_174023_(Modelserpon_combat_executer_portal.LAYER_LOCATION)), PORTAL_BASE_LOCATION));
        this.m_115326_(new SerponCombatExecuterPortalLayer<>(this, new Modelserpon_combat_executer_portal<>(context.m_174023_(Modelserpon_combat_executer_portal.LAYER_LOCATION)), PORTAL_LOCATION));
        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    @Override
    protected void m_7546_(SerponCombatExecuterEntity entity, PoseStack poseStack, float ageInTicks){
        // shrink away over the death ticks while not truly come
        if (!entity.isTrueCome() && entity.f_20919_ > 1) {
            // The factor shrinks as f_20919_ grows: 2 gives 0.525 and 10 gives 0.105. The > 1
            // guard keeps 0 out of the divisor and stops 1 from giving a larger factor.
            float f1 = (float) (1.05F / entity.f_20919_);
            poseStack.m_85841_(f1, f1, f1);
            super.m_7546_(entity, poseStack, ageInTicks);
            return;
        }
        // This branch covers a truly come entity and any entity with f_20919_ of 0 or 1.
        float f1 = 1.05F;
        poseStack.m_85841_(f1, f1, f1);
        super.m_7546_(entity, poseStack, ageInTicks);
    }

    protected int m_6086_(SerponCombatExecuterEntity entityLivingBaseIn, BlockPos partialtick) {
        if (!entityLivingBaseIn.isTrueCome()) {
            // The position is ignored here; 15 holds until isTrueCome() turns true.
            return 15;
        }
        return super.m_6086_(entityLivingBaseIn, partialtick);
    }

    @Override
    protected float m_6441_(SerponCombatExecuterEntity SerponCombatExecuterEntity) {
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SerponCombatExecuterEntity entity) {
        if (!entity.isTrueCome()) {
            return NULL_LOCATION;
        }
        return LOCATION;
    }
}
