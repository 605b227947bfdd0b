/*
 * Dyeable horse armor that also implements ItemBeastArmor, adding toughness and knockback
 * resistance values beside protection. The name-based constructors build the texture location
 * under jerotesvillage:textures/entity/war_beast_armor/ and delegate to the ResourceLocation ones.
 * Those store each value in a field, and the getters and the tooltip read those fields.
 */
package com.braviren.jerotesvillage.item;

import com.braviren.braviren.item.ItemBeastArmor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeableHorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemWarBeastArmorDyeable extends DyeableHorseArmorItem implements ItemBeastArmor {
    private final int protection;
    private final double toughness;
    private final double knockback_resistance;
    private final ResourceLocation texture;


    public ItemWarBeastArmorDyeable(int protection, String name, Item.Properties properties) {
        // A name of "iron" resolves to jerotesvillage:textures/entity/war_beast_armor/iron.png;
        // the name goes in unchanged, so it must already be a valid path segment.
        this(protection, new ResourceLocation("jerotesvillage:textures/entity/war_beast_armor/" + name + ".png"), properties);
    }

    public ItemWarBeastArmorDyeable(int protection, double toughness, double knockback_resistance, String name, Item.Properties properties) {
        this(protection, toughness, knockback_resistance, new ResourceLocation("jerotesvillage:textures/entity/war_beast_armor/" + name + ".png"), properties);
    }

    public ItemWarBeastArmorDyeable(int protection, ResourceLocation texture, Item.Properties properties) {
        // Protection and texture also go to the DyeableHorseArmorItem constructor; this class
        // keeps its own copies, which the overrides below return.
        super(protection, texture, properties);
        this.protection = protection;
        // The three-argument forms fix toughness and knockback resistance at 0, so the tooltip
        // leaves both lines out.
        this.toughness = 0.0D;
        this.knockback_resistance = 0.0D;
        this.texture = texture;
    }

    public ItemWarBeastArmorDyeable(int protection, double toughness, double knockback_resistance, ResourceLocation texture, Item.Properties properties) {
        super(protection, texture, properties);
        this.protection = protection;
        this.toughness = toughness;
        this.knockback_resistance = knockback_resistance;
        this.texture = texture;
    }


    @Override
    public ResourceLocation m_41367_() {
        return this.texture;
    }

    @Override
    public int m_41368_() {
        return this.protection;
    }

    @Override
    public double getToughness() {
        return this.toughness;
    }

    @Override
    public double getKnockbackResistance() {
        return this.knockback_resistance;
    }


    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip lists a gray description line, then two blue lines, each made of
        // CommonComponents.m_264333_(), a space and an entity name: horse, then rusher.
        tooltip.add((Component.m_237115_("item.jerotesvillage.war_beast_armor_base.desc")
                .m_130940_(ChatFormatting.GRAY)));
        tooltip.add((CommonComponents.m_264333_()
                .m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.minecraft.horse")))
                .m_130940_(ChatFormatting.BLUE));

        tooltip.add((CommonComponents.m_264333_()
                .m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.jerotesvillage.rusher")))
                .m_130940_(ChatFormatting.BLUE));

        // Each stat line appears only when its value is non-zero; protection 5 renders as "+5 "
        // followed by the armor attribute name.
        int i = this.protection;
        if (i != 0) {
            tooltip.add((Component.m_237113_("+" + i + " ")
                    .m_130940_(ChatFormatting.BLUE)
                    .m_7220_(Component.m_237115_("attribute.name.generic.armor")
                            .m_130940_(ChatFormatting.BLUE))));
        }

        if (this.toughness != 0.0D) {
            // A double concatenates with a decimal point, so toughness 2 prints as "+2.0 ".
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


        // The superclass tooltip lines are appended after this class's lines.
        super.m_7373_(itemStack, level, tooltip, flag);
    }
}
