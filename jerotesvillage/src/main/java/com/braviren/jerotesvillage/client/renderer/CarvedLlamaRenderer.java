package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.CarvedLlamaEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the CarvedLlamaEntity: no model of its own is built, so it only names the texture.
 */
public class CarvedLlamaRenderer extends EntityRenderer<CarvedLlamaEntity> {
    /**
     * One texture shared by every carved llama; the path must match the asset file.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_llama.png");

    public CarvedLlamaRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every instance gets this texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(CarvedLlamaEntity entity) {
        return LOCATION;
    }
}
