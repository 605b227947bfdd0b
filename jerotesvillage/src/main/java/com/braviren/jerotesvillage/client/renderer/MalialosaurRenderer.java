package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Animal.MalialosaurEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Gives the malialosaur its renderer entry; the mod holds no model for it, so only its shadow is drawn.
 */
public class MalialosaurRenderer extends EntityRenderer<MalialosaurEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/malialosaur.png");

    public MalialosaurRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The 0.7 set here is the only per-entity value; the constructor takes no other settings.
        this.f_114477_ = 0.7F;
    }

    /**
     * The texture path is fixed and never varies with the entity.
     */
    @Override
    public ResourceLocation m_5478_(MalialosaurEntity entity) {
        return LOCATION;
    }
}
