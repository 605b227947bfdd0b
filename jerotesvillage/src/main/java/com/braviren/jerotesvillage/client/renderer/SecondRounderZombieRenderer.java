/*
 * Renders SecondRounderZombieEntity with the stock zombie renderer, a fixed body texture and three
 * extra layers: a skin body layer keyed by the string second_rounder_zombie, an eye layer and
 * TruesightLayer. m_7546_ casts its LivingEntity argument and forwards to scale, which picks 1.75
 * for giants or 1.05 otherwise before calling the parent's m_7546_.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
import com.braviren.jerotesvillage.client.layer.TruesightLayer;
import com.braviren.jerotesvillage.client.layer.WickedRidiculeCallsEyesLayer;
import com.braviren.jerotesvillage.entity.Monster.SecondRounderZombieEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;

public class SecondRounderZombieRenderer extends ZombieRenderer {
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/second_rounder_zombie.png");
    private static final ResourceLocation WICKED_RIDICULE_CALLS_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/wicked_ridicule_calls_eye.png");


    public SecondRounderZombieRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171223_, ModelLayers.f_171226_, ModelLayers.f_171227_);

        // The skin layer gets its own ZombieModel from the same layer as the main model.
        this.m_115326_(new SkinEntityBodyLayer<>(this, new ZombieModel<>(context.m_174023_(ModelLayers.f_171223_)),"second_rounder_zombie"));

        this.m_115326_(new WickedRidiculeCallsEyesLayer<>(this, WICKED_RIDICULE_CALLS_LOCATION));

        this.m_115326_(new TruesightLayer<>(this));
    }

    protected void scale(Zombie entity, PoseStack poseStack, float partialTick) {

        if(((SecondRounderZombieEntity)entity).isGiant()){
            poseStack.m_85841_(1.75F, 1.75F, 1.75F);
        }else {
            poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        }
        super.m_7546_(entity, poseStack, partialTick);
    }

    protected boolean m_5936_(Zombie zombie) {
        // Either the parent's condition or isConverting on the entity makes this true, so a
        // converting zombie gets the same result as the parent's cases.
        return super.m_5936_(zombie) || ((SecondRounderZombieEntity)zombie).isConverting();
    }

    public ResourceLocation m_5478_(Zombie zombie) {
        return LOCATION;
    }

    /**
     * Takes LivingEntity, so the double cast in scale relies on only SecondRounderZombieEntity
     * instances reaching this renderer.
     */
    protected void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        this.scale((Zombie)entity, poseStack, partialTick);
    }
}
