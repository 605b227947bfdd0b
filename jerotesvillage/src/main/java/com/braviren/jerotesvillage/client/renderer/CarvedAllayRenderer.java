package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Neutral.CarvedAllayEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the CarvedAllayEntity: no model of its own is built, so it only names the texture.
 */
public class CarvedAllayRenderer extends EntityRenderer<CarvedAllayEntity> {
    /**
     * One texture shared by every carved allay; the path must match the asset file exactly.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/carved_allay.png");

    public CarvedAllayRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Every instance gets this texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(CarvedAllayEntity entity) {
        return LOCATION;
    }
}
