/*
 * Renders the rustle fox in one of three colour schemes, each with a sleeping variant, plus a tame
 * overlay. A held-item layer uses the context's item-in-hand renderer. The rotation step adds a
 * pitch tilt whenever m_28557_() or m_28556_() is true, so in those states the body leans with its
 * vertical look angle.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.client.layer.TameLayer;
import com.braviren.jerotesvillage.client.layer.RustleFoxHeldItemLayer;
import com.braviren.jerotesvillage.client.model.Modelrustle_fox;
import com.braviren.jerotesvillage.entity.Animal.RustleFoxEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class RustleFoxRenderer extends MobRenderer<RustleFoxEntity, Modelrustle_fox<RustleFoxEntity>> {
    private static final ResourceLocation RED_FOX_TEXTURE = new ResourceLocation("jerotesvillage","textures/entity/rustle_fox.png");
    private static final ResourceLocation RED_FOX_SLEEP_TEXTURE = new ResourceLocation("jerotesvillage","textures/entity/rustle_fox_sleep.png");
    private static final ResourceLocation SNOW_FOX_TEXTURE = new ResourceLocation("jerotesvillage","textures/entity/rustle_fox_snow.png");
    private static final ResourceLocation SNOW_FOX_SLEEP_TEXTURE = new ResourceLocation("jerotesvillage","textures/entity/rustle_fox_sleep_snow.png");
    private static final ResourceLocation PINK_FOX_TEXTURE = new ResourceLocation("jerotesvillage","textures/entity/rustle_fox_pink.png");
    private static final ResourceLocation PINK_FOX_SLEEP_TEXTURE = new ResourceLocation("jerotesvillage","textures/entity/rustle_fox_sleep_pink.png");
    private static final ResourceLocation TAME_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/rustle_fox_tame.png");

    public RustleFoxRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelrustle_fox(context.m_174023_(Modelrustle_fox.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new TameLayer(this, new Modelrustle_fox(context.m_174023_(Modelrustle_fox.LAYER_LOCATION)), TAME_LOCATION));
        this.m_115326_(new RustleFoxHeldItemLayer(this, context.m_234598_()));
    }

    @Override
    protected void m_7523_(RustleFoxEntity fox, PoseStack pose, float ageInTicks, float rotationYaw, float partialTick) {
        // The inherited rotations run first, so the tilt is added on top of the usual body yaw and
        // death roll rather than replacing them.
        super.m_7523_(fox, pose, ageInTicks, rotationYaw, partialTick);
        if (fox.m_28557_() || fox.m_28556_()) {
            // Interpolates by partialTick between the previous-tick pitch f_19860_ and the current
            // pitch, then negates the result. For example, a previous pitch of 10, a current pitch
            // of 20 and a partialTick of 0.5 give a tilt of -15 degrees about the X axis.
            float pitch = -Mth.m_14179_(partialTick, fox.f_19860_, fox.m_146909_());
            pose.m_252781_(Axis.f_252529_.m_252977_(pitch));
        }

    }

    @Override
    public ResourceLocation m_5478_(RustleFoxEntity fox) {
        // getFoxType() of 2 picks pink and 3 picks snow; any other value falls back to the red
        // textures. Within each colour, m_5803_() true selects the sleep texture.
        if (fox.getFoxType() == 2) {
            return fox.m_5803_() ? PINK_FOX_SLEEP_TEXTURE : PINK_FOX_TEXTURE;
        } else if (fox.getFoxType() == 3) {
            return fox.m_5803_() ? SNOW_FOX_SLEEP_TEXTURE : SNOW_FOX_TEXTURE;
        } else {
            return fox.m_5803_() ? RED_FOX_SLEEP_TEXTURE : RED_FOX_TEXTURE;
        }
    }
}
