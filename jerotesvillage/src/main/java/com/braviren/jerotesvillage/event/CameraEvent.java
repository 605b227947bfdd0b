/*
 * Client-side view effects driven by held or used items and by per-player persistent data. A
 * positive "jerotesvillage_shake_screen" value wobbles the camera. Two handlers rescale the FOV
 * modifier while certain items are drawn, while the MerorShotgun is scoped and while either
 * glasses item is worn. A tick handler and a logout handler swap mouse sensitivity while scoping,
 * sharing two persistent-data keys as the saved value and a flag. A GUI handler draws the scope
 * overlay under the same crouch-and-key condition.
 */
package com.braviren.jerotesvillage.event;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.item.AncientSecondRounderBow;
import com.braviren.jerotesvillage.item.BrightGoldenMelonHammer;
import com.braviren.jerotesvillage.item.HagEye;
import com.braviren.jerotesvillage.item.MerorChargingBow;
import com.braviren.jerotesvillage.item.MerorMetalBow;
import com.braviren.jerotesvillage.item.MerorRapier;
import com.braviren.jerotesvillage.item.MerorShotgun;
import com.braviren.jerotesvillage.item.SecondRoundWorldTeleportStone;
import com.braviren.jerotesvillage.item.SerponBlowpipe;
import com.braviren.jerotesvillage.item.VillagerMetalBow;
import com.braviren.jerotesvillage.item.WildernessBow;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CameraEvent {

    /**
     * Runs for every camera-angle computation. Only the local player's stored shake value matters,
     * and a value of zero or below leaves the angles untouched.
     */
    @SubscribeEvent
    public static void Shake(ViewportEvent.ComputeCameraAngles event) {
        Player player = Minecraft.m_91087_().f_91074_;
        float delta = Minecraft.m_91087_().m_91296_();
        if (player != null) {
            if (player.getPersistentData().m_128459_("jerotesvillage_shake_screen") > 0) {
                // The stored value is divided by 10 and offset by 1, so a value of 20 gives shakes
                // = 3.0. The partial tick then shifts the phase, so the offsets move smoothly
                // between ticks.
                double shakes = player.getPersistentData().m_128459_("jerotesvillage_shake_screen") / 10 + 1.0D;
                double ticksExistedDelta = shakes + delta;
                event.setPitch((float) (event.getPitch() + Math.cos(ticksExistedDelta * .5 + 2.0D) * 1.0D));
                event.setYaw((float) (event.getYaw() + Math.cos(ticksExistedDelta * .5 + 1.0D) * 0.2D));
                // Roll is replaced rather than added to, with amplitude 0.5 + shakes * 0.25. For
                // shakes = 3.0 that is 1.25, oscillating with the player's f_19797_ counter.
                event.setRoll((float) (Math.sin(player.f_19797_ * 1.0F) * (.5D + shakes * .25D)));
            }
        }
    }
    /**
     * Only one branch applies per call. Items in use take priority, and the crouch branch is
     * reached only when m_6117_ is false. Items not listed leave the modifier unchanged.
     */
    @SubscribeEvent
    public static void FOV(ComputeFovModifierEvent event) {
        Player player = event.getPlayer();

        if (player.m_6117_()) {
            Item useItem = player.m_21211_().m_41720_();
            if (
                    useItem instanceof MerorMetalBow
                            || useItem instanceof VillagerMetalBow
                            || useItem instanceof WildernessBow
                            || useItem instanceof MerorChargingBow
                            || useItem instanceof AncientSecondRounderBow
                            || useItem instanceof SerponBlowpipe
            ) {
                // Draw progress is m_21252_ over 20 ticks, squared for an ease-in and capped at 1.
                // For 10 ticks f = 0.25, so the modifier is scaled by 1 - 0.25 * 0.15 = 0.9625,
                // reaching 0.85 once fully drawn.
                float f = player.m_21252_() / 20.0F;
                if (f > 1.0F) {
                    f = 1.0F;
                } else {
                    f = f * f;
                }

                event.setNewFovModifier((float) Mth.m_14139_(Minecraft.m_91087_().f_91066_.m_231925_().m_231551_(), 1.0D, (double) (event.getFovModifier() * (1.0F - f * 0.15F))));
            } else if (useItem instanceof HagEye) {
                float f = player.m_21252_() / 20.0F;
                if (f > 1.0F) {
                    f = 1.0F;
                } else {
                    f = f * f;
                }

                event.setNewFovModifier((float) Mth.m_14139_(Minecraft.m_91087_().f_91066_.m_231925_().m_231551_(), 1.0D, (double) (event.getFovModifier() * (1.0F - f * 0.8F))));
            } else if (useItem instanceof MerorRapier) {
                float f = player.m_21252_() / 20.0F;
                if (f > 1.0F) {
                    f = 1.0F;
                } else {
                    f = f * f;
                }

                event.setNewFovModifier((float) Mth.m_14139_(Minecraft.m_91087_().f_91066_.m_231925_().m_231551_(), 1.0D, (double) (event.getFovModifier() * (1.0F - f * 0.15F))));
            } else if (useItem instanceof BrightGoldenMelonHammer) {
                float f = player.m_21252_() / 25.0F;
                if (f > 1.0F) {
                    f = 1.0F;
                } else {
                    f = f * f;
                }

                event.setNewFovModifier((float) Mth.m_14139_(Minecraft.m_91087_().f_91066_.m_231925_().m_231551_(), 1.0D, (double) (event.getFovModifier() * (1.0F - f * 0.15F))));
            } else if (useItem instanceof SecondRoundWorldTeleportStone) {
                // The stone spreads its curve over 120 ticks, so the zoom builds slowly: 60 ticks
                // gives f = 0.25.
                float f = player.m_21252_() / 120.0F;
                if (f > 1.0F) {
                    f = 1.0F;
                } else {
                    f = f * f;
                }

                event.setNewFovModifier((float) Mth.m_14139_(Minecraft.m_91087_().f_91066_.m_231925_().m_231551_(), 1.0D, (double) (event.getFovModifier() * (1.0F - f * 0.15F))));
            }


        } else if ((player.m_6144_())) {
            Item handItem = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
            Minecraft minecraft = Minecraft.m_91087_();
            if (handItem instanceof MerorShotgun) {
                // Scoping needs all three conditions: crouching, the MerorShotgun in the main hand
                // and the m_92176_ key held. The modifier then drops to a tenth.
                if (minecraft.f_91066_.m_92176_().m_90612_()) {
                    event.setNewFovModifier((float) Mth.m_14139_(Minecraft.m_91087_().f_91066_.m_231925_().m_231551_(), 1.0D, event.getFovModifier() * 0.1F));
                }
            }
        }
    }

    /**
     * A separate handler on the same event, comparing the head-slot item by identity with the two
     * registered glasses. It scales the modifier by 0.75 or by 1.25.
     */
    @SubscribeEvent
    public static void GlassesFOV(ComputeFovModifierEvent event) {
        Player player = event.getPlayer();

        if (player.m_6844_(EquipmentSlot.HEAD).m_41720_() == BravirenVillageItems.PRESBYOPIC_GLASSES.get()) {
            event.setNewFovModifier((float) Mth.m_14139_(Minecraft.m_91087_().f_91066_.m_231925_().m_231551_(), 1.0D, (double) (event.getFovModifier() * 0.75F)));
        } else if (player.m_6844_(EquipmentSlot.HEAD).m_41720_() == BravirenVillageItems.MYOPIA_GLASSES.get()) {
            event.setNewFovModifier((float) Mth.m_14139_(Minecraft.m_91087_().f_91066_.m_231925_().m_231551_(), 1.0D, (double) (event.getFovModifier() * 1.25F)));
        }
    }

    /**
     * Fires for every living entity's tick, so the identity check against the local player keeps
     * other entities from touching the client options.
     */
    @SubscribeEvent
    public static void move(LivingEvent.LivingTickEvent event) {
        LivingEntity user = event.getEntity();

        if (user instanceof Player player && player == Minecraft.m_91087_().f_91074_) {
            Item handItem = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
            Minecraft minecraft = Minecraft.m_91087_();
            if (
                    player.m_6144_()
                            && handItem instanceof MerorShotgun
                            && minecraft.f_91066_.m_92176_().m_90612_()
            ) {
                // The flag is set before the sensitivity is overwritten, so the restore branch
                // knows the option currently holds 0.005 rather than the player's value.
                player.getPersistentData().m_128379_("jerotesvillage_sensitivity_meror_shotgun_use", true);
                Minecraft.m_91087_().f_91066_.m_231964_().m_231514_(0.005);
            } else {
                // Restoring before reading makes the saved value the player's own; reversed, the
                // first non-scoping tick would save 0.005. The saved value is refreshed each such
                // tick.
                if (player.getPersistentData().m_128471_("jerotesvillage_sensitivity_meror_shotgun_use")) {
                    Minecraft.m_91087_().f_91066_.m_231964_().m_231514_(player.getPersistentData().m_128459_("jerotesvillage_sensitivity_meror_shotgun"));
                }
                double sensitivity = Minecraft.m_91087_().f_91066_.m_231964_().m_231551_();
                player.getPersistentData().m_128347_("jerotesvillage_sensitivity_meror_shotgun", sensitivity);
                player.getPersistentData().m_128379_("jerotesvillage_sensitivity_meror_shotgun_use", false);
            }

        }
    }

    /**
     * Puts back the saved sensitivity if the player logs out while still scoped, since no further
     * tick would run the restore branch.
     */
    @SubscribeEvent
    public static void out(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();

        if (player.getPersistentData().m_128471_("jerotesvillage_sensitivity_meror_shotgun_use")) {
            Minecraft.m_91087_().f_91066_.m_231964_().m_231514_(player.getPersistentData().m_128459_("jerotesvillage_sensitivity_meror_shotgun"));
        }
    }

    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void MerorShotgunGui(RenderGuiEvent.Pre event) {
        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();

        Player player = Minecraft.m_91087_().f_91074_;

        // Depth is off and alpha blending on so the translucent scope texture lays over the frame.
        // This state is set every frame, drawn or not.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        Item item = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_();
        Minecraft minecraft = Minecraft.m_91087_();
        if (player.m_6144_() && item instanceof MerorShotgun) {
            if (minecraft.f_91066_.m_92176_().m_90612_()) {
                // The 512 by 512 texture is centred on the window: for a width of 854 the left
                // edge is at 427 - 256 = 171.
                event.getGuiGraphics().m_280163_(new ResourceLocation("jerotesvillage", "textures/gui/shotgun_spyglass_scope.png"),
                        w / 2 - 256, h / 2 - 256,
                        0, 0,
                        512, 512,
                        512, 512);
            }
        }

        // Returns depth, blending and shader color to their defaults for later GUI rendering.
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
