/*
 * Draws the client screen for a mob's inventory menu: a background texture, a preview of the bound
 * entity fed with mouse offsets, its name with any owner, a column of shrunken stat rows, and a
 * faction icon with a hover tooltip. The constructor copies the menu's world, position and player
 * and sets f_97726_ and f_97727_ to 176 and 166. Each frame the entity comes from the menu field
 * f_97732_, and several values come from menu getters (spell level, attack damage, knockback,
 * faction name and namespace). The background method draws the texture with blending turned on
 * only for that one draw.
 */
package com.braviren.jerotesvillage.client.gui;

import com.braviren.jerotesvillage.entity.Animal.HarmoniousSlimeEntity;
import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;
import com.braviren.jerotesvillage.entity.Animal.WonderlandLiCatEntity;
import com.braviren.jerotesvillage.entity.in.BabyEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.init.BravirenVillageVillagerProfessions;
import com.braviren.jerotesvillage.world.inventory.MobInventoryGUIMenu;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class MobInventoryGUIScreen extends AbstractContainerScreen<MobInventoryGUIMenu> {
    /**
     * Holds the same map object as the menu's static guistate, so both classes see every change to
     * it.
     */
    private final static HashMap<String, Object> guistate = MobInventoryGUIMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player player;
    /**
     * These empty-slot icon locations are public static, so other code can reach them without an
     * instance of this screen.
     */
    public static final ResourceLocation EMPTY_ARMOR_SLOT_HELMET = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_armor_slot_helmet.png");
    public static final ResourceLocation EMPTY_ARMOR_SLOT_CHESTPLATE = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_armor_slot_chestplate.png");
    public static final ResourceLocation EMPTY_ARMOR_SLOT_LEGGINGS = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_armor_slot_leggings.png");
    public static final ResourceLocation EMPTY_ARMOR_SLOT_BOOTS = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_armor_slot_boots.png");
    public static final ResourceLocation EMPTY_ARMOR_SLOT_SWORD = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_slot_sword.png");
    public static final ResourceLocation EMPTY_ARMOR_SLOT_SHIELD = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_armor_slot_shield.png");

    public MobInventoryGUIScreen(MobInventoryGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.player = container.player;
        // These two sizes are reused by the background draw as both the source region and the
        // texture size, so the texture is drawn at 1:1 across the whole panel.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }
    private static final ResourceLocation texture = new ResourceLocation("jerotesvillage","textures/gui/container/mob_inventory_gui.png");
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Called before super so its output comes first and the container contents are drawn over
        // it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // When the menu has no bound LivingEntity, none of the preview, name, stats or faction
        // icon is drawn; only the base screen and the final m_280072_ call run.
        if (this.f_97732_.boundEntity instanceof LivingEntity livingEntity) {
            // The two offsets are the icon anchor minus the mouse position; the vertical anchor
            // works out to +75-50-9, which is 16 below the panel top, while the model itself sits
            // 54 below it.
            InventoryScreen.m_274545_(guiGraphics, (this.f_96543_ - this.f_97726_) / 2 + 33,(this.f_96544_ - this.f_97727_) / 2 + 54,
                    17, (float) ((this.f_96543_ - this.f_97726_) / 2 + 33) - mouseX, (float) (((this.f_96544_ - this.f_97727_) / 2 + 75) - 50 - 9) - mouseY, livingEntity);
            Component name = livingEntity.m_7755_();
            if (livingEntity instanceof OwnableEntity owner) {
                if (owner.m_269323_() != null) {
                    // Produces "Name(OwnerName)"; with no owner, or for mobs that cannot be owned,
                    // the plain name from m_7755_ is kept.
                    name = Component.m_237113_("").m_7220_(livingEntity.m_7755_()).m_130946_("(").m_7220_(owner.m_269323_().m_7755_()).m_130946_(")");
                }
            }
            int i_colorEntityName = 2500134;
            if (livingEntity instanceof Mob mob) {
                // When m_5912_ returns true the name switches to the second colour; every other
                // entity, Mob or not, keeps the default colour.
                if (mob.m_5912_()) {
                    i_colorEntityName = 6816515;
                }
            }
            // The name is centred in the box from 80 to 167 across and 8 to 32 down, measured from
            // the panel corner.
            drawCenteredString(guiGraphics, f_96547_, name, f_97735_ + 80, f_97736_ + 8, f_97735_ + 167, f_97736_ + 32, i_colorEntityName);
            // Every stat row starts 82 from the panel's left edge; i is the row's offset from the
            // top and grows after each row that is drawn.
            int i_Add = 82;
            int i = 28;
            Component component = Component.m_237113_("");
            PoseStack poseStack = guiGraphics.m_280168_();
            poseStack.m_85836_();
            float scale = 0.6f;
            // Everything up to the pop below is drawn at 60% size, so each position is divided by
            // scale first. For example, with f_97735_ at 100 the x is (int)(182/0.6)=303, and
            // after scaling it lands near 181.8, which is the intended 182.
            poseStack.m_85841_(scale, scale, scale);
            // A row is skipped when the entity lacks the attribute or its value is zero, so the
            // rows pack together with no gaps.
            if (livingEntity.m_21051_(Attributes.f_22276_) != null && livingEntity.m_21133_(Attributes.f_22276_) != 0) {
                // The m_21172_ value appears in parentheses only when it differs from the m_21133_
                // value. If they are equal, the suffix is cleared and just the current value
                // shows.
                String s = "("+livingEntity.m_21172_(Attributes.f_22276_) + ")";
                if (livingEntity.m_21172_(Attributes.f_22276_) == livingEntity.m_21133_(Attributes.f_22276_)) {
                    s = "";
                }
                // Shows m_21223_() over the m_21133_ total, e.g. "Max Health: 14.0/20.0", followed
                // by the bracketed m_21172_ value when it differs.
                component = Component.m_237115_("attribute.name.generic.max_health").m_130946_(": " + livingEntity.m_21223_() + "/" +livingEntity.m_21133_(Attributes.f_22276_) + s);
                guiGraphics.m_280614_(f_96547_, component, (int) ((f_97735_ + i_Add) / scale), (int) ((f_97736_ + i) / scale), 2500134, false);
                // Advances by the font line height times 0.6, truncated; a line height of 9 gives
                // a step of 5 unscaled pixels.
                i += (int) (f_96547_.f_92710_ * scale);
            }
            if (livingEntity.m_21051_(Attributes.f_22284_) != null && livingEntity.m_21133_(Attributes.f_22284_) != 0) {
                String s = "("+livingEntity.m_21172_(Attributes.f_22284_) + ")";
                if (livingEntity.m_21172_(Attributes.f_22284_) == livingEntity.m_21133_(Attributes.f_22284_)) {
                    s = "";
                }
                component = Component.m_237115_("attribute.name.generic.armor").m_130946_(": " + livingEntity.m_21133_(Attributes.f_22284_) + s);
                guiGraphics.m_280614_(f_96547_, component, (int) ((f_97735_ + i_Add) / scale), (int) ((f_97736_ + i) / scale), 2500134, false);
                i += (int) (f_96547_.f_92710_ * scale);
            }
            if (livingEntity.m_21051_(Attributes.f_22285_) != null && livingEntity.m_21133_(Attributes.f_22285_) != 0) {
                String s = "("+livingEntity.m_21172_(Attributes.f_22285_) + ")";
                if (livingEntity.m_21172_(Attributes.f_22285_) == livingEntity.m_21133_(Attributes.f_22285_)) {
                    s = "";
                }
                component = Component.m_237115_("attribute.name.generic.armor_toughness").m_130946_(": " + livingEntity.m_21133_(Attributes.f_22285_) + s);
                guiGraphics.m_280614_(f_96547_, component, (int) ((f_97735_ + i_Add) / scale), (int) ((f_97736_ + i) / scale), 2500134, false);
                i += (int) (f_96547_.f_92710_ * scale);
            }
            if (livingEntity.m_21051_(Attributes.f_22279_) != null && livingEntity.m_21133_(Attributes.f_22279_) != 0) {
                String s = "("+livingEntity.m_21172_(Attributes.f_22279_) + ")";
                if (livingEntity.m_21172_(Attributes.f_22279_) == livingEntity.m_21133_(Attributes.f_22279_)) {
                    s = "";
                }
                component = Component.m_237115_("attribute.name.generic.movement_speed").m_130946_(": " + livingEntity.m_21133_(Attributes.f_22279_) + s);
                guiGraphics.m_280614_(f_96547_, component, (int) ((f_97735_ + i_Add) / scale), (int) ((f_97736_ + i) / scale), 2500134, false);
                i += (int) (f_96547_.f_92710_ * scale);
            }
            if (livingEntity.m_21051_(Attributes.f_22280_) != null && livingEntity.m_21133_(Attributes.f_22280_) != 0) {
                String s = "("+livingEntity.m_21172_(Attributes.f_22280_) + ")";
                if (livingEntity.m_21172_(Attributes.f_22280_) == livingEntity.m_21133_(Attributes.f_22280_)) {
                    s = "";
                }
                component = Component.m_237115_("attribute.name.generic.flying_speed").m_130946_(": " + livingEntity.m_21133_(Attributes.f_22280_) + s);
                guiGraphics.m_280614_(f_96547_, component, (int) ((f_97735_ + i_Add) / scale), (int) ((f_97736_ + i) / scale), 2500134, false);
                i += (int) (f_96547_.f_92710_ * scale);
            }
            // A nonzero spell level from the menu wins. The villager-based level below is shown
            // only when the menu reports zero.
            double i_spell_level = this.f_97732_.getSpellLevel();
            if (i_spell_level != 0) {
                component = Component.m_237115_("message.jerotesvillage."+"spell_level").m_130946_(": " + i_spell_level);
                guiGraphics.m_280614_(f_96547_, component, (int) ((f_97735_ + i_Add) / scale), (int) ((f_97736_ + i) / scale), 2500134, false);
                i += (int) (f_96547_.f_92710_ * scale);
            } else if (livingEntity instanceof VillagerDataHolder villagerDataHolder) {
                if (villagerDataHolder.m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_MAGICIAN.get()) {
                    // Maps the m_35576_ value to a spell level: 1 gives 1, 2 or 3 give 2, and 4 or
                    // more give 3. A value of 0 or less shows no row at all.
                    if (villagerDataHolder.m_7141_().m_35576_() > 0) {
                        // Magician spell level derived from villager level
                        int i_magician_spell_level = 1;
                        if (villagerDataHolder.m_7141_().m_35576_() >= 2) {
                            i_magician_spell_level = 2;
                        }
                        if (villagerDataHolder.m_7141_().m_35576_() >= 4) {
                            i_magician_spell_level = 3;
                        }
                        component = Component.m_237115_("message.jerotesvillage."+"spell_level").m_130946_(": " + i_magician_spell_level);
                        guiGraphics.m_280614_(f_96547_, component, (int) ((f_97735_ + i_Add) / scale), (int) ((f_97736_ + i) / scale), 2500134, false);
                        i += (int) (f_96547_.f_92710_ * scale);
                    }
                }
            }
            // The menu sends attack damage as a whole number scaled by 100, so 350 shows as 3.5.
            // The entity's attribute only decides whether the row appears; it does not supply the
            // number.
            double i_attack_damage = this.f_97732_.getAttackDamage() / 100.0;
            double i_attack_damage_base = this.f_97732_.getBaseAttackDamage() / 100.0;
            if (livingEntity.m_21051_(Attributes.f_22281_) != null && i_attack_damage != 0) {
                String s = "("+i_attack_damage_base + ")";
                if (i_attack_damage_base == i_attack_damage) {
                    s = "";
                }
                component = Component.m_237115_("attribute.name.generic.attack_damage").m_130946_(": " + i_attack_damage + s);
                guiGraphics.m_280614_(f_96547_, component, (int) ((f_97735_ + i_Add) / scale), (int) ((f_97736_ + i) / scale), 2500134, false);
                i += (int) (f_96547_.f_92710_ * scale);
            }
            // Knockback and knockback resistance use a scale of 1000, so a menu value of 500 shows
            // as 0.5. As with damage, a current value of zero hides the row.
            double i_attack_knockback = this.f_97732_.getAttackKnockback() / 1000.0;
            double i_attack_knockback_base = this.f_97732_.getBaseAttackKnockback() / 1000.0;
            if (livingEntity.m_21051_(Attributes.f_22282_) != null && i_attack_knockback != 0) {
                String s = "("+i_attack_knockback_base + ")";
                if (i_attack_knockback_base == i_attack_knockback) {
                    s = "";
                }
                component = Component.m_237115_("attribute.name.generic.attack_knockback").m_130946_(": " + i_attack_knockback + s);
                guiGraphics.m_280614_(f_96547_, component, (int) ((f_97735_ + i_Add) / scale), (int) ((f_97736_ + i) / scale), 2500134, false);
                i += (int) (f_96547_.f_92710_ * scale);
            }
            double i_knockback_resistance = this.f_97732_.getKnockbackResistance() / 1000.0;
            double i_knockback_resistance_base = this.f_97732_.getBaseKnockbackResistance() / 1000.0;
            if (livingEntity.m_21051_(Attributes.f_22278_) != null && i_knockback_resistance != 0) {
                String s = "("+i_knockback_resistance_base + ")";
                if (i_knockback_resistance_base == i_knockback_resistance) {
                    s = "";
                }
                component = Component.m_237115_("attribute.name.generic.knockback_resistance").m_130946_(": " + i_knockback_resistance + s);
                guiGraphics.m_280614_(f_96547_, component, (int) ((f_97735_ + i_Add) / scale), (int) ((f_97736_ + i) / scale), 2500134, false);
                i += (int) (f_96547_.f_92710_ * scale);
            }
            // Restores the pose pushed before the stat rows, so the faction icon and tooltip below
            // are drawn at full size.
            poseStack.m_85849_();
            String i_faction = BravirenVillageEntity.getFaction(livingEntity);
            // A nonempty mob type name from the menu replaces the faction that getFaction returns
            // for the entity.
            if (!this.f_97732_.getMobTypeName().isEmpty()) {
                i_faction = this.f_97732_.getMobTypeName();
            }
            // The namespace defaults to this mod's. A menu-supplied type name switches it to the
            // namespace of the entity type's registry key, and requireNonNull throws if that type
            // has no key. A nonempty menu mod id overrides both.
            String i_faction_modify = "jerotesvillage";
            if (!this.f_97732_.getMobTypeName().isEmpty()) {
                i_faction_modify = Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.getKey(livingEntity.m_6095_())).m_135827_();
            }
            if (!this.f_97732_.getMobTypeNameModId().isEmpty()) {
                i_faction_modify = this.f_97732_.getMobTypeNameModId();
            }
            // The tests run in order and the first match wins; if none match, the label stays
            // size_medium.
            String sizeText  = "size_medium";
            if (BravirenVillageEntity.mobSizeSmall(livingEntity)) {
                sizeText = "size_small";
            } else if (BravirenVillageEntity.mobSizeMedium(livingEntity)) {
                sizeText = "size_medium";
            } else if (BravirenVillageEntity.mobSizeLarge(livingEntity)) {
                sizeText = "size_large";
            } else if (BravirenVillageEntity.mobSizeGiant(livingEntity)) {
                sizeText = "size_giant";
            }
            // The icon path is "<namespace>:textures/gui/sprites/faction/<faction>.png", and the
            // same pair forms the tooltip key "message.<namespace>.<faction>".
            ResourceLocation renderLocation = new ResourceLocation(i_faction_modify, "textures/gui/sprites/faction/"+i_faction+".png");
            if (!i_faction.isEmpty()) {
                // The 16 by 16 icon is drawn 44 across and 62 down from the panel corner.
                guiGraphics.m_280163_(renderLocation, this.f_97735_ + 44, this.f_97736_ + 62, 0, 0, 16, 16, 16, 16);
                int x = this.f_97735_ + 43;
                int y = this.f_97736_ + 61;
                int width = 18;
                int height = 18;
                // The hover box starts one pixel up and left of the icon, and its bounds are
                // inclusive, so it covers 19 pixels each way. With f_97735_ at 100, any mouseX
                // from 143 to 161 counts.
                if (mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height) {
                    List<Component> tooltip = new ArrayList<>();
                    tooltip.add(Component.m_237115_("message." + i_faction_modify + "." + i_faction).m_130940_(ChatFormatting.GOLD));
                    tooltip.add(Component.m_237115_("message.jerotesvillage." + sizeText).m_130940_(ChatFormatting.BLUE));
                    tooltip.add(Component.m_237110_("message.jerotesvillage."+"width", BravirenVillageEntity.mobWidth(livingEntity)).m_130940_(ChatFormatting.BLUE));
                    tooltip.add(Component.m_237110_("message.jerotesvillage."+"height", BravirenVillageEntity.mobHeight(livingEntity)).m_130940_(ChatFormatting.BLUE));
                    // Extra tooltip lines are added for each type check that matches, so an entity
                    // of more than one listed type gets one line per match.
                    if (livingEntity instanceof WonderlandLiCatEntity wonderlandLiCatEntity) {
                        tooltip.add(Component.m_237110_("message.jerotesvillage." + "mob_wild", wonderlandLiCatEntity.getCatWild()).m_130940_(ChatFormatting.AQUA));
                    }
                    if (livingEntity instanceof Llama llama) {
                        tooltip.add(Component.m_237110_("message.jerotesvillage." + "mob_strength", llama.m_30823_()).m_130940_(ChatFormatting.AQUA));
                    }
                    if (livingEntity instanceof BabyEntity babyEntity) {
                        if (babyEntity.isBaby()) {
                            tooltip.add(Component.m_237115_("message.jerotesvillage." + "mob_is_baby").m_130940_(ChatFormatting.AQUA));
                        } else if (!babyEntity.isBaby()) {
                            tooltip.add(Component.m_237115_("message.jerotesvillage." + "mob_not_baby").m_130940_(ChatFormatting.AQUA));
                        }
                    }
                    if (livingEntity instanceof Slime slime) {
                        tooltip.add(Component.m_237110_("message.jerotesvillage." + "mob_size", slime.m_33632_()).m_130940_(ChatFormatting.AQUA));
                    }
                    if (livingEntity instanceof HarmoniousSlimeEntity harmoniousSlimeEntity) {
                        tooltip.add(Component.m_237110_("message.jerotesvillage." + "mob_size", harmoniousSlimeEntity.getSize()).m_130940_(ChatFormatting.AQUA));
                    }
                    if (livingEntity instanceof VirtualCaveCockroachEntity virtualCaveCockroachEntity) {
                        tooltip.add(Component.m_237110_("message.jerotesvillage." + "mob_size", virtualCaveCockroachEntity.getSize()).m_130940_(ChatFormatting.AQUA));
                    }
                    // The tooltip is drawn with the stat pose already popped, so it uses full-size
                    // text at the raw mouse position.
                    guiGraphics.m_280677_(this.f_96547_, tooltip, Optional.empty(), mouseX, mouseY);
                }
            }
        }
        // Runs last, after the whole entity block, and runs even when no entity is bound.
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }
    /**
     * Centres the text within the box from (x1, y1) to (x2, y2), with integer division at each
     * step.
     */
    private void drawCenteredString(GuiGraphics guiGraphics, Font font, Component text, int x1, int y1, int x2, int y2, int color) {
        int textWidth = font.m_92852_(text);
        int textHeight = font.f_92710_;
        // For the name box, (167-80)/2=43, so the text's middle lands 123 from the panel's left
        // edge.
        int centerX = x1 + (x2 - x1) / 2 - textWidth / 2;
        // Half the font height is subtracted twice, so a 9-pixel font (4 each time) puts the name
        // at 8+12-8, which is 12 below the panel top.
        int centerY = y1 + (y2 - y1) / 2 - textHeight / 2 - textHeight / 2;
        guiGraphics.m_280614_(font, text, centerX, centerY, color,false);
    }
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        // Resets the shader colour to opaque white, so tinting left over from earlier draws does
        // not colour the texture.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        // Blending is switched off again so that the blend state set up for this texture does not
        // carry into later draws.
        RenderSystem.disableBlend();
    }
    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Only key 256 is handled here: it calls m_6915_ on f_96541_.f_91074_ and returns true, so
        // super never sees that key. Any other key goes to super.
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
    protected void m_280003_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {

    }
    @Override
    public void m_7856_() {
        super.m_7856_();
    }
}
