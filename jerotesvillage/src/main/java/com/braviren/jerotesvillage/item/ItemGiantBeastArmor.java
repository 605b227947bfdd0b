/*
 * Giant beast armor item that stores a protection value, an optional toughness and knockback
 * resistance, and a texture location. It reports them through the ItemBeastArmor getters and
 * builds its tooltip from them. The String constructors turn a texture name into a location under
 * the mod's giant_beast_armor texture folder, and the constructors without toughness and knockback
 * arguments leave both at zero.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.ItemBaseGiantBeastArmor;
import com.braviren.braviren.item.ItemBeastArmor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemGiantBeastArmor extends ItemBaseGiantBeastArmor implements ItemBeastArmor {
    private final int protection;
    private final double toughness;
    private final double knockback_resistance;
    private final ResourceLocation texture;


    /**
     * The name goes in as it is, between the folder path and ".png", so "iron" becomes
     * jerotesvillage:textures/entity/giant_beast_armor/iron.png.
     */
    public ItemGiantBeastArmor(int protection, String textureName, Properties properties) {
        this(protection, new ResourceLocation("jerotesvillage:textures/entity/giant_beast_armor/" + textureName + ".png"), properties);
    }

    public ItemGiantBeastArmor(int protection, double toughness, double knockback_resistance, String textureName, Properties properties) {
        this(protection, toughness, knockback_resistance, new ResourceLocation("jerotesvillage:textures/entity/giant_beast_armor/" + textureName + ".png"), properties);
    }

    /**
     * Toughness and knockback resistance start at zero here, which also keeps their tooltip lines
     * hidden.
     */
    public ItemGiantBeastArmor(int protection, ResourceLocation texture, Properties properties) {
        super(properties);
        this.protection = protection;
        this.toughness = 0.0D;
        this.knockback_resistance = 0.0D;
        this.texture = texture;
    }

    public ItemGiantBeastArmor(int protection, double toughness, double knockback_resistance, ResourceLocation texture, Properties properties) {
        super(properties);
        this.protection = protection;
        this.toughness = toughness;
        this.knockback_resistance = knockback_resistance;
        this.texture = texture;
    }


    public ResourceLocation getTexture(){
        return this.texture;
    }

    @Override
    public int getProtection(){
        return this.protection;
    }

    @Override
    public double getToughness(){
        return this.toughness;
    }

    @Override
    public double getKnockbackResistance(){
        return this.knockback_resistance;
    }


    /**
     * Lines are added in a fixed order: the shared description, then an indented dark green line
     * naming the giant monster, then one blue line for each non-zero stat.
     */
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add((Component.m_237115_("item.jerotesvillage.giant_beast_armor_base.desc")
                .m_130940_(ChatFormatting.GRAY)));
        tooltip.add((CommonComponents.m_264333_()
                .m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.jerotesvillage.giant_monster")))
                .m_130940_(ChatFormatting.DARK_GREEN));
        int i = this.protection;
        // Zero protection shows no armor line. The plus sign is fixed text joined to the number,
        // so a protection of 5 reads "+5 " followed by the translated armor name.
        if (i != 0) {
            tooltip.add((Component.m_237113_("+" + i + " ")
                    .m_130940_(ChatFormatting.BLUE)
                    .m_7220_(Component.m_237115_("attribute.name.generic.armor")
                            .m_130940_(ChatFormatting.BLUE))));
        }

        if (this.toughness != 0.0D) {
            // Doubles print with Java's default formatting, so a toughness of 2.0 reads "+2.0 "
            // and not "+2".
            tooltip.add((Component.m_237113_("+" + this.toughness + " ")
                    .m_130940_(ChatFormatting.BLUE)
                    .m_7220_(Component.m_237115_("attribute.name.generic.armor_toughness")
                            .m_130940_(ChatFormatting.BLUE))));
        }

        if (this.knockback_resistance != 0.0D) {
            tooltip.add((Component.m_237113_("+" + this.knockback_resistance + " ")
                    .m_130940_(ChatFormatting.BLUE)
                    .m_7220_(Component.m_237115_("attribute.name.generic.knockback_resistance")
                            .m_130940_(ChatFormatting.BLUE))));
        }


        // The parent's lines are added after the stat lines, so they sit at the bottom of this
        // item's tooltip.
        super.m_7373_(itemStack, level, tooltip, flag);
    }
}
