/*
 * Replaces the dirt background of client screens while the player is in the second-round
 * dimension, with a block texture chosen from the biome at the player's position. Outside that
 * dimension, or with no level or player loaded, the vanilla background draws as usual. The texture
 * constants are fixed per biome, and a gray texture is used when no listed biome matches.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.init.BravirenVillageBiomes;
import com.braviren.jerotesvillage.init.BravirenVillageDimensions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Screen.class)
public abstract class ScreenMixin extends AbstractContainerEventHandler {
    @Shadow public int f_96543_;
    @Shadow public int f_96544_;
    @Unique
    private static final ResourceLocation BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/gray.png");
    @Unique
    private static final ResourceLocation BITTER_COLD_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/snow_frozen_soil.png");
    @Unique
    private static final ResourceLocation PURPLE_DESERT_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/purple_sand.png");
    @Unique
    private static final ResourceLocation ENDLESS_OCEAN_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/gemstone_gravel.png");
    @Unique
    private static final ResourceLocation BRIGHT_GRASSLAND_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/bright_cobblestone.png");
    @Unique
    private static final ResourceLocation DROUGHT_FIRE_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/drought_fire_stone_top.png");
    @Unique
    private static final ResourceLocation HARMONIOUS_WONDERLAND_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/pink_slime_block.png");
    @Unique
    private static final ResourceLocation SAND_BEACH_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/sun_sand.png");
    @Unique
    private static final ResourceLocation DAMAGED_RUINS_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/ruin_stone_bricks.png");
    @Unique
    private static final ResourceLocation UNKNOWN_DEEP_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/deep_dust_block.png");
    @Unique
    private static final ResourceLocation VIRTUAL_CAVE_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/virtual_cave_evil_block_top.png");
    @Unique
    private static final ResourceLocation WILDERNESS_WOODLAND_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/wilderness_dirt_top.png");
    /**
     * Plague zone deliberately reuses the same gray texture as the default, so it looks the same
     * as an unmatched biome.
     */
    @Unique
    private static final ResourceLocation PLAGUE_ZONE_BACKGROUND_LOCATION = new ResourceLocation("jerotesvillage", "textures/block/gray.png");


    @Inject(
            method = "renderDirtBackground",
            at = @At("HEAD"),
            cancellable = true
    )
    private void renderDirtBackground(GuiGraphics pGui, CallbackInfo ci) {

            Level level = Minecraft.m_91087_().f_91073_;
            Player player = Minecraft.m_91087_().f_91074_;

            // Both the level and the player are needed, the level for the dimension and biome and
            // the player for the position, so a missing one leaves vanilla in charge.
            if(level != null && player != null) {
                if(level.m_46472_() == BravirenVillageDimensions.SECOND_ROUND_WORLD) {
                    // The 0.25 values set here are restored by the same call with 1.0 after the
                    // blit, so the reduced colour applies only to this background and not to later
                    // drawing on pGui.
                    pGui.m_280246_(0.25F, 0.25F, 0.25F, 1.0F);
                    ResourceLocation bg = BACKGROUND_LOCATION;
                    BlockPos blockPos = player.m_20097_();
                    // The biome checks run in sequence and a later match overwrites bg, so if more
                    // than one matched, the last in this list would win; with no match, bg stays
                    // BACKGROUND_LOCATION.
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.BITTER_COLD))
                        bg = BITTER_COLD_BACKGROUND_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.PURPLE_DESERT))
                        bg = PURPLE_DESERT_BACKGROUND_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.ENDLESS_OCEAN))
                        bg = ENDLESS_OCEAN_BACKGROUND_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.BRIGHT_GRASSLAND))
                        bg = BRIGHT_GRASSLAND_BACKGROUND_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.DROUGHT_FIRE))
                        bg = DROUGHT_FIRE_BACKGROUND_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.HARMONIOUS_WONDERLAND))
                        bg = HARMONIOUS_WONDERLAND_BACKGROUND_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.SAND_BEACH))
                        bg = SAND_BEACH_BACKGROUND_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.DAMAGED_RUINS))
                        bg = DAMAGED_RUINS_BACKGROUND_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.UNKNOWN_DEEP))
                        bg = UNKNOWN_DEEP_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.VIRTUAL_CAVE))
                        bg = VIRTUAL_CAVE_BACKGROUND_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.WILDERNESS_WOODLAND))
                        bg = WILDERNESS_WOODLAND_BACKGROUND_LOCATION;
                    if(level.m_204166_(blockPos).m_203565_(BravirenVillageBiomes.PLAGUE_ZONE))
                        bg = PLAGUE_ZONE_BACKGROUND_LOCATION;


                    // The last two arguments give the texture as 32 by 32 while the drawn area
                    // spans the shadowed f_96543_ and f_96544_ values, so the texture repeats
                    // across the screen.
                    pGui.m_280398_(
                            bg,
                            0,
                            0,
                            0,
                            0.0F,
                            0.0F,
                            this.f_96543_,
                            this.f_96544_,
                            32,
                            32
                    );
                    pGui.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
                    // Cancelling skips the rest of the vanilla method, so the Forge
                    // BackgroundRendered event is posted here so that its listeners still run
                    // after the custom background.
                    net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.ScreenEvent.BackgroundRendered((Screen) (Object) this, pGui));
                    ci.cancel();
                }

            }
    }
}
