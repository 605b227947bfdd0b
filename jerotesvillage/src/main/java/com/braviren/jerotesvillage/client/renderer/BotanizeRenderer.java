package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.MagicSummoned.Botanize.BotanizeEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Plain renderer for the BotanizeEntity: no model of its own is built, so it only names the texture.
 */
public class BotanizeRenderer extends EntityRenderer<BotanizeEntity> {
    /**
     * One texture shared by every botanize entity; the path must match the asset file exactly.
     */
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/botanize.png");

    public BotanizeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * No state-based swap: every instance gets this texture.
     */
    @Override
    public ResourceLocation m_5478_(BotanizeEntity entity) {
        return LOCATION;
    }
}
