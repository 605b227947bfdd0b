/*
 * Defines a painting entity that keeps its variant in synced entity data, picks a variant for a
 * new placement and drops the mod's painting item when broken. createModded reads the placeable
 * tag in the jerotesvillage namespace, keeps the variants that fit at the spot, narrows them to
 * the largest by area and picks one at random. Setting the variant writes the synced value, and a
 * change to that value recalculates the bounding box, so fit checks and final placement both see
 * the current variant's size.
 */
package com.braviren.jerotesvillage.entity.Other.WonderlinPainting;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.Painting;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.entity.decoration.PaintingVariants;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class WonderlinPaintingEntity
extends Painting {
    /**
     * Holds the variant shared with clients. The variant getter and setter below read and write
     * only this entry.
     */
    private static final EntityDataAccessor<Holder<PaintingVariant>> DATA_PAINTING_VARIANT_ID = SynchedEntityData.m_135353_(WonderlinPaintingEntity.class, EntityDataSerializers.f_238116_);
    private static final ResourceKey<PaintingVariant> DEFAULT_VARIANT = PaintingVariants.f_218914_;

    /**
     * Looks up the holder for DEFAULT_VARIANT in the built-in painting registry. It seeds the
     * synced entry so the entity has a variant before one is chosen.
     */
    private static Holder<PaintingVariant> m_218902_() {
        return BuiltInRegistries.f_257051_.m_246971_(DEFAULT_VARIANT);
    }

    public WonderlinPaintingEntity(EntityType<? extends Painting> type, Level level) {
        super(type, level);
    }

    public WonderlinPaintingEntity(EntityType<? extends Painting> type, Level level, BlockPos pos) {
        this(type, level);
        this.f_31698_ = pos;
    }

    public WonderlinPaintingEntity(Level level, BlockPos pos) {
        this((EntityType<? extends Painting>) BravirenVillageEntityType.WONDERLIN_PAINTING.get(), level, pos);
    }

    /**
     * Position and variant are set before direction, so the direction setter can recalculate the
     * bounding box at that position with the chosen variant's size.
     */
    public WonderlinPaintingEntity(Level level, BlockPos pos, Direction direction, Holder<PaintingVariant> variant) {
        this((EntityType<? extends Painting>) BravirenVillageEntityType.WONDERLIN_PAINTING.get(), level);
        this.f_31698_ = pos;
        this.m_28464_(variant);
        this.m_6022_(direction);
    }

    /**
     * Defines the variant entry with its default value, and this must happen before any get or set
     * on it.
     */
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_PAINTING_VARIANT_ID, WonderlinPaintingEntity.m_218902_());
    }

    /**
     * The size depends on the variant, so a variant change rebuilds the bounding box. Other
     * entries are ignored here.
     */
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (DATA_PAINTING_VARIANT_ID.equals(accessor)) {
            this.m_7087_();
        }
    }

    @Override
    public void m_28464_(Holder<PaintingVariant> variant) {
        this.f_19804_.m_135381_(DATA_PAINTING_VARIANT_ID, variant);
    }

    @Override
    public Holder<PaintingVariant> m_28554_() {
        return this.f_19804_.m_135370_(DATA_PAINTING_VARIANT_ID);
    }

    /**
     * Returns empty when the tag has no entries or when no tagged variant fits at this position.
     */
    public static Optional<WonderlinPaintingEntity> createModded(Level level, BlockPos pos, Direction direction) {
        WonderlinPaintingEntity paintingEntity = new WonderlinPaintingEntity(level, pos);
        List<Holder<PaintingVariant>> list = new ArrayList<>();
        BuiltInRegistries.f_257051_.m_206058_(TagKey.m_203882_(ForgeRegistries.PAINTING_VARIANTS.getRegistryKey(), new ResourceLocation("jerotesvillage", "placeable"))).forEach(list::add);
        if (list.isEmpty()) {
            return Optional.empty();
        }
        // Direction is set first, so each trial variant's box is built against the wall it faces.
        paintingEntity.m_6022_(direction);
        // Drop variants that do not fit at this position
        list.removeIf(variant -> {
            // Each trial set changes the synced variant and therefore the box, which lets m_7088_
            // test that size. The entity is left holding whichever variant was tried last.
            paintingEntity.m_28464_(variant);
            return !paintingEntity.m_7088_();
        });
        if (list.isEmpty()) {
            return Optional.empty();
        }
        // Keep only the largest fitting variants
        int i = list.stream().mapToInt(WonderlinPaintingEntity::m_218898_).max().orElse(0);
        // If a 32 by 32 variant and two 16 by 16 variants fit, the areas are 1024 and 256, so i is
        // 1024 and only the large one stays. Variants tied at the maximum are all kept for the
        // random pick.
        list.removeIf(variant -> WonderlinPaintingEntity.m_218898_(variant) < i);
        Optional<Holder<PaintingVariant>> optional = Util.m_214676_(list, paintingEntity.f_19796_);
        if (optional.isEmpty()) {
            return Optional.empty();
        }
        // The pick is set again because the filtering left a different variant in place, and the
        // direction is reapplied to rebuild the box for it.
        paintingEntity.m_28464_(optional.get());
        paintingEntity.m_6022_(direction);
        return Optional.of(paintingEntity);
    }

    /**
     * Returns the area in pixels, width times height, so 16 by 32 gives 512.
     */
    private static int m_218898_(Holder<PaintingVariant> variant) {
        return variant.m_203334_().m_218908_() * variant.m_203334_().m_218909_();
    }

    /**
     * The sound plays and the item drops only when the entity-drop game rule is on. A breaker who
     * is a player with instant building gets the sound but no item.
     */
    public void m_5553_(@Nullable Entity breaker) {
        if (this.m_9236_().m_46469_().m_46207_(GameRules.f_46137_)) {
            this.m_5496_(SoundEvents.f_12175_, 1.0f, 1.0f);
            if (breaker instanceof Player) {
                Player player = (Player)breaker;
                if (player.m_150110_().f_35937_) {
                    return;
                }
            }
            this.m_19998_((ItemLike) BravirenVillageItems.WONDERLIN_PAINTING.get());
        }
    }

    /**
     * Returns a new stack of the mod's painting item each call, the same item whatever the
     * variant.
     */
    @Override
    public ItemStack m_142340_() {
        return new ItemStack((ItemLike) BravirenVillageItems.WONDERLIN_PAINTING.get());
    }
}
