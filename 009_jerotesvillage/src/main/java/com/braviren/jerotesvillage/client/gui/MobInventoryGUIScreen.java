/*
 * Draws a container screen for the entity bound to the menu f_97732_. It shows the entity's model
 * and its name, with the owner in parentheses when there is one, followed by a scaled column of
 * attribute lines and a faction icon that shows a tooltip on hover. For an InventoryEntity whose
 * menu reports isCanUse, it also draws a side panel to the right of the main area with two yes/no
 * toggles and a grid of slot frames. Some values come straight from the entity; others come from
 * the menu, which reports attack damage, knockback and resistance as integers scaled by 100 or
 * 1000, plus a spell level and type names. Clicking a toggle only sends a packet carrying the
 * entity id; the icons then reflect whatever the entity's flags return on later frames.
 */
package com.braviren.jerotesvillage.client.gui;

import com.braviren.braviren.entity.InventoryEntity;
import com.braviren.braviren.util.Main;
import com.braviren.jerotesvillage.entity.Animal.HarmoniousSlimeEntity;
import com.braviren.jerotesvillage.entity.Animal.VirtualCaveCockroachEntity;
import com.braviren.jerotesvillage.entity.Animal.WonderlandLiCatEntity;
import com.braviren.jerotesvillage.entity.in.BabyEntity;
import com.braviren.jerotesvillage.init.BravirenVillageVillagerProfessions;
import com.braviren.jerotesvillage.network.MobInventoryInventoryPacket;
import com.braviren.jerotesvillage.network.MobInventoryMeleeOrRangePacket;
import com.braviren.jerotesvillage.network.PacketHandler;
import com.braviren.jerotesvillage.util.OtherEntityFactionFind;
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
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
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

/**
 * Screen whose main area is 176 wide; the optional side panel starts at x offset 176 from f_97735_
 * and is 86 by 166, so the two textures sit edge to edge.
 */
public class MobInventoryGUIScreen extends AbstractContainerScreen<MobInventoryGUIMenu> {
	private ImageButton list;
	// The two toggle buttons added by the last frame, which the next frame replaces.
	private ImageButton inventoryButton, meleeOrRangeButton;
	private static final HashMap<String, Object> guistate = MobInventoryGUIMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu at construction; they are not read again in this class.
	 */
	private final int x,y,z;
	private final Player player;

	public MobInventoryGUIScreen(MobInventoryGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.player = container.player;
		// 176 by 166 is also the size the background texture is stretched to in m_7286_, so
		// changing these resizes the drawn texture as well.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation TEXTURE = new ResourceLocation("jerotesvillage", "textures/gui/container/mob_inventory_gui.png");
	private static final ResourceLocation TEXTURE_INVENTORY = new ResourceLocation("jerotesvillage", "textures/gui/container/mob_inventory_gui_inventory.png");
	public static final ResourceLocation EMPTY_ARMOR_SLOT_HELMET = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_armor_slot_helmet.png");
	public static final ResourceLocation EMPTY_ARMOR_SLOT_CHESTPLATE = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_armor_slot_chestplate.png");
	public static final ResourceLocation EMPTY_ARMOR_SLOT_LEGGINGS = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_armor_slot_leggings.png");
	public static final ResourceLocation EMPTY_ARMOR_SLOT_BOOTS = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_armor_slot_boots.png");
	public static final ResourceLocation EMPTY_ARMOR_SLOT_SWORD = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_slot_sword.png");
	public static final ResourceLocation EMPTY_ARMOR_SLOT_SHIELD = new ResourceLocation("jerotesvillage", "textures/gui/sprites/item/empty_armor_slot_shield.png");
	public static final ResourceLocation YES = new ResourceLocation("jerotesvillage", "textures/gui/sprites/container/mob_inventory/yes.png");
	public static final ResourceLocation SLOT = new ResourceLocation("jerotesvillage", "textures/gui/sprites/container/mob_inventory/slot.png");
	public static final ResourceLocation NO = new ResourceLocation("jerotesvillage", "textures/gui/sprites/container/mob_inventory/no.png");
	public static final WidgetSprites IS_CAN_CHANGE_INVENTORY = new WidgetSprites(new ResourceLocation("jerotesvillage", "container/mob_inventory/yes"), new ResourceLocation("jerotesvillage", "container/mob_inventory/no"));

	private static final ResourceLocation IS_CAN_CHANGE_INVENTORYS = new ResourceLocation("textures/gui/recipe_button.png");

	Button button_menusss;

	/**
	 * Everything below the super call is drawn after it, in order: model, name, side-panel text
	 * and toggles, the attribute column, then the faction icon and its tooltip; m_280072_ runs
	 * last.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		m_280273_(guiGraphics, mouseX, mouseY, partialTicks);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

		if(f_97732_.boundEntity instanceof LivingEntity livingEntity){
			// The model box runs from offset (8,8) to (59,59), a 51-pixel square, with scale 17;
			// the mouse position is passed through to the call.
			InventoryScreen.m_274545_(guiGraphics, this.f_97735_ + 8, this.f_97736_ + 8, this.f_97735_ + 59, this.f_97736_ + 59, 17, 0.25F, mouseX, mouseY, livingEntity);

			Component name = livingEntity.m_7755_();
			// m_269323_ is called twice; the null check on the first call guards the second, so an
			// entity that reports no owner keeps its plain name. With an owner, the result reads
			// like "Cat(OwnerName)" with no space before the parenthesis.
			if(livingEntity instanceof  OwnableEntity ownable && ownable.m_269323_() != null){
				name = Component.m_237113_("").m_7220_(livingEntity.m_7755_()).m_130946_("(").m_7220_(ownable.m_269323_().m_7755_()).m_130946_(")");
			}
			// The color is packed as 0xRRGGBB: 2500134 is 0x262626, and it switches to 0x680303
			// when mob.m_5912_() is true.
			int nameColor = 2500134;
			if(livingEntity instanceof Mob mob && mob.m_5912_()){
				nameColor = 6816515;
			}
			// The name is centered in the box x+80..x+167, y+8..y+32, which lies to the right of
			// the model box.
			drawCenteredString(guiGraphics, this.f_96547_, name, this.f_97735_ + 72 + 8, this.f_97736_ + 8, this.f_97735_ + 72 + 95, this.f_97736_ + 36 - 4, nameColor);

			if(livingEntity instanceof InventoryEntity inventory){
				PoseStack poseStack = guiGraphics.m_280168_();
				poseStack.m_85836_();
				// Each coordinate below is divided by the scale so that, once the pose is scaled,
				// the text lands back at its unscaled screen position; for example, with f_97735_
				// = 100, (100+184)/0.75 = 378.67 truncates to 378, which scales back to 283.5.
				float scale = 0.75F;
				poseStack.m_85841_(scale, scale, scale);
				// The first row's label box is y+8..y+36 and the second's is y+28..y+56, matching
				// the two 20-pixel icon rows at y+8 and y+28.
				if(inventory.isCanChangeInventory()) {
					drawCenteredString(guiGraphics, this.f_96547_, Component.m_237115_("message.jerotesvillage.mob_inventory_inventory_yes"), (int) ((this.f_97735_ + 176 + 8) / scale), (int) ((this.f_97736_ + 8) / scale), (int) ((this.f_97735_ + 176 + 57) / scale), (int) ((this.f_97736_ + 36) / scale), 2500134);
				}
				else{
					drawCenteredString(guiGraphics, this.f_96547_, Component.m_237115_("message.jerotesvillage.mob_inventory_inventory_no"), (int) ((this.f_97735_ + 176 + 8) / scale), (int) ((this.f_97736_ + 8) / scale), (int) ((this.f_97735_ + 176 + 57) / scale), (int) ((this.f_97736_ + 36) / scale), 2500134);
				}

				if(inventory.isCanChangeMeleeOrRange()) {
					drawCenteredString(guiGraphics, this.f_96547_, Component.m_237115_("message.jerotesvillage.mob_inventory_melee_or_range_yes"), (int) ((this.f_97735_ + 176 + 8) / scale), (int) ((this.f_97736_ + 28) / scale), (int) ((this.f_97735_ + 176 + 57) / scale), (int) ((this.f_97736_ + 56) / scale), 2500134);
				}
				else{
					drawCenteredString(guiGraphics, this.f_96547_, Component.m_237115_("message.jerotesvillage.mob_inventory_melee_or_range_no"), (int) ((this.f_97735_ + 176 + 8) / scale), (int) ((this.f_97736_ + 28) / scale), (int) ((this.f_97735_ + 176 + 57) / scale), (int) ((this.f_97736_ + 56) / scale), 2500134);

				}
				// Popping here, before the icons are drawn, keeps the 20 by 20 icons at full size;
				// every push must be matched by this pop or the scale would leak into later
				// drawing.
				poseStack.m_85849_();

				// Icons and buttons appear only when the menu allows use, while the labels above
				// are drawn either way.
				if(f_97732_.isCanUse()){
					if(inventory.isCanChangeInventory()) {
						guiGraphics.m_280163_(YES, this.f_97735_ + 176 + 58, this.f_97736_ + 8, 0.0F, 0.0F, 20, 20, 20, 20);
					}
					else{
						guiGraphics.m_280163_(NO, this.f_97735_ + 176 + 58, this.f_97736_ + 8, 0.0F, 0.0F, 20, 20, 20, 20);
					}

					if(inventory.isCanChangeMeleeOrRange()) {
						guiGraphics.m_280163_(YES, this.f_97735_ + 176 + 58, this.f_97736_ + 28, 0.0F, 0.0F, 20, 20, 20, 20);
					}
					else{
						guiGraphics.m_280163_(NO, this.f_97735_ + 176 + 58, this.f_97736_ + 28, 0.0F, 0.0F, 20, 20, 20, 20);
					}
					// The field still holds the button created by the previous frame (null on the
					// first frame), and it is passed to m_169411_ before the new one is stored.
					this.m_169411_(this.inventoryButton);
					// The button sprites are placeholders; what the player sees is the YES/NO
					// texture drawn just above at the same position. The button is 18 high, over a
					// 20-high icon. On click, the packet sends only m_19879_ of the entity, and
					// the button changes no state on this screen.
					this.inventoryButton = this.m_142416_(new ImageButton(this.f_97735_ + 176 + 58, this.f_97736_ + 8, 20, 18, new WidgetSprites(new ResourceLocation("jerotesvillage", "container/null"), new ResourceLocation("jerotesvillage", "container/null")), button -> {
						button.m_264152_(this.f_97735_ + 176 + 58, this.f_97736_ + 8);
						if (livingEntity.m_9236_().f_46443_){
							PacketHandler.sendToServer(new MobInventoryInventoryPacket(livingEntity.m_19879_()));
						}
					}));
					this.m_169411_(this.meleeOrRangeButton);
					// Same pattern as the first toggle, for the second row at y+28, sending
					// MobInventoryMeleeOrRangePacket instead.
					this.meleeOrRangeButton = this.m_142416_(new ImageButton(this.f_97735_ + 176 + 58, this.f_97736_ + 28, 20, 18, new WidgetSprites(new ResourceLocation("jerotesvillage", "container/null"), new ResourceLocation("jerotesvillage", "container/null")), button -> {
						button.m_264152_(this.f_97735_ + 176 + 58, this.f_97736_ + 8);
						if (livingEntity.m_9236_().f_46443_){
							PacketHandler.sendToServer(new MobInventoryMeleeOrRangePacket(livingEntity.m_19879_()));
						}
					}));
				}
			}

			// The attribute column starts at (82,28). Each line advances textY by (int)(9*0.6) = 5
			// unscaled pixels, while the scaled font line is 5.4 pixels tall.
			int textX = f_97735_ + 82;
			int textY = f_97736_ + 28;
			Component text = Component.m_237113_("");

			PoseStack poseStack = guiGraphics.m_280168_();
			poseStack.m_85836_();
			float scale = 0.6F;
			poseStack.m_85841_(scale, scale, scale);

			// Each attribute line appears only if the entity has that attribute and its m_21133_
			// value is nonzero. The m_21172_ value is appended in parentheses only when it
			// differs: with m_21223_ = 15.0, m_21133_ = 20.0 and m_21172_ = 20.0, the health line
			// ends ": 15.0/20.0".
			if(livingEntity.m_21051_(Attributes.f_22276_) != null && livingEntity.m_21133_(Attributes.f_22276_) != 0){
				String add = "(" + livingEntity.m_21172_(Attributes.f_22276_) + ")";
				if(livingEntity.m_21172_(Attributes.f_22276_) == livingEntity.m_21133_(Attributes.f_22276_)){
					add = "";
				}
				text = Component.m_237115_("attribute.name.generic.max_health").m_130946_(": " + livingEntity.m_21223_() + "/" + livingEntity.m_21133_(Attributes.f_22276_) + add);
				guiGraphics.m_280614_(this.f_96547_, text, (int) ((textX) / scale), (int) ((textY) / scale), 2500134, false);
				textY += (int) (9 * scale);
			}

			// Armor, toughness, movement speed and flying speed follow the health pattern but show
			// only the m_21133_ value, without a current/maximum pair.
			if(livingEntity.m_21051_(Attributes.f_22284_) != null && livingEntity.m_21133_(Attributes.f_22284_) != 0){
				String add = "(" + livingEntity.m_21172_(Attributes.f_22284_) + ")";
				if(livingEntity.m_21172_(Attributes.f_22284_) == livingEntity.m_21133_(Attributes.f_22284_)){
					add = "";
				}
				text = Component.m_237115_("attribute.name.generic.armor").m_130946_(": " + livingEntity.m_21133_(Attributes.f_22284_) + add);
				guiGraphics.m_280614_(this.f_96547_, text, (int) ((textX) / scale), (int) ((textY) / scale), 2500134, false);
				textY += (int) (9 * scale);
			}

			if(livingEntity.m_21051_(Attributes.f_22285_) != null && livingEntity.m_21133_(Attributes.f_22285_) != 0){
				String add = "(" + livingEntity.m_21172_(Attributes.f_22285_) + ")";
				if(livingEntity.m_21172_(Attributes.f_22285_) == livingEntity.m_21133_(Attributes.f_22285_)){
					add = "";
				}
				text = Component.m_237115_("attribute.name.generic.armor_toughness").m_130946_(": " + livingEntity.m_21133_(Attributes.f_22285_) + add);
				guiGraphics.m_280614_(this.f_96547_, text, (int) ((textX) / scale), (int) ((textY) / scale), 2500134, false);
				textY += (int) (9 * scale);
			}

			if(livingEntity.m_21051_(Attributes.f_22279_) != null && livingEntity.m_21133_(Attributes.f_22279_) != 0){
				String add = "(" + livingEntity.m_21172_(Attributes.f_22279_) + ")";
				if(livingEntity.m_21172_(Attributes.f_22279_) == livingEntity.m_21133_(Attributes.f_22279_)){
					add = "";
				}
				text = Component.m_237115_("attribute.name.generic.movement_speed").m_130946_(": " + livingEntity.m_21133_(Attributes.f_22279_) + add);
				guiGraphics.m_280614_(this.f_96547_, text, (int) ((textX) / scale), (int) ((textY) / scale), 2500134, false);
				textY += (int) (9 * scale);
			}

			if(livingEntity.m_21051_(Attributes.f_22280_) != null && livingEntity.m_21133_(Attributes.f_22280_) != 0){
				String add = "(" + livingEntity.m_21172_(Attributes.f_22280_) + ")";
				if(livingEntity.m_21172_(Attributes.f_22280_) == livingEntity.m_21133_(Attributes.f_22280_)){
					add = "";
				}
				text = Component.m_237115_("attribute.name.generic.flying_speed").m_130946_(": " + livingEntity.m_21133_(Attributes.f_22280_) + add);
				guiGraphics.m_280614_(this.f_96547_, text, (int) ((textX) / scale), (int) ((textY) / scale), 2500134, false);
				textY += (int) (9 * scale);
			}

			// A nonzero spell level from the menu wins. Otherwise, a VILLAGER_MAGICIAN with
			// m_35576_ above 0 shows a level derived from it: 1 gives 1, 2 or 3 give 2, and 4 or
			// more give 3; for example, 3 passes only the first check and shows level 2.
			double spellLevel = f_97732_.getSpellLevel();
			if (spellLevel != 0){
				text = Component.m_237115_("message.jerotesvillage.spell_level").m_130946_(": " + spellLevel);
				guiGraphics.m_280614_(this.f_96547_, text, (int) ((textX) / scale), (int) ((textY) / scale), 2500134, false);
				textY += (int) (9 * scale);
			}
			else if(livingEntity instanceof VillagerDataHolder villagerDataHolder){
				if(villagerDataHolder.m_7141_().m_35571_() == BravirenVillageVillagerProfessions.VILLAGER_MAGICIAN.get() && villagerDataHolder.m_7141_().m_35576_() > 0){
					int level = 1;
					if(villagerDataHolder.m_7141_().m_35576_() >= 2) level = 2;
					if(villagerDataHolder.m_7141_().m_35576_() >= 4) level = 3;
					text = Component.m_237115_("message.jerotesvillage.spell_level").m_130946_(": " + level);
					guiGraphics.m_280614_(this.f_96547_, text, (int) ((textX) / scale), (int) ((textY) / scale), 2500134, false);
					textY += (int) (9 * scale);
				}
			}

			// The menu supplies damage multiplied by 100, so 350 is shown as 3.5. The line
			// requires the attribute to exist on the entity, but the value itself comes from the
			// menu, not the entity.
			double AttackDamage = f_97732_.getAttackDamage() / 100D;
			double AttackDamageBase = f_97732_.getBaseAttackDamage() / 100D;
			if(livingEntity.m_21051_(Attributes.f_22281_) != null && AttackDamage != 0){
				String add = "(" + AttackDamageBase + ")";
				if(AttackDamageBase == AttackDamage){
					add = "";
				}
				text = Component.m_237115_("attribute.name.generic.attack_damage").m_130946_(": " + AttackDamage + add);
				guiGraphics.m_280614_(this.f_96547_, text, (int) ((textX) / scale), (int) ((textY) / scale), 2500134, false);
				textY += (int) (9 * scale);
			}

			// Knockback and resistance use a factor of 1000, so a menu value of 500 is shown as
			// 0.5.
			double AttackKnockback = f_97732_.getAttackKnockback() / 1000D;
			double AttackKnockbackBase = f_97732_.getBaseAttackKnockback() / 1000D;
			if(livingEntity.m_21051_(Attributes.f_22282_) != null && AttackKnockback != 0){
				String add = "(" + AttackKnockbackBase + ")";
				if(AttackKnockbackBase == AttackKnockback){
					add = "";
				}
				text = Component.m_237115_("attribute.name.generic.attack_knockback").m_130946_(": " + AttackKnockback + add);
				guiGraphics.m_280614_(this.f_96547_, text, (int) ((textX) / scale), (int) ((textY) / scale), 2500134, false);
				textY += (int) (9 * scale);
			}

			double KnockbackResistance = f_97732_.getKnockbackResistance() / 1000D;
			double KnockbackResistanceBase = f_97732_.getBaseKnockbackResistance() / 1000D;
			if(livingEntity.m_21051_(Attributes.f_22278_) != null && KnockbackResistance != 0){
				String add = "(" + KnockbackResistanceBase + ")";
				if(KnockbackResistanceBase == KnockbackResistance){
					add = "";
				}
				text = Component.m_237115_("attribute.name.generic.knockback_resistance").m_130946_(": " + KnockbackResistance + add);
				guiGraphics.m_280614_(this.f_96547_, text, (int) ((textX) / scale), (int) ((textY) / scale), 2500134, false);
				textY += (int) (9 * scale);
			}
			// Pops the 0.6 scale so the faction icon and tooltip below are drawn at full size.
			poseStack.m_85849_();

			// buff names the faction texture and translation key, modid its namespace, and size
			// the size translation key; each may be overridden below.
			String buff = "empty";
			String modid = "jerotesvillage";
			String size = "size_medium";

			// The faction from OtherEntityFactionFind is replaced only when the menu supplies a
			// non-empty type name. In that case, modid becomes the namespace of the entity type's
			// registry key, and requireNonNull throws if the type has no key.
			buff = OtherEntityFactionFind.getCarvedFindFaction(livingEntity);

			if(!f_97732_.getMobTypeName().isEmpty()){
				buff = f_97732_.getMobTypeName();
			}
			if(!f_97732_.getMobTypeName().isEmpty()){
				modid = Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.getKey(livingEntity.m_6095_())).m_135827_();
			}
			// Applied independently of the type-name check, so a menu mod id overrides modid even
			// when the faction came from OtherEntityFactionFind.
			if(!f_97732_.getMobTypeNameModId().isEmpty()){
				modid = f_97732_.getMobTypeNameModId();
			}

			// The checks run in order and the first match wins; if none match, size keeps its
			// default "size_medium".
			if(Main.mobSizeSmall(livingEntity)){
				size = "size_small";
			}
			else if(Main.mobSizeMedium(livingEntity)){
				size = "size_medium";
			}
			else if(Main.mobSizeLarge(livingEntity)){
				size = "size_large";
			}
			else if(Main.mobSizeGiant(livingEntity)){
				size = "size_giant";
			}

			// The texture path is modid:textures/gui/sprites/faction/<buff>.png, so each faction
			// name needs a matching file under that namespace.
			ResourceLocation faction = new ResourceLocation(modid, "textures/gui/sprites/faction/" + buff + ".png");
			if(!buff.isEmpty()){
				guiGraphics.m_280163_(faction, this.f_97735_ + 44, this.f_97736_ + 62, 0.0F, 0.0F, 16, 16, 16, 16);

				// The hover area starts one pixel up and left of the 16-pixel icon, and both ends
				// are inclusive, so it spans 19 pixels: with f_97735_ = 100, mouseX 143 through
				// 161 counts.
				textX = this.f_97735_ + 43;
				textY = this.f_97736_ + 61;
				int sizes = 18;
				if (mouseX >= textX && mouseX <= textX + sizes) {
					if (mouseY >= textY && mouseY <= textY + sizes) {
						List<Component> toolTip =  new ArrayList<>();
						// The first line uses the key message.<modid>.<buff> in gold, followed by
						// size, width and height lines in blue.
						toolTip.add((Component.m_237115_("message." + modid + "." + buff)).m_130940_(ChatFormatting.GOLD));
						toolTip.add(Component.m_237115_("message.jerotesvillage." + size).m_130940_(ChatFormatting.BLUE));
						toolTip.add(Component.m_237110_("message.jerotesvillage.width", Main.mobWidth(livingEntity)).m_130940_(ChatFormatting.BLUE));
						toolTip.add(Component.m_237110_("message.jerotesvillage.height", Main.mobHeight(livingEntity)).m_130940_(ChatFormatting.BLUE));
						// These instanceof checks are independent, so an entity matching several
						// types gets one aqua line for each.
						if (livingEntity instanceof WonderlandLiCatEntity wonderlandLiCatEntity){
							toolTip.add(Component.m_237110_("message.jerotesvillage.mob_wild", wonderlandLiCatEntity.getCatWild()).m_130940_(ChatFormatting.AQUA));
						}
						if (livingEntity instanceof Llama llama){
							toolTip.add(Component.m_237110_("message.jerotesvillage.mob_strength", llama.m_30823_()).m_130940_(ChatFormatting.AQUA));
						}
						if (livingEntity instanceof BabyEntity babyEntity){
							if(babyEntity.isBaby()){
								toolTip.add(Component.m_237115_("message.jerotesvillage.mob_is_baby").m_130940_(ChatFormatting.AQUA));
							}
							else if(!babyEntity.isBaby()){
								toolTip.add(Component.m_237115_("message.jerotesvillage.mob_not_baby").m_130940_(ChatFormatting.AQUA));
							}
						}
						if (livingEntity instanceof Slime slime){
							toolTip.add(Component.m_237110_("message.jerotesvillage.mob_size", slime.m_33632_()).m_130940_(ChatFormatting.AQUA));
						}
						if (livingEntity instanceof HarmoniousSlimeEntity slime){
							toolTip.add(Component.m_237110_("message.jerotesvillage.mob_size", slime.getSize()).m_130940_(ChatFormatting.AQUA));
						}
						if (livingEntity instanceof VirtualCaveCockroachEntity caveCockroach){
							toolTip.add(Component.m_237110_("message.jerotesvillage.mob_size", caveCockroach.getSize()).m_130940_(ChatFormatting.AQUA));
						}

						guiGraphics.m_280677_(this.f_96547_, toolTip, Optional.empty(), mouseX, mouseY);
					}
				}
			}
		}
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Centers text inside the box (x1,y1)-(x2,y2) using integer division. For example, x1 = 80, x2
	 * = 167 and a width of 40 give 80 + 43 - 20 = 103. Half the height of 9 is subtracted twice (4
	 * + 4), so for the box 8..32 the text starts at y = 8 + 12 - 8 = 12.
	 */
	private void drawCenteredString(GuiGraphics guiGraphics, Font fontRenderer, Component text, int x1, int y1, int x2, int y2, int colorCode) {
		int textWidth = fontRenderer .m_92852_(text);
		int textHeight = 9;
		int x = x1 + ((x2 - x1) / 2) - (textWidth / 2);
		int y = y1 + ((y2 - y1) / 2) - (textHeight / 2) - textHeight / 2;
		guiGraphics.m_280614_(fontRenderer, text, x, y, colorCode, false);
	}

	/**
	 * Empty body; all of this screen's text is drawn in m_88315_.
	 */
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

	}

	/**
	 * Resetting the shader color to opaque white draws the textures untinted; blending is on for
	 * these draws and turned off again at the end.
	 */
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(TEXTURE, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		// The side panel needs both types and the menu's isCanUse; the later pattern match only
		// binds the variable.
		if(this.f_97732_.boundEntity instanceof  LivingEntity && this.f_97732_.boundEntity instanceof InventoryEntity){
			if(f_97732_.isCanUse()){
				guiGraphics.m_280163_(TEXTURE_INVENTORY, this.f_97735_ + 176, this.f_97736_, 0.0F, 0.0F, 86, 166, 86, 166);

				if(f_97732_.boundEntity instanceof InventoryEntity inventory){
					// one slot texture per inventory slot, four per row
					for(int j = 0; j < inventory.inventoryCount() / 4; ++j) {
						for(int k = 0; k < 4; ++k) {
							guiGraphics.m_280163_(SLOT, this.f_97735_ + 176 + 7 + k * 18, this.f_97736_ + 49 + j * 18, 0.0F, 0.0F, 18, 18, 18, 18);
						}
					}
				}
			}
		}

		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is consumed here and returns true, so the super handler never sees it; all
	 * other keys go to super. Neither this method, m_181908_ nor m_7856_ adds widgets, so the
	 * toggle buttons exist only through m_88315_.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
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
