/*
 * Draws the second rounder golem boss at 1.7 times size with a fixed base texture and six layers
 * stacked above it. The cloak layer class is added twice, once with a fire texture and once with a
 * poison texture. Every layer except the crackiness layer bakes its own model copy from the same
 * layer location as the main model.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SecondRounderGolemBackSwordLayer;
import com.braviren.jerotesvillage.client.layer.SecondRounderGolemBreathLayer;
import com.braviren.jerotesvillage.client.layer.SecondRounderGolemCloakLayer;
import com.braviren.jerotesvillage.client.layer.SecondRounderGolemCrackinessLayer;
import com.braviren.jerotesvillage.client.layer.SecondRounderGolemSwordLayer;
import com.braviren.jerotesvillage.client.model.Modelsecond_rounder_golem;
import com.braviren.jerotesvillage.entity.Boss.Biome.SecondRounderGolemEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SecondRounderGolemRenderer extends MobRenderer<SecondRounderGolemEntity, Modelsecond_rounder_golem<SecondRounderGolemEntity>> {
    private static final ResourceLocation GOLEM_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_golem.png");
    private static final ResourceLocation SWORD_GOLEM_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_golem_sword.png");
    private static final ResourceLocation SWORD_BACK_GOLEM_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_golem_sword_back.png");
    private static final ResourceLocation SWORD_FIRE_CLOAK_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_golem_fire_cloak.png");
    private static final ResourceLocation SWORD_POISON_CLOAK_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/second_rounder_golem_poison_cloak.png");

    public SecondRounderGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsecond_rounder_golem(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), 1.7F);
        // Layers draw in the order they are added. The crackiness layer therefore goes directly
        // onto the base texture, and the two cloak layers are drawn last, after both sword layers.
        this.m_115326_(new SecondRounderGolemCrackinessLayer(this));
        this.m_115326_(new SecondRounderGolemBreathLayer(this, new Modelsecond_rounder_golem(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION))));
        this.m_115326_(new SecondRounderGolemBackSwordLayer(this, new Modelsecond_rounder_golem(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_BACK_GOLEM_LOCATION));
        this.m_115326_(new SecondRounderGolemSwordLayer(this, new Modelsecond_rounder_golem(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_GOLEM_LOCATION));
        this.m_115326_(new SecondRounderGolemCloakLayer(this, new Modelsecond_rounder_golem(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_FIRE_CLOAK_LOCATION));
        this.m_115326_(new SecondRounderGolemCloakLayer(this, new Modelsecond_rounder_golem(context.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_POISON_CLOAK_LOCATION));
    }

    @Override
    protected void m_7546_(SecondRounderGolemEntity entity, PoseStack poseStack, float partialTick) {
        // The 1.7 factor equals the 1.7 shadow radius given in the constructor. It is applied
        // before the inherited step, so all six layers scale with the body.
        poseStack.m_85841_(1.7F, 1.7F, 1.7F);
        super.m_7546_(entity, poseStack, partialTick);
    }


    @Override
    protected float m_6441_(SecondRounderGolemEntity entity) {
        // A return of 0 degrees keeps the body from tipping sideways during the death animation,
        // in place of the default roll.
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SecondRounderGolemEntity golem) {
        // Fixed texture; the sword and cloak looks come only from the layers.
        return GOLEM_LOCATION;
    }

}
