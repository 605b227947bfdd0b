/*
 * Draws the SecondRounderEntity as a humanoid scaled to 1.1, giving the parent renderer the body
 * model at construction. The constructor stacks three layers on the base model: a
 * SkinEntityBodyLayer keyed by "second_rounder", a HumanoidArmorLayer and a TruesightLayer, drawn
 * in the order they are added. The base texture comes from m_5478_, which reads
 * OtherMainConfig.RandomSkinMobHasUnderTexture on every call, so a change to that flag shows
 * without rebuilding the renderer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.TruesightLayer;
import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid_wide_or_slim;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderRenderer
        extends HumanoidMobRenderer<SecondRounderEntity, Modelhumanoid_wide_or_slim<SecondRounderEntity>>
{

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/second_rounder.png");
    private static final ResourceLocation NULL_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/null.png");

    public SecondRounderRenderer(EntityRendererProvider.Context context) {
        // The 0.55F given to the parent is the shadow radius.
        super(context, new Modelhumanoid_wide_or_slim<>(context.m_174023_(Modelhumanoid_wide_or_slim.LAYER_LOCATION)), 0.55F);
        // The skin layer gets its own model instance baked from the same layer location, so it
        // does not share a model object with the base pass.
        this.m_115326_(new SkinEntityBodyLayer<>(this, new Modelhumanoid_wide_or_slim<>(context.m_174023_(Modelhumanoid_wide_or_slim.LAYER_LOCATION)), "second_rounder"));
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
        this.m_115326_(new TruesightLayer<>(this));
    }

    @Override
    protected void m_7546_(SecondRounderEntity entity, PoseStack pose, float f) {
        // The scale goes onto the pose before the parent hook runs, so any scaling the parent does
        // is applied on top; 1.1 makes the mob 10% larger on every axis.
        pose.m_85841_(1.1f, 1.1f, 1.1f);
        super.m_7546_(entity, pose, f);
    }


    @Override
    public ResourceLocation m_5478_(SecondRounderEntity mob) {
        // With the flag off the base pass uses null.png instead of second_rounder.png.
        if(OtherMainConfig.RandomSkinMobHasUnderTexture){
            return LOCATION;
        }else{
            return NULL_LOCATION;
        }
    }
}
