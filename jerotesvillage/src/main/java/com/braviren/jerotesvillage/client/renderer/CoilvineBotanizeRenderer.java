package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.MagicSummoned.Botanize.CoilvineBotanizeEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the CoilvineBotanizeEntity: no model of its own is built, so it only names the texture.
 */
public class CoilvineBotanizeRenderer extends EntityRenderer<CoilvineBotanizeEntity> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/coilvine_botanize.png");

    public CoilvineBotanizeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(CoilvineBotanizeEntity entity) {
        return LOCATION;
    }
}
