package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Neutral.CarvedIronGolemEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the CarvedIronGolemEntity: no model of its own is built, so it only names the texture.
 */
public class CarvedIronGolemRenderer extends EntityRenderer<CarvedIronGolemEntity> {
    /**
     * One texture shared by every carved iron golem; the path must match the asset file exactly.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_iron_golem.png");

    public CarvedIronGolemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every instance gets this texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(CarvedIronGolemEntity entity) {
        return LOCATION;
    }
}
