/*
 * Draws a Meror Champion's coating. A crack texture comes first when the champion is not perfect.
 * The coating is then coloured by the jeb_ rainbow, by a fixed texture for six specific items, or
 * by tint colours from the trim material whose ingredient is the coating item. The two constructor
 * textures are the pair used by the rainbow and trim paths, and the fixed item textures are built
 * inline. Coating passes go through the inherited m_117359_ with the layer's model;
 * findTrimMaterialByIngredient searches the world's registry for the trim match.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.jerotesvillage.entity.Animal.BigWoolGemsbokEntity;
import com.braviren.jerotesvillage.entity.Neutral.MerorMachine.MerorChampionEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.TrimMaterial;

public class MerorChampionCoatingLayer<T extends MerorChampionEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final EntityModel<T> model;
    /**
     * First tinted coating texture; on the trim path it takes the primary colour.
     */
    private final ResourceLocation resourceLocation;
    /**
     * Second tinted coating texture; on the trim path it takes the secondary colour, and under
     * jeb_ it gets the same rainbow colour as resourceLocation.
     */
    private final ResourceLocation resourceLocation2;

    public MerorChampionCoatingLayer(RenderLayerParent<T, M> parent, M model, ResourceLocation resourceLocation, ResourceLocation resourceLocation2) {
        super(parent);
        this.model = model;
        this.resourceLocation = resourceLocation;
        this.resourceLocation2 = resourceLocation2;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        Minecraft minecraft = Minecraft.m_91087_();
        boolean flag = minecraft.m_91314_(entity) && entity.m_20145_();
        // Skipped only when m_20145_ is true and m_91314_ is false, as in the glow layer.
        if (entity.m_20145_()&& !flag) {
            return;
        }
        // The crack pass is independent of the coating, so a non-perfect champion with no coating
        // still shows it.
        if(!entity.isPerfect()){
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // A new ResourceLocation is built on every call for this texture; it is drawn through
            // m_110458_ with white tint and full alpha.
            VertexConsumer ivertexbuilder = multiBufferSource.m_6299_(RenderType.m_110458_(new ResourceLocation("jerotesvillage", "textures/entity/meror_champion/meror_champion_break.png")));
            this.model.m_7695_(poseStack, ivertexbuilder, packedLight, LivingEntityRenderer.m_115338_(entity, 0.0f), 1,1,1,1.0f);
        }
        ItemStack coating = entity.getCoating();
        // Needs both m_8077_ and the exact string jeb_. This branch takes priority over any
        // coating item and draws even when the coating is empty.
        if (entity.m_8077_() && "jeb_".equals(entity.m_7755_().getString())) {
            int i = 25;
            // The colour index steps every 25 ticks and is offset by m_19879_, so entities with
            // different values start on different colours. Example: f_19797_ 60 and m_19879_ 3
            // give j = 2 + 3 = 5, so l = 5 and i1 = 6 among DyeColor's 16 values.
            int j = entity.f_19797_ / 25 + entity.m_19879_();
            int k = DyeColor.values().length;
            int l = j % k;
            int i1 = (j + 1) % k;
            // Blend fraction inside the current 25-tick step. Continuing the example, 60 % 25 = 10
            // with partialTick 0 gives f1 = 0.4, so each channel is 0.6 of colour 5 plus 0.4 of
            // colour 6.
            float f1 = ((float)(entity.f_19797_ % 25) + partialTick) / 25.0F;
            float[] afloat1 = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(l));
            float[] afloat2 = BigWoolGemsbokEntity.getColorArray(DyeColor.m_41053_(i1));
            float f3 = afloat1[0] * (1.0F - f1) + afloat2[0] * f1;
            float f4 = afloat1[1] * (1.0F - f1) + afloat2[1] * f1;
            float f5 = afloat1[2] * (1.0F - f1) + afloat2[2] * f1;

            // Both coating textures receive the same blended colour; the two sets of copies hold
            // identical values.
            float f61 = f3;
            float f6 = f4;
            float f8 = f5;

            float f9 = f3;
            float f10 = f4;
            float f11 = f5;
            this.m_117359_(this.m_117386_(), this.model, this.resourceLocation, poseStack, multiBufferSource, packedLight,
                    entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, f61, f6, f8);
            this.m_117359_(this.m_117386_(), this.model, this.resourceLocation2, poseStack, multiBufferSource, packedLight,
                    entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, f9, f10, f11);
        } else {
            // Only the first matching item counts. Each fixed texture is drawn once with white
            // tint, and the constructor textures are not used on these branches.
            if(coating.m_150930_(Items.f_42454_)){
                ResourceLocation resourceLocation1 = new ResourceLocation("jerotesvillage","textures/entity/meror_champion/meror_champion_leather.png");
                this.m_117359_(this.m_117386_(), this.model, resourceLocation1, poseStack, multiBufferSource, packedLight,
                        entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1, 1, 1);
            } else if(coating.m_150930_(Items.f_41952_)) {
                ResourceLocation resourceLocation1 = new ResourceLocation("jerotesvillage","textures/entity/meror_champion/meror_champion_brown_mushroom.png");
                this.m_117359_(this.m_117386_(), this.model, resourceLocation1, poseStack, multiBufferSource, packedLight,
                        entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1, 1, 1);
            } else if(coating.m_150930_(Items.f_41953_)) {
                ResourceLocation resourceLocation1 = new ResourceLocation("jerotesvillage","textures/entity/meror_champion/meror_champion_red_mushroom.png");
                this.m_117359_(this.m_117386_(), this.model, resourceLocation1, poseStack, multiBufferSource, packedLight,
                        entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1, 1, 1);
            } else if(coating.m_150930_(Items.f_41939_) || coating.m_150930_(Items.f_42206_)) {
                // Reached when either f_41939_ or f_42206_ matched; both share the dandelion
                // texture.
                ResourceLocation resourceLocation1 = new ResourceLocation("jerotesvillage","textures/entity/meror_champion/meror_champion_dandelion.png");
                this.m_117359_(this.m_117386_(), this.model, resourceLocation1, poseStack, multiBufferSource, packedLight,
                        entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1, 1, 1);
            } else if(coating.m_150930_(Items.f_41947_)) {
                ResourceLocation resourceLocation1 = new ResourceLocation("jerotesvillage","textures/entity/meror_champion/meror_champion_pink_tulip.png");
                this.m_117359_(this.m_117386_(), this.model, resourceLocation1, poseStack, multiBufferSource, packedLight,
                        entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1, 1, 1);
            } else if(coating.m_150930_(BravirenVillageItems.WILDERNESS_DIRT.get())) {
                ResourceLocation resourceLocation1 = new ResourceLocation("jerotesvillage","textures/entity/meror_champion/meror_champion_wilderness_dirt.png");
                this.m_117359_(this.m_117386_(), this.model, resourceLocation1, poseStack, multiBufferSource, packedLight,
                        entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, 1, 1, 1);
            } else {
                if(coating!=null){
                    // An empty coating, or one that is no trim material's ingredient, draws no
                    // coating pass at all.
                    if(coating.m_41619_())return;
                    TrimMaterial trimMaterial = this.findTrimMaterialByIngredient(entity.m_9236_().m_9598_(),coating);
                    if(trimMaterial==null)return;
                    int primaryColor = 0;
                    int secondaryColor = 0;
                    // Trim materials are told apart by this float, which is compared with exact ==
                    // against each literal; any other value keeps 0xFFFFFF for both colours.
                    float itemModelIndex = trimMaterial.f_265933_();
                    primaryColor = 0xFFFFFF;
                    secondaryColor =0xFFFFFF;
                    // These are separate ifs rather than else-ifs, but the literals all differ, so
                    // at most one of them can match.
                    if (itemModelIndex == 0.1F) {
                        primaryColor = 14932932;
                        secondaryColor = 15921133;
                    }

                    if (itemModelIndex == 0.2F) {
                        primaryColor = 10332842;
                        secondaryColor = 12964564;
                    }

                    if (itemModelIndex == 0.3F) {
                        primaryColor = 3223089;
                        secondaryColor = 5920602;
                    }

                    if(itemModelIndex == 0.4F) {
                        primaryColor = 9901575;
                        secondaryColor = 15081480;
                    }

                    if(itemModelIndex == 0.5F) {
                        primaryColor = 10110764;
                        secondaryColor = 14910060;
                    }

                    if (itemModelIndex == 0.6F) {
                        primaryColor = 14594349;
                        secondaryColor = 16776592;
                    }

                    if (itemModelIndex == 0.7F) {
                        primaryColor = 1155126;
                        secondaryColor = 8582829;
                    }

                    if (itemModelIndex == 0.8F) {
                        primaryColor = 2931368;
                        secondaryColor = 13369333;
                    }

                    if (itemModelIndex == 0.9F) {
                        primaryColor = 2181499;
                        secondaryColor = 4288151;
                    }

                    if(itemModelIndex == 1F) {
                        primaryColor = 7096746;
                        secondaryColor = 13209587;
                    }

                    float alpha = 1;
                    // Channels are read from bits 16-23, 8-15 and 0-7 and divided by 255, so
                    // 0xFFFFFF gives 1.0 for each and leaves the texture untinted. alpha is 1, so
                    // the multiply leaves the values as they are.
                    float r=((primaryColor >> 16) & 0xFF)/255f*alpha;
                    float g=((primaryColor >> 8) & 0xFF)/255f*alpha;
                    float b=(primaryColor & 0xFF)/255f*alpha;
                    float a=((primaryColor >> 24) & 0xFF)/255f;

                    float r2=((secondaryColor >> 16) & 0xFF)/255f*alpha;
                    float g2=((secondaryColor >> 8) & 0xFF)/255f*alpha;
                    float b2=(secondaryColor & 0xFF)/255f*alpha;
                    float a2=((secondaryColor >> 24) & 0xFF)/255f;
                    // The primary colour tints resourceLocation and the secondary colour tints
                    // resourceLocation2, drawn in that order.
                    this.m_117359_(this.m_117386_(), this.model, this.resourceLocation, poseStack, multiBufferSource, packedLight,
                            entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, r, g, b);
                    this.m_117359_(this.m_117386_(), this.model, this.resourceLocation2, poseStack, multiBufferSource, packedLight,
                            entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, partialTick, r2, g2, b2);
                }
            }

        }
    }

    /**
     * Walks every TrimMaterial in the registry from m_175515_(Registries.f_266076_). It returns
     * the first one whose f_265970_() item is the same object as the stack's m_41720_(), or null
     * when none matches; the caller treats null as no coating.
     */
    private TrimMaterial findTrimMaterialByIngredient(RegistryAccess registryAccess, ItemStack stack) {
        Registry<TrimMaterial> registry = registryAccess.m_175515_(Registries.f_266076_);
        for(TrimMaterial holder : registry) {
            TrimMaterial trimMaterial = holder;
            if (holder.f_265970_().get() == stack.m_41720_()) {
                return trimMaterial;
            }
        }
        return null;
    }
}
