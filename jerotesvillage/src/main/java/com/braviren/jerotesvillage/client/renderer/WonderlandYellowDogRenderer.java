/*
 * Renders the yellow dog with the vanilla wolf model and a collar layer. The texture is picked
 * from the tame state first and the angry state second. While the dog is wet, the model is tinted
 * by a shade from the entity for one draw and then reset to white. The bob value comes from the
 * tail angle.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.WonderlandYellowDogCollarLayer;
import com.braviren.jerotesvillage.entity.Animal.WonderlandYellowDogEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WonderlandYellowDogRenderer extends MobRenderer<WonderlandYellowDogEntity, WolfModel<WonderlandYellowDogEntity>> {
    /**
     * There are three textures: plain, tame and angry; m_5478_ picks one each frame.
     */
    private static final ResourceLocation WOLF_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wonderland_yellow_dog.png");
    private static final ResourceLocation WOLF_TAME_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wonderland_yellow_dog_tame.png");
    private static final ResourceLocation WOLF_ANGRY_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/wonderland_yellow_dog_angry.png");

    public WonderlandYellowDogRenderer(EntityRendererProvider.Context context) {
        super(context, new WolfModel<>(context.m_174023_(ModelLayers.f_171221_)), 0.5F);
        this.m_115326_(new WonderlandYellowDogCollarLayer(this));
    }

    /**
     * Uses the dog's tail angle as the bob value.
     */
    protected float m_6930_(WonderlandYellowDogEntity dog, float partialTick) {
        return dog.m_30427_();
    }

    /**
     * The tint is set before the parent draw and undone after it, because the model object is
     * shared across draws and a leftover tint would darken the next dog.
     */
    public void m_7392_(WonderlandYellowDogEntity dog, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (dog.m_30426_()) {
            float f = dog.m_30446_(partialTick);
            // The same value goes to all three color channels, so the wet dog darkens evenly
            // without a hue shift.
            this.f_115290_.m_102419_(f, f, f);
        }

        super.m_7392_(dog, entityYaw, partialTick, poseStack, buffer, packedLight);
        if (dog.m_30426_()) {
            // Resets to full white (1, 1, 1), the neutral color for the next render.
            this.f_115290_.m_102419_(1.0F, 1.0F, 1.0F);
        }

    }

    /**
     * Returns the location of an entity's texture.
     */
    public ResourceLocation m_5478_(WonderlandYellowDogEntity dog) {
        // Tame is checked first, so a tame dog shows the tame texture even when the angry check
        // would be true.
        if (dog.m_21824_()) {
            return WOLF_TAME_LOCATION;
        } else {
            return dog.m_21660_() ? WOLF_ANGRY_LOCATION : WOLF_LOCATION;
        }
    }
}
