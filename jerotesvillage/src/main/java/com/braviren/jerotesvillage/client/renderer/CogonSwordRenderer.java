package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Other.CogonSwordEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the CogonSwordEntity: no model of its own is built, so it only names the texture.
 */
public class CogonSwordRenderer extends EntityRenderer<CogonSwordEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/cogon_sword.png");

    public CogonSwordRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(CogonSwordEntity entity) {
        return LOCATION;
    }
}
