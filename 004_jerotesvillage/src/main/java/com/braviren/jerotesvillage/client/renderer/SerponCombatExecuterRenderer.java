/*
 * Renders the serpon combat executer boss. The entity's true-come flag switches lighting, texture
 * and death scaling. Before the true form, it uses a separate texture and full brightness, and it
 * shrinks as its death timer runs. Afterwards it draws normally with its own texture and world
 * light. Four layers are stacked in order: portal base, portal, other body, then armor.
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

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_combat_executer.png");
    private static final ResourceLocation NULL_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/null.png");

    private static final ResourceLocation PORTAL_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_combat_executer_portal.png");
    private static final ResourceLocation PORTAL_BASE_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/serpon_combat_executer_portal_base.png");
    public SerponCombatExecuterRenderer(EntityRendererProvider.Context context) {
        // Layer order matters because each draws after the one before. The portal base and the
        // portal each bake their own portal model, and the other-body layer bakes a second body
        // model.
        super(context, new Modelserpon_combat_executer<>(context.m_174023_(Modelserpon_combat_executer.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new SerponCombatExecuterPortaBaselLayer<>(this, new Modelserpon_combat_executer_portal<>(context.m_174023_(Modelserpon_combat_executer_portal.LAYER_LOCATION)), PORTAL_BASE_LOCATION));
        this.m_115326_(new SerponCombatExecuterPortalLayer<>(this, new Modelserpon_combat_executer_portal<>(context.m_174023_(Modelserpon_combat_executer_portal.LAYER_LOCATION)), PORTAL_LOCATION));
        this.m_115326_(new SerponCombatExecuterOtherBodyLayer<>(this, new Modelserpon_combat_executer<>(context.m_174023_(Modelserpon_combat_executer.LAYER_LOCATION))));
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
    }

    /**
     * Every branch ends in the parent's scaling, so its factor multiplies with this one.
     */
    @Override
    protected void m_7546_(SerponCombatExecuterEntity entity, PoseStack poseStack, float partialTicks) {
        // Shrinks with the death timer until the true form has come
        if (!entity.isTrueCome() && entity.f_20919_ > 1) {
            // The size is divided by the death timer. At a timer of 2 the scale is 0.525, and at
            // 10 it is 0.105. The guard on a timer above 1 keeps it from dividing by zero. Once
            // the true form has come, the timer no longer shrinks it.
            poseStack.m_85841_(1.05F / (float) (entity.f_20919_ + 0), 1.05F / (float) (entity.f_20919_ + 0), 1.05F / (float) (entity.f_20919_ + 0));
            super.m_7546_(entity, poseStack, partialTicks);
        } else {
            poseStack.m_85841_(1.05F, 1.05F, 1.05F);
            super.m_7546_(entity, poseStack, partialTicks);
        }
    }

    @Override
    protected int m_6086_(SerponCombatExecuterEntity entity, BlockPos blockPos) {
        // Block light 15 (the maximum) before the true form, ignoring the surroundings. After
        // that, the parent computes light from the world.
        if (!entity.isTrueCome()) {
            return 15;
        } else {
            return super.m_6086_(entity, blockPos);
        }
    }

    @Override
    protected float m_6441_(SerponCombatExecuterEntity entity) {
        // No death flip, so the boss never tips sideways.
        return 0;
    }

    @Override
    public ResourceLocation m_5478_(SerponCombatExecuterEntity entity) {
        // The texture choice follows the same flag, so the body skin changes only when the true
        // form arrives.
        if (!entity.isTrueCome()) {
            return NULL_LOCATION;
        } else {
            return LOCATION;
        }
    }
}
