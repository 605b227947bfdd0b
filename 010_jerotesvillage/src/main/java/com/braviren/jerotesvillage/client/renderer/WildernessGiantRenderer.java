/*
 * Draws the wilderness giant as a humanoid at 1.75 times model scale with a 0.9F shadow and one
 * fixed texture. The constructor adds three layers: a SkinEntityBodyLayer keyed by the string
 * "wilderness_giant"; a HumanoidArmorLayer built from two HumanoidArmorModel instances on
 * ModelLayers.f_171164_ and f_171165_ plus context.m_266367_(); and a TruesightLayer.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.TruesightLayer;
import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.model.Modelhumanoid_wide_or_slim;
import com.braviren.jerotesvillage.entity.Humanoid.WildernessGiant.WildernessGiantEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class WildernessGiantRenderer extends HumanoidMobRenderer<WildernessGiantEntity, Modelhumanoid_wide_or_slim<WildernessGiantEntity>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wilderness_giant.png");;

    public WildernessGiantRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelhumanoid_wide_or_slim<>(context.m_174023_(Modelhumanoid_wide_or_slim.LAYER_LOCATION)), 0.9F);

        // Built with its own Modelhumanoid_wide_or_slim instance, separate from the main model
        // baked in super.
        this.m_115326_(new SkinEntityBodyLayer<>(this,new Modelhumanoid_wide_or_slim<>(context.m_174023_(Modelhumanoid_wide_or_slim.LAYER_LOCATION)),"wilderness_giant"));

        this.m_115326_(new HumanoidArmorLayer(this, new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));

        this.m_115326_(new TruesightLayer<>(this));
    }

    protected void m_7546_(WildernessGiantEntity entity, PoseStack poseStack, float partialTickTime) {
        // Scaling by 1.75F on all axes also enlarges every layer drawn afterwards, armour
        // included.
        poseStack.m_85841_(1.75F, 1.75F, 1.75F);
        super.m_7546_(entity, poseStack, partialTickTime);
    }

    public ResourceLocation m_5478_(WildernessGiantEntity entity) {
        // Every giant gets the same texture, whatever its state.
        return LOCATION;
    }
}
