/*
 * Draws the bright mouse with Modelbright_mouse, built from that model's layer location, and one
 * texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelbright_mouse;
import com.braviren.jerotesvillage.entity.Animal.BrightMouseEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the bright mouse with its model and one texture.
 */
public class BrightMouseRenderer extends MobRenderer<BrightMouseEntity, Modelbright_mouse<BrightMouseEntity>> {
    /**
     * Split at the colon into namespace "jerotesvillage" and path
     * "textures/entity/bright_mouse.png".
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/bright_mouse.png");

    public BrightMouseRenderer(EntityRendererProvider.Context context) {
        // The 0.3F shadow radius is smaller than the 0.5F of the mod's humanoid renderers and the
        // 1.0F of its large beasts.
        super(context, new Modelbright_mouse<>(context.m_174023_(Modelbright_mouse.LAYER_LOCATION)), 0.3F);
    }

    /**
     * Returns the fixed texture, whatever the mouse's state.
     */
    @Override
    public ResourceLocation m_5478_(BrightMouseEntity entity) {
        return LOCATION;
    }
}
