package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorCubeEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the meror cube its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class MerorCubeRenderer extends EntityRenderer<MerorCubeEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/meror_cube.png");

    public MerorCubeRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Apart from the type and the texture path, the 0.5 here is all that separates this
        // renderer from the malialosaur's, which uses 0.7.
        this.f_114477_ = 0.5F;
    }

    @Override
    public ResourceLocation m_5478_(MerorCubeEntity entity) {
        return LOCATION;
    }
}
