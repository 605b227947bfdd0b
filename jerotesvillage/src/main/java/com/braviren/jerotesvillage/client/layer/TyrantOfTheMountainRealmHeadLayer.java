/*
 * Draws whatever the entity wears in its HEAD slot, placed on the parent model's head part. Skull
 * block items are drawn through SkullBlockRenderer with an optional owner profile and a
 * walk-animation value. Other items, except head-slot ArmorItems, are drawn through
 * ItemInHandRenderer in the HEAD display context after translateToHead. All transforms happen
 * inside one push/pop pair, so later layers see the pose stack unchanged. Entities with the
 * CLOAKING effect that also report m_6144_ are skipped, and so are entities that report m_6162_.
 */
package com.braviren.jerotesvillage.client.layer;

import com.braviren.braviren.init.BravirenMobEffects;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.SkullModelBase;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.WalkAnimationState;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.AbstractSkullBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TyrantOfTheMountainRealmHeadLayer<T extends LivingEntity, M extends EntityModel<T> & HeadedModel> extends RenderLayer<T, M> {
    /**
     * These are extra scale factors applied before moving to the head; the short constructor sets
     * all three to 1.
     */
    private final float scaleX;
    private final float scaleY;
    private final float scaleZ;
    /**
     * Skull models are built once from the model set and looked up by skull type at draw time.
     */
    private final Map<SkullBlock.Type, SkullModelBase> skullModels;
    private final ItemInHandRenderer itemInHandRenderer;

    public TyrantOfTheMountainRealmHeadLayer(RenderLayerParent<T, M> pRenderer, EntityModelSet pModelSet, ItemInHandRenderer pItemInHandRenderer) {
        this(pRenderer, pModelSet, 1.0F, 1.0F, 1.0F, pItemInHandRenderer);
    }

    public TyrantOfTheMountainRealmHeadLayer(RenderLayerParent<T, M> pRenderer, EntityModelSet pModelSet, float pScaleX, float pScaleY, float pScaleZ, ItemInHandRenderer pItemInHandRenderer) {
        super(pRenderer);
        this.scaleX = pScaleX;
        this.scaleY = pScaleY;
        this.scaleZ = pScaleZ;
        this.skullModels = SkullBlockRenderer.m_173661_(pModelSet);
        this.itemInHandRenderer = pItemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {

        // Nothing is drawn while the entity has CLOAKING and m_6144_ is also true.
        if(pLivingEntity.m_21023_(BravirenMobEffects.CLOAKING.get()) && pLivingEntity.m_6144_()){
            return;
        }

        ItemStack itemstack = pLivingEntity.m_6844_(EquipmentSlot.HEAD);
        // Entities reporting m_6162_ return here, and an empty head stack draws nothing.
        if (pLivingEntity.m_6162_()) {
            return;
        } else if (!itemstack.m_41619_()) {
            Item item = itemstack.m_41720_();
            // Everything up to the matching pop is pushed, so the scale and head transforms stay
            // local to this layer.
            pPoseStack.m_85836_();
            pPoseStack.m_85841_(this.scaleX, this.scaleY, this.scaleZ);
            if (pLivingEntity.m_6162_() && !(pLivingEntity instanceof Villager)) {
                float f = 2.0F;
                float f1 = 1.4F;
                pPoseStack.m_252880_(0.0F, 0.03125F, 0.0F);
                pPoseStack.m_85841_(0.5F, 0.5F, 0.5F);
            }

            // This moves the pose onto the parent model's head part, so everything below is placed
            // relative to the head.
            this.m_117386_().m_5585_().m_104299_(pPoseStack);
            if (item instanceof BlockItem && ((BlockItem)item).m_40614_() instanceof AbstractSkullBlock) {
                float f2 = 1.1875F;
                // The negative y and z factors mirror those axes while enlarging the skull by
                // 1.425.
                pPoseStack.m_85841_(1.425F, -1.425F, -1.425F);
                pPoseStack.m_252880_(0.0F, 0.0625F, 0.0F);
                GameProfile gameprofile = null;
                // A GameProfile is read only when the stack has a tag whose SkullOwner entry
                // passes the type check. Otherwise it stays null, and the render type is chosen
                // from the skull type alone.
                if (itemstack.m_41782_()) {
                    CompoundTag compoundtag = itemstack.m_41783_();
                    if (compoundtag.m_128425_("SkullOwner", 10)) {
                        gameprofile = NbtUtils.m_129228_(compoundtag.m_128469_("SkullOwner"));
                    }
                }

                // This offset is in the scaled and mirrored space set above, so it is multiplied
                // by 1.425 along each axis.
                pPoseStack.m_85837_(-0.5, -0.1125, -0.45);
                SkullBlock.Type skullblock$type = ((AbstractSkullBlock)((BlockItem)item).m_40614_()).m_48754_();
                SkullModelBase skullmodelbase = this.skullModels.get(skullblock$type);
                RenderType rendertype = SkullBlockRenderer.m_112523_(skullblock$type, gameprofile);
                float f3;
                // If the entity rides a living vehicle, the vehicle's walk animation drives the
                // skull's animation value; otherwise the entity's own walk animation does.
                Entity entity1 = pLivingEntity.m_20202_();
                WalkAnimationState walkanimationstate;
                if (entity1 instanceof LivingEntity) {
                    LivingEntity livingentity1 = (LivingEntity)entity1;
                    walkanimationstate = livingentity1.f_267362_;
                } else {
                    walkanimationstate = pLivingEntity.f_267362_;
                }
                f3 = walkanimationstate.m_267590_(pPartialTick);

                // The skull is drawn with no facing direction and a rotation of 180 degrees, using
                // the model and render type picked above.
                SkullBlockRenderer.m_173663_((Direction)null, 180.0F, f3, pPoseStack, pBuffer, pPackedLight, skullmodelbase, rendertype);
            } else if (!(item instanceof ArmorItem) || ((ArmorItem)item).m_40402_() != EquipmentSlot.HEAD) {
                translateToHead(pPoseStack);

                this.itemInHandRenderer.m_269530_(pLivingEntity, itemstack, ItemDisplayContext.HEAD, false, pPoseStack, pBuffer, pPackedLight);
            }

            // Both branches end here, so the push above is always matched.
            pPoseStack.m_85849_();
        }
    }
    /**
     * Applies the on-head item transform: a shift of -0.25 in y, a 180-degree turn about
     * Axis.f_252436_, then a 0.7 scale with y and z mirrored. It is public and static, so callers
     * can use it without a layer instance.
     */
    public static void translateToHead(PoseStack pPoseStack) {
        float f = 0.625F;
        pPoseStack.m_252880_(0.0F, -0.25F, 0.0F);
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        pPoseStack.m_85841_(0.7F, -0.7F, -0.7F);
    }
}
