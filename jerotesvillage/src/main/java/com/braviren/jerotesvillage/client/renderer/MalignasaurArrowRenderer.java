/*
 * Draws the malignasaur arrow with the stock ArrowRenderer geometry and changes only the texture
 * returned by m_5478_.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.entity.Shoot.Arrow.MalignasaurArrowEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class MalignasaurArrowRenderer extends ArrowRenderer<MalignasaurArrowEntity> {
    /**
     * The field is public and static, so other code can read this texture location without a
     * renderer instance.
     */
    public static final ResourceLocation ARROW_LOCATION = new ResourceLocation("jerotesvillage:textures/entities/malignasaur_arrow.png");

    public MalignasaurArrowRenderer(EntityRendererProvider.Context p_173917_) {
        super(p_173917_);
    }

    public ResourceLocation m_5478_(MalignasaurArrowEntity arrow) {
        return ARROW_LOCATION;
    }
}
