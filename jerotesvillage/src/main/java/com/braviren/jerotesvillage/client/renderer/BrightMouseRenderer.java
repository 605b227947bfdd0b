package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.BrightMouseEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the BrightMouseEntity: no model of its own is built, so it only names the texture.
 */
public class BrightMouseRenderer extends EntityRenderer<BrightMouseEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bright_mouse.png");

    public BrightMouseRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(BrightMouseEntity entity) {
        return LOCATION;
    }
}
