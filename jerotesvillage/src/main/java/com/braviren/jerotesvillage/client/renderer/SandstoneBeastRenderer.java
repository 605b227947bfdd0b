/*
 * Draws SandstoneBeastEntity with a Modelsandstone_beast and chooses between two textures on each
 * call. No m_7546_ override is present, so only the inherited step applies to size.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelsandstone_beast;
import com.braviren.jerotesvillage.entity.Animal.SandstoneBeastEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SandstoneBeastRenderer extends MobRenderer<SandstoneBeastEntity, Modelsandstone_beast<SandstoneBeastEntity>> {

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage:textures/entity/sandstone_beast.png");
    private static final ResourceLocation STONE_LOCATION = new ResourceLocation("jerotesvillage:textures/entity/sandstone_beast_stone.png");

    public SandstoneBeastRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelsandstone_beast<>(context.m_174023_(Modelsandstone_beast.LAYER_LOCATION)), 1.2F);
    }

    @Override
    public ResourceLocation m_5478_(SandstoneBeastEntity pEntity) {
        // STONE_LOCATION is used only when isStone() is true and m_6162_() is false. If either
        // test fails, for example a beast where both calls return true, the plain LOCATION is
        // returned.
        if(pEntity.isStone() && !pEntity.m_6162_()){
            return STONE_LOCATION;
        }
        return LOCATION;
    }
}
