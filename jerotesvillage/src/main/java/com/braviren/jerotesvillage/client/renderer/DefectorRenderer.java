/*
 * Renders the Defector as a humanoid at 0.9375 scale with zombie villager armor models. It
 * switches both its texture and m_5936_'s result on isMustEnemy. When that flag is true, m_5936_
 * returns true and the enemy texture is used. Otherwise m_5936_ defers to the base class and the
 * plain texture is used.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelillager;
import com.braviren.jerotesvillage.entity.Monster.IllagerFaction.DefectorEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class DefectorRenderer extends HumanoidMobRenderer<DefectorEntity,Modelillager<DefectorEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/defector.png");
    private static final ResourceLocation ENEMY_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/defector_enemy.png");

    public DefectorRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius.
        super(context, new Modelillager<>(context.m_174023_(Modelillager.LAYER_LOCATION)), 0.5F);
        this.m_115326_(
                new HumanoidArmorLayer(
                        this,
                        new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171229_)),
                        new ZombieVillagerModel(context.m_174023_(ModelLayers.f_171230_)),
                        context.m_266367_()
                )
        );
        // The hat flag is set once on the kept model, so it lasts for every frame.
        this.f_115290_.getHat().f_104207_ = true;
    }

    protected void m_7546_(DefectorEntity entity, PoseStack poseStack, float partialTicks) {
        // Scales by 0.9375 (15/16) on every axis.
        poseStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
    }

    protected boolean m_5936_(DefectorEntity entity) {
        // || short-circuits: a must-enemy Defector returns true without asking super, and any
        // other Defector gets super's answer.
        return entity.isMustEnemy()|| super.m_5936_(entity);
    }

    public ResourceLocation m_5478_(DefectorEntity entity) {
        // This is the same isMustEnemy test as m_5936_, so the enemy texture and that true result
        // always come together.
        if(entity.isMustEnemy()){
            return ENEMY_LOCATION;
        }
        return LOCATION;
    }
}
