/*
 * Draws the SerponCombatExecuterEntity boss in two states chosen by isTrueCome(). While that flag
 * is false, the base texture is null.png and m_6086_ returns a fixed 15; once f_20919_ exceeds 1,
 * the mob also shrinks in inverse proportion to it. When the flag is true, the mob uses its own
 * texture, the parent's m_6086_ value and a steady 1.05 scale. Seven layers are stacked in the
 * order added: the portal base, portal and second-body layers first, then head, elytra, held-item
 * and armor.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SedimentItemInHandLayer;
import com.braviren.jerotesvillage.client.layer.SerponCombatExecuterOtherBodyLayer;
import com.braviren.jerotesvillage.client.layer.SerponCombatExecuterPortaBaselLayer;
import com.braviren.jerotesvillage.client.layer.SerponCombatExecuterPortalLayer;
import com.braviren.jerotesvillage.client.model.Modelserpon_combat_executer;
import com.braviren.jerotesvillage.client.model.Modelserpon_combat_executer_portal;
import com.braviren.jerotesvillage.entity.Boss.Biome.SerponCombatExecuterEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class SerponCombatExecuterRenderer
        extends MobRenderer<SerponCombatExecuterEntity, Modelserpon_combat_executer<SerponCombatExecuterEntity>>
{
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/serpon_combat_executer.png");
    private static final ResourceLocation NULL_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/null.png");
    private static final ResourceLocation PORTAL_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/serpon_combat_executer_portal.png");
    private static final ResourceLocation PORTAL_BASE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/serpon_combat_executer_portal_base.png");


    public SerponCombatExecuterRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelserpon_combat_executer<>(context.m_174023_(Modelserpon_combat_executer.LAYER_LOCATION)), 0.5F);
        // Each portal layer gets its own portal model instance and the body layer gets a second
        // executer model, so no layer shares a model object with the base pass or with another
        // layer.
        this.m_115326_(new SerponCombatExecuterPortaBaselLayer<>(this, new Modelserpon_combat_executer_portal<>(context.m_174023_(Modelserpon_combat_executer_portal.LAYER_LOCATION)), PORTAL_BASE_LOCATION));
        this.m_115326_(new SerponCombatExecuterPortalLayer<>(this, new Modelserpon_combat_executer_portal<>(context.m_174023_(Modelserpon_combat_executer_portal.LAYER_LOCATION)), PORTAL_LOCATION));
        this.m_115326_(new SerponCombatExecuterOtherBodyLayer<>(this, new Modelserpon_combat_executer<>(context.m_174023_(Modelserpon_combat_executer.LAYER_LOCATION))));
        this.m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), 1.0F, 1.0F, 1.0F, context.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, context.m_174027_()));
        this.m_115326_(new SedimentItemInHandLayer<>(this, context.m_234598_()));
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));

    }


    @Override
    protected void m_7546_(SerponCombatExecuterEntity entity, PoseStack pose, float partialTick) {
            // Because f_20919_ must exceed 1, zero falls to the else branch and the division below
            // never divides by zero.
            if(!entity.isTrueCome() && entity.f_20919_>1){
                // Example: f_20919_ = 2 gives 0.525 and f_20919_ = 10 gives 0.105, so the first
                // step past 1 already halves the size.
                float f = 1.05F/entity.f_20919_;
                pose.m_85841_(f, f, f);
                // Both branches call the parent hook after scaling, so any scaling the parent does
                // still applies on top.
                super.m_7546_(entity, pose, partialTick);
            }
            else{
                pose.m_85841_(1.05f, 1.05f, 1.05f);
                super.m_7546_(entity, pose, partialTick);
            }
    }

    @Override
    protected int m_6086_(SerponCombatExecuterEntity entity, BlockPos blockPos) {
        // Until isTrueCome() is true the value is pinned at 15, whatever the parent would compute
        // for blockPos.
        if(!entity.isTrueCome()){
            return 15;
        }else{
            return super.m_6086_(entity, blockPos);
        }
    }

    @Override
    protected float m_6441_(SerponCombatExecuterEntity entity) {
        // Returns 0 for every entity in both states.
        return 0f;
    }

    @Override
    public ResourceLocation m_5478_(SerponCombatExecuterEntity mob) {
        // Until isTrueCome() is true the base pass uses null.png rather than
        // serpon_combat_executer.png.
        if(!mob.isTrueCome()){
            return NULL_LOCATION;
        }else{
            return LOCATION;
        }
    }
}
