/*
 * Client screen for the torch block's menu: it lets the player pick one of five summon codes (1,
 * 2, 3, 4, 19) or clear the pick with code 0, shows what the chosen code needs, and sends either
 * the pick or a summon request to the server as a TorchOfFirmIcePacket. The current code is not
 * stored on the screen; each frame reads it from the block state at the menu's block position.
 * Each frame also redraws every sprite and replaces every invisible click button. The static
 * helpers map a code to a mob type, spawn or preview that mob, or count matching blocks around a
 * position, and they work from a level rather than from screen state.
 */
package com.braviren.jerotesvillage.client.gui;

import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.block.BitterCold.TorchOfFirmIce;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.network.OtherPacketHandler;
import com.braviren.jerotesvillage.network.TorchOfFirmIcePacket;
import com.braviren.jerotesvillage.world.inventory.TorchOfFirmIceMenu;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class TorchOfFirmIceScreen extends AbstractContainerScreen<TorchOfFirmIceMenu> {
    private final static ResourceLocation LOCATION = new ResourceLocation("jerotesvillage","textures/gui/container/torch_of_firm_ice.png");
    public final static ResourceLocation CAN_USE = new ResourceLocation("jerotesvillage","textures/gui/sprites/container/torch_of_firm_ice/can_use.png");
    public final static ResourceLocation WILL_USE = new ResourceLocation("jerotesvillage","textures/gui/sprites/container/torch_of_firm_ice/will_use.png");
    public final static ResourceLocation CAN_NOT_USE = new ResourceLocation("jerotesvillage","textures/gui/sprites/container/torch_of_firm_ice/can_not_use.png");
    public final static ResourceLocation CHANGE = new ResourceLocation("jerotesvillage", "textures/gui/sprites/container/torch_of_firm_ice/change.png");
    public final static ResourceLocation NOT_CHANGE = new ResourceLocation("jerotesvillage", "textures/gui/sprites/container/torch_of_firm_ice/not_change.png");
    /**
     * Drawn over the whole 176x166 panel after the code sprites, so it sits above them and below
     * the summon sprite.
     */
    public final static ResourceLocation ICON = new ResourceLocation("jerotesvillage","textures/gui/container/torch_of_firm_ice_icon.png");
    private final Level level;
    private final TorchOfFirmIceMenu container;
    // The buttons added by the last frame, each code's and the summon one, which the next frame
    // replaces.
    private final Map<Integer, ImageButton> changeButtons = new HashMap<>();
    /**
     * Null until the first frame in which summoning is allowed.
     */
    private ImageButton summonButton;

    /**
     * The 176x166 size matches the size passed to every blit of the background and icon textures.
     */
    public TorchOfFirmIceScreen(TorchOfFirmIceMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.container = container;
        this.level = container.level;
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // The stack in the menu's first slot; it is what the summon check compares against the
        // chosen code's item and count.
        ItemStack itemStack = container.m_38927_().get(0);
        // Falls back to 0 (no choice) when the block at the menu's position is not a
        // TorchOfFirmIce.
        int eliteType = this.level.m_8055_(this.f_97732_.getBlockPos()).m_60734_() instanceof TorchOfFirmIce torchOfFirmIce ? torchOfFirmIce.getElite(this.level.m_8055_(this.f_97732_.getBlockPos())) : 0;
        // Codes 1 to 4 sit in a row 10 pixels apart at y 11, code 19 is below at (9, 25) and the
        // clear code 0 is at (85, 25); each call also rebuilds that code's button.
        this.changeButton(guiGraphics,9, 11, 9, 9, 1, mouseX, mouseY, eliteType);
        this.changeButton(guiGraphics,19, 11, 9, 9, 2, mouseX, mouseY, eliteType);
        this.changeButton(guiGraphics,29, 11, 9, 9, 3, mouseX, mouseY, eliteType);
        this.changeButton(guiGraphics,39, 11, 9, 9, 4, mouseX, mouseY, eliteType);
        this.changeButton(guiGraphics,9, 25, 9, 9, 19, mouseX, mouseY, eliteType);
        this.changeButton(guiGraphics,85, 25, 9, 9, 0, mouseX, mouseY, eliteType);
        // Tooltips are drawn only after every code sprite, so no later sprite is drawn on top of
        // one.
        this.changeTooltip(guiGraphics,9, 11, 9, 9, 1, mouseX, mouseY, eliteType);
        this.changeTooltip(guiGraphics,19, 11, 9, 9, 2, mouseX, mouseY, eliteType);
        this.changeTooltip(guiGraphics,29, 11, 9, 9, 3, mouseX, mouseY, eliteType);
        this.changeTooltip(guiGraphics,39, 11, 9, 9, 4, mouseX, mouseY, eliteType);
        this.changeTooltip(guiGraphics,9, 25, 9, 9, 19, mouseX, mouseY, eliteType);
        this.changeTooltip(guiGraphics,85, 25, 9, 9, 0, mouseX, mouseY, eliteType);
        guiGraphics.m_280163_(ICON, this.f_97735_, this.f_97736_, 0, 0, 176, 166, 176, 166);
        if (eliteType != 0) {
            // Called in draw mode only to print the requirement text; its return value is always
            // true here and is not used.
            this.canSummon(eliteType, itemStack, level, this.f_97732_.getBlockPos(), false, guiGraphics);
        }
        // Removing the old button before the check means that on a frame when summoning is not
        // allowed no summon button is left, so a click there sends nothing.
        this.m_169411_(this.summonButton);
        // The summon sprite and button are chosen from canSummon with summonUse true, so they
        // reflect the current choice and slot contents on every frame.
        if (canSummon(eliteType, itemStack, level, this.f_97732_.getBlockPos(), true, guiGraphics)) {
            int textX = this.f_97735_ + 82;
            int textY = this.f_97736_ + 67;
            int textWidth = 11;
            int textHeight = 12;
            // The bounds are inclusive, so the hover area is 12 by 13 pixels, one more each way
            // than the sprite.
            if (mouseX >= textX && mouseX <= textX + textWidth && mouseY >= textY && mouseY <= textY + textHeight) {
                guiGraphics.m_280163_(WILL_USE,this.f_97735_+82,this.f_97736_+67,0,0,11,12,11,12);
            } else {
                guiGraphics.m_280163_(CAN_USE,this.f_97735_+82,this.f_97736_+67,0,0,11,12,11,12);
            }
            // Both sprites point at the same location; what the player sees comes from the blits
            // above, not from the button.
            this.summonButton = this.m_142416_(new ImageButton(this.f_97735_+82, this.f_97736_ + 67, 11, 12, new WidgetSprites(new ResourceLocation("braviren", "container/null"), new ResourceLocation("braviren", "container/null")), button -> {
                button.m_264152_(this.f_97735_ + 82, this.f_97736_+67);
                if (level.f_46443_) {
                    // eliteType is captured when the button is built, and the button is rebuilt
                    // every frame, so it matches the current choice; the count is itemNeedCount,
                    // e.g. 3 for code 19 and 1 for code 4.
                    OtherPacketHandler.sendToServer(new TorchOfFirmIcePacket(eliteType, this.f_97732_.getBlockPos(), true, itemNeedCount(eliteType)));
                }
            }));
        } else {
            guiGraphics.m_280163_(CAN_NOT_USE,this.f_97735_+82,this.f_97736_+67,0,0,11,12,11,12);
        }
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    /**
     * Draws one code's selector sprite and adds its click button; for the chosen code it also
     * draws a preview of that code's mob.
     */
    public void changeButton(GuiGraphics guiGraphics, int x, int y, int width, int height, int elite, int mouseX, int mouseY, int nowElite) {
        int textX = this.f_97735_ + x;
        int textY = this.f_97736_ + y;
        if (mouseX >= textX && mouseX <= textX + width && mouseY >= textY && mouseY <= textY + height) {
            guiGraphics.m_280163_(CHANGE,this.f_97735_+x,this.f_97736_+y,0,0,width,height,width,height);
        } else if (nowElite == elite && nowElite != 0) {
            guiGraphics.m_280163_(CHANGE,this.f_97735_+x,this.f_97736_+y,0,0,width,height,width,height);
        } else {
            guiGraphics.m_280163_(NOT_CHANGE,this.f_97735_+x,this.f_97736_+y,0,0,width,height,width,height);
        }
        if (nowElite == elite && nowElite != 0) {
            // A fresh unspawned mob is created each frame to serve as the preview model.
            LivingEntity livingEntity = getChangeEntity(elite, level);
            if (livingEntity != null) {
                // The preview fills the box from (8, 46) to (59, 79) relative to the panel, at
                // size 17.
                InventoryScreen.m_274545_(guiGraphics, this.f_97735_ + 8, this.f_97736_ + 46, this.f_97735_ + 59, this.f_97736_ + 79, 17, 0.25F, mouseX, mouseY, livingEntity);
            }
        }
        this.m_169411_(this.changeButtons.get(elite));
        this.changeButtons.put(elite, this.m_142416_(new ImageButton(this.f_97735_ + x, this.f_97736_+ y, width, height, new WidgetSprites(new ResourceLocation("braviren", "container/null"), new ResourceLocation("braviren", "container/null")), button -> {
            button.m_264152_(this.f_97735_ + x, this.f_97736_ + y);
            if (level.f_46443_) {
                // Summon flag false and count 0, so this packet only carries the new code.
                OtherPacketHandler.sendToServer(new TorchOfFirmIcePacket(elite, this.f_97732_.getBlockPos(), false, 0));
            }
        })));
    }

    /**
     * Shows the mob name for a code while the mouse is over its selector; code 0 has no mob type,
     * so its list stays empty.
     */
    public void changeTooltip(GuiGraphics guiGraphics, int x, int y, int width, int height, int elite, int mouseX, int mouseY, int nowElite) {
        int textX = this.f_97735_ + x;
        int textY = this.f_97736_ + y;
        if (mouseX >= textX && mouseX <= textX + width && mouseY >= textY && mouseY <= textY + height) {
            List<Component> tooltip = new ArrayList<>();
            if (changeEntityType(elite) != null) {
                tooltip.add(changeEntityType(elite).m_20676_());
            }
            guiGraphics.m_280677_(f_96547_, tooltip, Optional.empty(), mouseX, mouseY);
        }
    }

    /**
     * Has two modes: with summonUse false it draws the requirement text and returns true; with
     * summonUse true it draws nothing and reports whether the slot stack meets the item and count
     * rule.
     */
    public boolean canSummon(int eliteType, ItemStack itemStack, Level level, BlockPos blockPos, boolean summonUse, GuiGraphics guiGraphics) {
        Item item = Items.f_42415_;
        int itemNeedCount = itemNeedCount(eliteType);
        int challengeDifficulty = 3;
        boolean water = false;
        int xzNeed = 25;
        int yNeed = 12;
        // Each code overrides the defaults; code 4 needs the water case and a 13 by 6 space, code
        // 19 a 33 by 16 space, the rest 25 by 12.
        if (eliteType == 1) {
            item = Items.f_41981_;
        }
        if (eliteType == 2) {
            item = Items.f_42585_;
        }
        if (eliteType == 3) {
            item = Items.f_151052_;
        }
        if (eliteType == 4) {
            water = true;
            xzNeed = 13;
            yNeed = 6;
            item = BravirenVillageItems.BULGE_ROD.get();
        }
        if (eliteType == 19) {
            xzNeed = 33;
            yNeed = 16;
            item = BravirenVillageItems.GIANT_MONSTER_HAIR.get();
        }
        // The same formula as canSummonFindBlockCount: 25*12*25-2 = 7498 by default, 13*6*13-2 =
        // 1012 for code 4, 33*16*33-2 = 17422 for code 19.
        int needCount = xzNeed * yNeed * xzNeed - 2;
        if (!summonUse) {
            if (eliteType != 0) {
                int leftPosAdd = 116;
                int topPos = 47;
                PoseStack poseStack = guiGraphics.m_280168_();
                // The scale is pushed here and popped after the last line, so text drawn later in
                // the frame is not shrunk.
                poseStack.m_85836_();
                float scale = 0.6f;
                poseStack.m_85841_(scale, scale, scale);
                Component component;
                component = Component.m_237110_("message.jerotesvillage.torch_of_firm_ice.challenge_difficulty", challengeDifficulty);
                // Positions are in screen pixels but the pose is scaled by 0.6, so they are
                // divided by the scale; with leftPos 100 the text x is (int)(216 / 0.6) = 360 in
                // scaled units, which lands at 216 on screen.
                guiGraphics.m_280614_(f_96547_, component, (int)((this.f_97735_ + leftPosAdd) / scale), (int)((this.f_97736_ + topPos) / scale),2500134, false);
                // Lines advance by the font height times 0.6, truncated; a line height of 9 gives
                // a step of 5 screen pixels.
                topPos += (int) (f_96547_.f_92714_ * scale);
                component = Component.m_237110_("message.jerotesvillage.torch_of_firm_ice.required_items", item.m_41466_(), itemNeedCount);
                guiGraphics.m_280614_(f_96547_, component, (int)((this.f_97735_ + leftPosAdd) / scale), (int)((this.f_97736_ + topPos) / scale),2500134, false);
                topPos += (int) (f_96547_.f_92714_ * scale);
                component = Component.m_237115_("message.jerotesvillage.torch_of_firm_ice.prerequisites");
                guiGraphics.m_280614_(f_96547_, component, (int)((this.f_97735_ + leftPosAdd) / scale), (int)((this.f_97736_ + topPos) / scale),2500134, false);
                topPos += (int) (f_96547_.f_92714_ * scale);
                component = Component.m_237110_("message.jerotesvillage.torch_of_firm_ice.prerequisites.add0", xzNeed, yNeed);
                guiGraphics.m_280614_(f_96547_, component, (int)((this.f_97735_ + leftPosAdd) / scale), (int)((this.f_97736_ + topPos) / scale),2500134, false);
                topPos += (int) (f_96547_.f_92714_ * scale);
                component = Component.m_237110_("message.jerotesvillage.torch_of_firm_ice.prerequisites.add1", water ? Component.m_237115_("message.jerotesvillage.torch_of_firm_ice.prerequisites.water") : Component.m_237115_("message.jerotesvillage.torch_of_firm_ice.prerequisites.air"), needCount);
                guiGraphics.m_280614_(f_96547_, component, (int)((this.f_97735_ + leftPosAdd) / scale), (int)((this.f_97736_ + topPos) / scale),2500134, false);
                topPos += (int) (f_96547_.f_92714_ * scale);
                component = Component.m_237115_("message.jerotesvillage.torch_of_firm_ice.y");
                guiGraphics.m_280614_(f_96547_, component, (int)((this.f_97735_ + leftPosAdd) / scale), (int)((this.f_97736_ + topPos) / scale),2500134, false);
                topPos += (int) (f_96547_.f_92714_ * scale);
                poseStack.m_85849_();
            }
            return true;
        } else {
            // Code 0 never passes; otherwise the stack must hold exactly that code's item and at
            // least itemNeedCount of it.
            return (eliteType != 0 && itemStack.m_41720_() == item && itemStack.m_41613_() >= itemNeedCount);
        }
    }

    /**
     * Maps a code to its mob type; 0 and any code other than 1, 2, 3, 4 and 19 give null.
     */
    public static EntityType<? extends Mob> changeEntityType(int eliteType) {
        EntityType<? extends Mob> entityType = null;
        if (eliteType == 1) {
            entityType = BravirenVillageEntityType.FROST_YETI.get();
        }
        if (eliteType == 2) {
            entityType = BravirenVillageEntityType.FIRE_SECRETOR.get();
        }
        if (eliteType == 3) {
            entityType = BravirenVillageEntityType.LIGHTNING_WORM.get();
        }
        if (eliteType == 4) {
            entityType = BravirenVillageEntityType.FURY_SEAWAVE.get();
        }
        if (eliteType == 19) {
            entityType = BravirenVillageEntityType.PRIMORDIER.get();
        }
        return entityType;
    }

    /**
     * Spawns the code's mob near blockPos with the EVENT spawn type and gives it two 40-tick
     * effects; it does nothing on a level that is not a ServerLevel.
     */
    public static LivingEntity changeEntity(int eliteType, Level level, BlockPos blockPos) {
        EntityType<? extends Mob> entityType = changeEntityType(eliteType);
        if (entityType != null && level instanceof ServerLevel serverLevel) {
            BlockPos summonPos = Main.findSpawnPositionNearFillOnBlock(level, blockPos, 3);
            // Builds a new position from summonPos's integer coordinates.
            Mob mob = entityType.m_262496_(serverLevel, BlockPos.m_274561_(summonPos.m_123341_(), summonPos.m_123342_(), summonPos.m_123343_()), MobSpawnType.EVENT);
            if (mob != null) {
                if (!level.m_5776_()) {
                    // Both effects last 40 ticks; the second has amplifier 4.
                    mob.m_7292_(new MobEffectInstance(BravirenMobEffects.HOLD_MOB.get(), 40, 0));
                    mob.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 4));
                }
            }
        }
        return null;
    }

    /**
     * Creates an instance of the code's mob type for the preview without adding it to the level;
     * null for codes with no type.
     */
    public static LivingEntity getChangeEntity(int eliteType, Level level) {
        EntityType<? extends Mob> entityType = changeEntityType(eliteType);
        if (entityType != null) {
            Mob mob = entityType.m_20615_(level);
            return mob;
        }
        return null;
    }

    /**
     * Codes 1, 2, 3 and 19 need 3 items; code 4, 0 and any other code need 1.
     */
    public int itemNeedCount(int eliteType) {
        if (eliteType == 1) {
            return 3;
        }
        if (eliteType == 2) {
            return 3;
        }
        if (eliteType == 3) {
            return 3;
        }
        if (eliteType == 19) {
            return 3;
        }
        return 1;
    }

    /**
     * Counts matching positions in a box rising from blockPos and tells the player the needed and
     * found counts when there are too few; returns whether the count reached the need.
     */
    public static boolean canSummonFindBlockCount(int eliteType, ServerLevel level, BlockPos blockPos, Player player) {
        boolean water = false;
        int xzNeed = 25;
        int yNeed = 12;
        int count = 0;
        if (eliteType == 4) {
            water = true;
            xzNeed = 13;
            yNeed = 6;
        }
        if (eliteType == 19) {
            xzNeed = 33;
            yNeed = 16;
        }
        // For 25 wide, halfXZ is 12, so x and z run from pos-12 to pos+12 (25 columns) and y from
        // pos to pos+11 (12 layers).
        int halfXZ = (xzNeed - 1) / 2;
        int minX = blockPos.m_123341_() - halfXZ;
        int minY = blockPos.m_123342_();
        int minZ = blockPos.m_123343_() - halfXZ;
        int maxX = blockPos.m_123341_() + halfXZ;
        int maxY = blockPos.m_123342_() + yNeed - 1;
        int maxZ = blockPos.m_123343_() + halfXZ;
        // The box includes blockPos itself, and needCount is the box volume minus 2, so at most
        // two positions may fail to match.
        AABB aabb = new AABB(minX, minY, minZ, maxX, maxY, maxZ);
        int needCount = xzNeed * yNeed * xzNeed - 2;
        // The corners are whole numbers, so flooring keeps them unchanged, and the iteration
        // includes both corners, visiting exactly xzNeed*yNeed*xzNeed positions.
        for (BlockPos blockPosFind : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
            if (water) {
                // In the water case a position counts when its fluid state has the tag; otherwise
                // its block state is checked.
                if (level.m_6425_(blockPosFind).m_205070_(FluidTags.f_13131_)) {
                    count += 1;
                }
            } else {
                if (level.m_8055_(blockPosFind).m_60795_()) {
                    count += 1;
                }
            }
        }
        if (count < needCount) {
            // The same message with needed and found counts goes out through two calls, the first
            // with the overlay flag set.
            player.m_5661_(Component.m_237110_("message.jerotesvillage.torch_of_firm_ice_block_count", needCount, count).m_130940_(ChatFormatting.DARK_AQUA), true);
            player.m_213846_(Component.m_237110_("message.jerotesvillage.torch_of_firm_ice_block_count", needCount, count).m_130940_(ChatFormatting.DARK_AQUA));
        }
        return count >= needCount;
    }

    /**
     * Draws the panel background with blending on and the shader color reset to white, then turns
     * blending off again.
     */
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(LOCATION, this.f_97735_, this.f_97736_, 0.0f, 0.0f, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        RenderSystem.disableBlend();
    }
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }
    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 closes the player's container and consumes the key; every other key goes to
        // the superclass.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }
    @Override
    public void m_181908_() {
        super.m_181908_();
    }
    @Override
    public void m_7856_() {
        super.m_7856_();
    }
}
