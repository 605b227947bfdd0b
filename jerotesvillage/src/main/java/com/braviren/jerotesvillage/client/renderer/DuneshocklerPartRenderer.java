/*
 * Renders a DuneshocklerPart as a living entity using the duneshockler body model, a 1.5 shadow
 * radius, one fixed texture and a constant brightness of 15.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelduneshockler_body;
import com.braviren.jerotesvillage.entity.Part.DuneshocklerPart;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class DuneshocklerPartRenderer extends LivingEntityRenderer<DuneshocklerPart, Modelduneshockler_body<DuneshocklerPart>> {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/duneshockler_part.png");

    public DuneshocklerPartRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelduneshockler_body<>(context.m_174023_(Modelduneshockler_body.LAYER_LOCATION)), 1.5F);
    }

    @Override
    protected void m_7546_(DuneshocklerPart entity, PoseStack poseStack, float partialTick) {
        // Delegates unchanged to the parent and adds no scaling or rotation of its own.
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    protected boolean m_6512_(DuneshocklerPart entity) {
        // Because && binds tighter than ||, this reads: the super result AND (m_6052_() OR
        // (m_8077_() AND the entity is the same object as this.f_114476_.f_114359_)); the last
        // test compares references.
        return super.m_6512_(entity) && (entity.m_6052_() || entity.m_8077_() && entity == this.f_114476_.f_114359_);
    }

    @Override
    protected int m_6086_(DuneshocklerPart entity, BlockPos blockPos) {
        // Returns 15 for every part and block position.
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(DuneshocklerPart entity) {
        return LOCATION;
    }
}
