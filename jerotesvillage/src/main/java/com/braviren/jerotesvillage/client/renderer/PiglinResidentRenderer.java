/*
 * Reuses PiglinRenderer with three ModelLayers locations and false, and switches behaviour on the
 * entity's name with formatting stripped. The exact name "Pigman" makes m_5936_ return false and
 * selects the pigman texture. Any other name keeps the parent's m_5936_ result and the default
 * texture.
 */
package com.braviren.jerotesvillage.client.renderer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PiglinRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public class PiglinResidentRenderer extends PiglinRenderer {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/piglin_resident.png");
    private static final ResourceLocation PIGMAN_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/piglin_resident_pigman.png");

    public PiglinResidentRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171206_, ModelLayers.f_171158_, ModelLayers.f_171159_, false);
    }

    @Override
    protected boolean m_5936_(Mob mob) {
        // Formatting codes are removed before comparing, so a coloured "Pigman" still matches. The
        // comparison is case-sensitive.
        String string = ChatFormatting.m_126649_(mob.m_7755_().getString());
        if ("Pigman".equals(string)) {
            return false;
        } else {
            return super.m_5936_(mob);
        }
    }

    @Override
    public ResourceLocation m_5478_(Mob mob) {
        // This is the same name test as m_5936_, so the two overrides always agree on which
        // entities count as "Pigman".
        String string = ChatFormatting.m_126649_(mob.m_7755_().getString());
        if ("Pigman".equals(string)) {
            return PIGMAN_LOCATION;
        } else {
            return LOCATION;
        }
    }
}
