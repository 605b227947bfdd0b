/*
 * Renders the second rounder golem boss at 1.7 times size with six layers over the base model:
 * crackiness, breath, a back sword, a held sword and two cloaks. The layers are added in a fixed
 * order and run in that order. The base texture never changes, so all changing visuals come from
 * those layers.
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

    public SecondRounderGolemRenderer(EntityRendererProvider.Context productContext) {
        // The 1.7F here is the shadow radius, separate from the 1.7 model scale applied in
        // m_7546_.
        super(productContext,new Modelsecond_rounder_golem<>(productContext.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), 1.7F);
        // The crackiness layer takes only the renderer, while every other layer gets its own
        // Modelsecond_rounder_golem built from the same layer location.
        m_115326_(new SecondRounderGolemCrackinessLayer(this));
        m_115326_(new SecondRounderGolemBreathLayer<>(this,new Modelsecond_rounder_golem<>(productContext.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION))));
        m_115326_(new SecondRounderGolemBackSwordLayer<>(this,new Modelsecond_rounder_golem<>(productContext.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_BACK_GOLEM_LOCATION));
        m_115326_(new SecondRounderGolemSwordLayer<>(this,new Modelsecond_rounder_golem<>(productContext.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_GOLEM_LOCATION));
        // SecondRounderGolemCloakLayer is added twice, once per cloak texture, so a change to that
        // class affects both the fire and poison cloaks.
        m_115326_(new SecondRounderGolemCloakLayer<>(this,new Modelsecond_rounder_golem<>(productContext.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_FIRE_CLOAK_LOCATION));
        m_115326_(new SecondRounderGolemCloakLayer<>(this,new Modelsecond_rounder_golem<>(productContext.m_174023_(Modelsecond_rounder_golem.LAYER_LOCATION)), SWORD_POISON_CLOAK_LOCATION));
    }

    protected void m_7546_(SecondRounderGolemEntity entity, PoseStack productStack, float partialTick) {
        // The scale comes before super so the enlarged pose carries into everything drawn after it
        // in this pass.
        productStack.m_85841_(1.7F, 1.7F, 1.7F);
        super.m_7546_(entity, productStack, partialTick);
    }

    protected float m_6441_(SecondRounderGolemEntity entity) {
        // Returns 0.0F for every golem, whatever its state.
        return 0.0F;
    }

    @Override
    public ResourceLocation m_5478_(SecondRounderGolemEntity golem) {
        return GOLEM_LOCATION;
    }
}
