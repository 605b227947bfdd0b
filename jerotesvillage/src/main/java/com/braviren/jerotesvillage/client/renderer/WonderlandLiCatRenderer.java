/*
 * Renders the li cat with the vanilla cat model and a collar layer, scaled to 0.8. Its rotation
 * step adds a shift and a tilt driven by a per-tick amount from the entity. When a sleeping player
 * is within two blocks, the cat is shifted a little further.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.layer.WonderlandLiCatCollarLayer;
import com.braviren.jerotesvillage.entity.Animal.WonderlandLiCatEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.model.CatModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class WonderlandLiCatRenderer extends MobRenderer<WonderlandLiCatEntity, CatModel<WonderlandLiCatEntity>> {

    public WonderlandLiCatRenderer(EntityRendererProvider.Context context) {
        super(context, new CatModel<>(context.m_174023_(ModelLayers.f_171272_)), 0.4F);
        // The collar layer gets the model set from the renderer context so it can build its own
        // parts.
        this.m_115326_(new WonderlandLiCatCollarLayer(this, context.m_174027_()));
    }

    public ResourceLocation m_5478_(WonderlandLiCatEntity cat) {
        // A new location object is built on every call; it always names the same texture.
        return new ResourceLocation("jerotesvillage:textures/entities/wonderland_li_cat.png");
    }

    protected void m_7546_(WonderlandLiCatEntity cat, PoseStack poseStack, float partialTick) {
        poseStack.m_85841_(0.8F, 0.8F, 0.8F);
        super.m_7546_(cat, poseStack, partialTick);
    }

    /**
     * Runs the parent rotations first, so the extra translate and turn below are applied on top of
     * the normal facing.
     */
    protected void m_7523_(WonderlandLiCatEntity cat, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        super.m_7523_(cat, poseStack, ageInTicks, rotationYaw, partialTick);
        float f = cat.m_28183_(partialTick);
        // At zero or below, no extra transform is applied and the player search is skipped.
        if (f > 0.0F) {
            // Offsets grow linearly with f; for example, f = 0.5 moves by (0.2, 0.075, 0.05) and
            // turns by lerp(0.5, 0, 90) = 45 degrees.
            poseStack.m_252880_(0.4F * f, 0.15F * f, 0.1F * f);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14189_(f, 0.0F, 90.0F)));
            BlockPos blockpos = cat.m_20183_();
            // The box is the cat's block cell grown by 2 on every side, a 5×5×5 block region.
            List<Player> list = cat.m_9236_().m_45976_(Player.class, new AABB(blockpos).m_82377_(2.0D, 2.0D, 2.0D));

            for(Player player : list) {
                if (player.m_5803_()) {
                    poseStack.m_252880_(0.15F * f, 0.0F, 0.0F);
                    // Break ensures the extra 0.15 × f shift is applied once, even with several
                    // sleeping players nearby.
                    break;
                }
            }
        }

    }
}
