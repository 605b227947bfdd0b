/*
 * Draws one body segment of the lightning worm with the lightning_worm.png texture, which
 * LightningWormRenderer also uses. The segment is drawn at a factor of 2 on each axis and at a
 * fixed light level. Its name tag follows the narrower rule in m_6512_.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modellightning_worm_body;
import com.braviren.jerotesvillage.entity.Part.LightningWormPartEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class LightningWormPartRenderer extends LivingEntityRenderer<LightningWormPartEntity, Modellightning_worm_body<LightningWormPartEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/lightning_worm.png");

    public LightningWormPartRenderer(EntityRendererProvider.Context context) {
        super(context, new Modellightning_worm_body<>(context.m_174023_(Modellightning_worm_body.LAYER_LOCATION)), 1F);
    }


    protected void m_7546_(LightningWormPartEntity arg, PoseStack arg2, float f) {
        // This runs before super.m_7546_, so whatever the superclass adds is applied inside the
        // space that is already scaled by 2.
        arg2.m_85841_(2,2,2);
        super.m_7546_(arg, arg2, f);
    }

    protected boolean m_6512_(LightningWormPartEntity body) {
        // && binds tighter than ||, so this reads: the superclass check passes, and either
        // m_6052_() holds, or m_8077_() holds and the segment is this.f_114476_.f_114359_.
        return super.m_6512_(body) && (body.m_6052_() || body.m_8077_() && body == this.f_114476_.f_114359_);
    }

    @Override
    protected int m_6086_(LightningWormPartEntity p_114507_, BlockPos p_114508_) {
        // Ignores both the entity and the position and returns 15 every time.
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(LightningWormPartEntity entity) {
        return LOCATION;
    }

}
