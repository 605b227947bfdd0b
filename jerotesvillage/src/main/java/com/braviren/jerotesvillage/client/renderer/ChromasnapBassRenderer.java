/*
 * Renders the chromasnap bass with one of four colour textures, picked from the entity's base
 * colour, plus a ChromasnapBassRandomColorLayer drawn on a second instance of the same model. On
 * every frame the rotation setup adds a small side-to-side yaw sway. Once the fish's air tick
 * count reaches 100, it is gradually shifted and rolled onto its side.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.ChromasnapBassRandomColorLayer;
import com.braviren.jerotesvillage.client.model.Modelchromasnap_bass;
import com.braviren.jerotesvillage.entity.Animal.Fish.BenthicFish.ChromasnapBassEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ChromasnapBassRenderer extends MobRenderer<ChromasnapBassEntity, Modelchromasnap_bass<ChromasnapBassEntity>> {
    private static final ResourceLocation SILVER_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/fish/chromasnap_bass_silver.png");
    private static final ResourceLocation BLUE_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/fish/chromasnap_bass_blue.png");
    private static final ResourceLocation YELLOW_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/fish/chromasnap_bass_yellow.png");
    private static final ResourceLocation GREEN_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/fish/chromasnap_bass_green.png");

    public ChromasnapBassRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelchromasnap_bass<>(context.m_174023_(Modelchromasnap_bass.LAYER_LOCATION)), 0.4F);
        // The layer draws with its own model instance, baked from the same layer location as the
        // main model.
        this.m_115326_(new ChromasnapBassRandomColorLayer<>(this,new Modelchromasnap_bass<>(context.m_174023_(Modelchromasnap_bass.LAYER_LOCATION))));
    }

    @Override
    protected void m_7546_(ChromasnapBassEntity fishEntity, PoseStack matrixStack, float partialTickTime) {
        matrixStack.m_85841_(1.0F,1.0F,1.0F);
        super.m_7546_(fishEntity, matrixStack, partialTickTime);
    }

    @Override
    public ResourceLocation m_5478_(ChromasnapBassEntity fishEntity) {
        // Colour codes 1, 2 and 3 map to yellow, blue and green. Any other value, such as 0 or a
        // negative number, falls through to silver.
        if(fishEntity.getBaseColor() == 1){
            return YELLOW_LOCATION;
        }else if(fishEntity.getBaseColor() == 2){
            return BLUE_LOCATION;
        }else if(fishEntity.getBaseColor() == 3){
            return GREEN_LOCATION;
        }else{
            return SILVER_LOCATION;
        }
    }

    @Override
    protected void m_7523_(ChromasnapBassEntity fishEntity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
        super.m_7523_(fishEntity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Sway angle in degrees: the amplitude is 4.3 and the phase advances 0.6 radians per tick,
        // so one full swing takes about 10.5 ticks; at ageInTicks 0 the angle is 0.
        float f = 4.3F * Mth.m_14031_(0.6F * ageInTicks);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(f));
        int airTick = fishEntity.getAirTick();
        // Tilt the fish onto its side while it is out of water
        if (airTick>=100) {
            // ps ramps from 0 to 1 over 50 ticks and then holds. For example, airTick 100 gives 0;
            // 125 gives 0.5, which means a 0.05 shift on each axis and a 45-degree roll; 150 or
            // more gives 1 and a full 90-degree roll.
            float ps = (float)Math.min(airTick-100,50)/50;
            poseStack.m_252880_(0.1F*ps, 0.1F*ps, -0.1F*ps);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(90.0F * ps));
        }
    }
}
