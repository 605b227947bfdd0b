/*
 * Draws second rounder zombies on the vanilla zombie renderer with a skin body layer, a size
 * switch and a fixed texture. m_7546_ forwards to scale, which picks 1.75 for giants or 1.05
 * otherwise before calling the superclass m_7546_. m_5936_ also reports true while the entity is
 * converting. Each override casts to SecondRounderZombieEntity.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SkinEntityBodyLayer;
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
    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entities/second_rounder_zombie.png");

    public SecondRounderZombieRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_171223_, ModelLayers.f_171226_, ModelLayers.f_171227_);
        // The body layer is keyed by "second_rounder_zombie" and gets a ZombieModel baked from the
        // same layer as the main model.
        this.m_115326_(new SkinEntityBodyLayer<>(this, new ZombieModel<>(context.m_174023_(ModelLayers.f_171223_)), "second_rounder_zombie"));
    }


    /**
     * The call ends on super.m_7546_ because this class's m_7546_ calls back into scale.
     */
    protected void scale(Zombie entity, PoseStack poseStack, float partialTick) {
        if(((SecondRounderZombieEntity)entity).isGiant()) {
            poseStack.m_85841_(1.75F, 1.75F, 1.75F);
        } else {
            poseStack.m_85841_(1.05F, 1.05F, 1.05F);
        }

        super.m_7546_(entity, poseStack, partialTick);
    }

    /**
     * The superclass result is ORed with isConverting(), so this returns true if either condition
     * holds.
     */
    @Override
    protected boolean m_5936_(Zombie zombie) {
        return super.m_5936_(zombie) || ((SecondRounderZombieEntity)zombie).isConverting();
    }

    public ResourceLocation m_5478_(Zombie entity) {
        return LOCATION;
    }

    @Override
    protected void m_7546_(Zombie entity, PoseStack poseStack, float partialTick) {
        this.scale((Zombie)entity, poseStack, partialTick);
    }
}
