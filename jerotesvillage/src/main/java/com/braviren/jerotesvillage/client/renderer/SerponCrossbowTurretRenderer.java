/*
 * Draws SerponCrossbowTurretEntity with its visible texture passed to a layer instead of the base
 * pass. m_5478_ always returns null.png, while SerponCrossbowTurretLayer gets
 * serpon_crossbow_turret.png and its own model instance. The renderer passes 0.0 as the shadow
 * radius, returns a fixed 6 from m_6086_ and 0 from m_6441_, so none of these methods depend on
 * entity state.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.SerponCrossbowTurretLayer;
import com.braviren.jerotesvillage.client.model.Modelserpon_crossbow_turret;
import com.braviren.jerotesvillage.entity.Other.SerponCrossbowTurretEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class SerponCrossbowTurretRenderer
        extends MobRenderer<SerponCrossbowTurretEntity, Modelserpon_crossbow_turret<SerponCrossbowTurretEntity>>
{

    private static final ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/entity/serpon_crossbow_turret.png");
    private static final ResourceLocation NULL_LOCATION = new ResourceLocation("jerotesvillage","textures/entity/null.png");

    public SerponCrossbowTurretRenderer(EntityRendererProvider.Context context) {
        super(context, new Modelserpon_crossbow_turret<>(context.m_174023_(Modelserpon_crossbow_turret.LAYER_LOCATION)), 0.0f);
        // The layer is the only place in this class that uses LOCATION, and it has its own model
        // instance, separate from the base model.
        this.m_115326_(new SerponCrossbowTurretLayer<>(this, new Modelserpon_crossbow_turret<>(context.m_174023_(Modelserpon_crossbow_turret.LAYER_LOCATION)), LOCATION));
    }

    @Override
    protected int m_6086_(SerponCrossbowTurretEntity entity, BlockPos blockPos) {
        // Fixed at 6 for every turret, regardless of blockPos.
        return 6;
    }

    @Override
    protected float m_6441_(SerponCrossbowTurretEntity entity) {
        return 0f;
    }

    @Override
    public ResourceLocation m_5478_(SerponCrossbowTurretEntity mob) {
        // The base pass always gets null.png; serpon_crossbow_turret.png reaches the renderer only
        // through the layer added in the constructor.
        return NULL_LOCATION;
    }
}
