/*
 * Draws the virtual cave cockroach with a model and shadow that grow with its size, plus colour,
 * saddle and chest overlay layers. The constructor registers the three layers, each with its own
 * newly built model. On each frame, m_7392_ resizes the shadow and m_7546_ scales the pose, both
 * by the same 0.1 × getSize() factor. m_5478_ picks one of nine textures from the config flag, the
 * entity's name, getSizeLike() and m_6162_().
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.client.layer.ChestLayer;
import com.braviren.jerotesvillage.client.layer.VirtualCaveCockroachRandomColorLayer;
import com.braviren.jerotesvillage.client.model.Modelbright_land_beast;
import com.braviren.jerotesvillage.client.model.Modelvirtual_cave_cockroach;
import com.braviren.jerotesvillage.config.OtherMainConfig;
import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;

public class VirtualCaveCockroachRenderer extends MobRenderer<VirtualCaveCockroachEntity, Modelvirtual_cave_cockroach<VirtualCaveCockroachEntity>> {
    /**
     * Eight size textures cover small, medium, large and giant, each in an adult and a _baby form;
     * m_5478_ chooses among them using the thresholds on getSizeLike().
     */
    private static final ResourceLocation LOCATION_SMALL = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_small.png");
    private static final ResourceLocation LOCATION_MEDIUM = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_medium.png");
    private static final ResourceLocation LOCATION_LARGE = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_large.png");
    private static final ResourceLocation LOCATION_GIANT = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_giant.png");
    private static final ResourceLocation LOCATION_SMALL_BABY = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_small_baby.png");
    private static final ResourceLocation LOCATION_MEDIUM_BABY = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_medium_baby.png");
    private static final ResourceLocation LOCATION_LARGE_BABY = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_large_baby.png");
    private static final ResourceLocation LOCATION_GIANT_BABY = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_giant_baby.png");
    /**
     * These two textures go only to the saddle and chest layers below; m_5478_ never returns them.
     */
    private static final ResourceLocation SADDLE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_saddle.png");
    private static final ResourceLocation CHEST_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_chest.png");
    /**
     * When chosen, this replaces every size and baby texture, because m_5478_ tests for it before
     * anything else.
     */
    private static final ResourceLocation FRIEND_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/virtual_cave_cockroach_friend.png");



    public VirtualCaveCockroachRenderer(EntityRendererProvider.Context context) {
        // Bakes Modelvirtual_cave_cockroach.LAYER_LOCATION for the main model with a shadow value
        // of 0.3F, which m_7392_ overwrites on every frame.
        super(context, new Modelvirtual_cave_cockroach<>(context.m_174023_(Modelvirtual_cave_cockroach.LAYER_LOCATION)), 0.3F);
        // Layers are added in this order, and each gets its own new model instance rather than
        // sharing the main one; the chest layer bakes Modelbright_land_beast.LAYER_LOCATION
        // instead of the cockroach layer.
        this.m_115326_(new VirtualCaveCockroachRandomColorLayer<>(this,new Modelvirtual_cave_cockroach<>(context.m_174023_(Modelvirtual_cave_cockroach.LAYER_LOCATION))));
        this.m_115326_(new SaddleLayer<>(this,new Modelvirtual_cave_cockroach<>(context.m_174023_(Modelvirtual_cave_cockroach.LAYER_LOCATION)),SADDLE_LOCATION));
        this.m_115326_(new ChestLayer<>(this,new Modelbright_land_beast<>(context.m_174023_(Modelbright_land_beast.LAYER_LOCATION)),CHEST_LOCATION));
    }
    protected float m_6441_(VirtualCaveCockroachEntity entity) {
        // Returns a constant 180.0F for every entity, ignoring its state.
        return 180.0F;
    }
    public void m_7392_(VirtualCaveCockroachEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Sets f_114477_ to 0.1 × getSize() before delegating, so size 3 gives 0.3 and size 10
        // gives 1.0; because this runs on every call, the value follows any change in size.
        this.f_114477_ = (0.1F * (float)entity.getSize());
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
    protected void m_7546_(VirtualCaveCockroachEntity entity, PoseStack poseStack, float partialTickTime) {
        // Applies the same 0.1 × getSize() factor on all three axes, so size 10 draws at the baked
        // scale 1.0 and size 5 at half; m_7392_ reads getSize() separately, which keeps model and
        // shadow proportional.
        poseStack.m_85841_((0.1F * (float)entity.getSize()), (0.1F * (float)entity.getSize()), (0.1F * (float)entity.getSize()));
        super.m_7546_(entity, poseStack, partialTickTime);
    }
    public ResourceLocation m_5478_(VirtualCaveCockroachEntity entity) {
        // s is compared by calling equals on the literal, so the match is exact and
        // case-sensitive, and a null s simply fails it.
        String s = ChatFormatting.m_126649_(entity.m_7755_().getString());
        // The friendly texture is used when enabled in the config or when the entity is named "Insectophobia"
        if(OtherMainConfig.VirtualCaveCockroachCute || "Insectophobia".equals(s))
        {
            // Because this test runs first, the friend texture overrides both the size tiers and
            // the baby check.
            return FRIEND_LOCATION;
        }
        else
        if(entity.getSizeLike() > 3)
        {
            // Reached only when getSizeLike() is above 3, e.g. 4; in each tier, m_6162_() being
            // true selects the _baby variant.
            if(entity.m_6162_())
                return LOCATION_GIANT_BABY;
            else
                return LOCATION_GIANT;
        }
        else
        if(entity.getSizeLike() > 2)
        {
            // Reached for values above 2 up to 3, e.g. 3 or 2.5.
            if(entity.m_6162_())
                return LOCATION_LARGE_BABY;
            else
                return LOCATION_LARGE;
        }
        else
        if(entity.getSizeLike() > 1)
        {
            // Reached for values above 1 up to 2, e.g. 2.
            if(entity.m_6162_())
                return LOCATION_MEDIUM_BABY;
            else
                return LOCATION_MEDIUM;
        }
        else
        {
            // Catches everything at 1 or below, including 0 and negative values.
            if(entity.m_6162_())
                return LOCATION_SMALL_BABY;
            else
                return LOCATION_SMALL;
        }
    }


}
