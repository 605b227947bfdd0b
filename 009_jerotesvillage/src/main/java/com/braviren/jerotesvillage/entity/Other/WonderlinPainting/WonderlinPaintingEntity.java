/*
 * Manages a painting entity whose variant is stored in synced entity data, starting from the
 * holder of DEFAULT_VARIANT. createModded builds an entity and tries each variant tagged
 * jerotesvillage:placeable on it. It keeps those that m_7088_ accepts, narrows them to the largest
 * m_218898_ product, and picks one using the entity's f_19796_. The constructors, createModded and
 * m_28464_ all write the variant through f_19804_, and m_7350_ calls m_7087_ whenever that entry
 * changes. Breaking the painting can drop the mod's painting item, and m_142340_ returns a stack
 * of that same item.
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

public class WonderlinPaintingEntity extends Painting {
    /**
     * Accessor registered against this class with serializer f_238116_. m_8097_ gives it a
     * starting value, and m_28464_ and m_28554_ write and read through it.
     */
    private static final EntityDataAccessor<Holder<PaintingVariant>> DATA_PAINTING_VARIANT_ID = SynchedEntityData.m_135353_(WonderlinPaintingEntity.class, EntityDataSerializers.f_238116_);
    private static final ResourceKey<PaintingVariant> DEFAULT_VARIANT = PaintingVariants.f_218914_;
    private static Holder<PaintingVariant> m_218902_() {
        return BuiltInRegistries.f_257051_.m_246971_(DEFAULT_VARIANT);
    }
    public WonderlinPaintingEntity(EntityType<? extends Painting> entityType, Level level) {
        super(entityType, level);
    }

    public WonderlinPaintingEntity(EntityType<? extends Painting> entityType, Level level, BlockPos pos) {
        this(entityType, level);
        this.f_31698_ = pos;
    }
    public WonderlinPaintingEntity(Level level, BlockPos pos) {
        this(BravirenVillageEntityType.WONDERLIN_PAINTING.get(), level, pos);
    }

    /**
     * Sets pos, then variant, then direction, so m_6022_ runs with the chosen variant already in
     * place.
     */
    public WonderlinPaintingEntity(Level level, BlockPos pos, Direction direction, Holder<PaintingVariant> variant) {
        this(BravirenVillageEntityType.WONDERLIN_PAINTING.get(), level);
        this.f_31698_ = pos;
        this.m_28464_(variant);
        this.m_6022_(direction);
    }

    /**
     * Seeds the variant entry with the default holder, so m_28554_ has a value before any variant
     * is set.
     */
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_PAINTING_VARIANT_ID, m_218902_());
    }

    /**
     * Only a change to the variant entry triggers m_7087_; every other synced entry falls through
     * with no action.
     */
    public void m_7350_(EntityDataAccessor<?> accessor) {
        if (DATA_PAINTING_VARIANT_ID.equals(accessor)) {
            this.m_7087_();
        }

    }

    public void m_28464_(Holder<PaintingVariant> variant) {
        this.f_19804_.m_135381_(DATA_PAINTING_VARIANT_ID, variant);
    }

    public Holder<PaintingVariant> m_28554_() {
        return this.f_19804_.m_135370_(DATA_PAINTING_VARIANT_ID);
    }

    public static Optional<WonderlinPaintingEntity> createModded(Level level, BlockPos pos, Direction direction) {
        WonderlinPaintingEntity paintingEntity = new WonderlinPaintingEntity(level, pos);
        List<Holder<PaintingVariant>> list = new ArrayList();
        // Fills the list from every holder in the jerotesvillage:placeable tag. With no tagged
        // variants there is nothing to place, so the method returns empty.
        BuiltInRegistries.f_257051_.m_206058_(TagKey.m_203882_(ForgeRegistries.PAINTING_VARIANTS.getRegistryKey(), new ResourceLocation("jerotesvillage", "placeable"))).forEach(list::add);        if (list.isEmpty()) {
            return Optional.empty();
        } else {
            // Direction is set before the filter, because each m_7088_ test runs on the entity as
            // it now faces.
            paintingEntity.m_6022_(direction);
            // Each variant is set on the entity in turn and dropped when m_7088_ returns false.
            // The entity is left holding the last variant tested.
            list.removeIf((variant) -> {
                paintingEntity.m_28464_(variant);
                return !paintingEntity.m_7088_();
            });
            if (list.isEmpty()) {
                return Optional.empty();
            } else {
                // Keeps only the variants whose product equals the largest. For example, products
                // 4, 16 and 16 give i = 16 and leave the two 16 entries.
                int i = list.stream().mapToInt(WonderlinPaintingEntity::m_218898_).max().orElse(0);
                list.removeIf((variant) -> {
                    return m_218898_(variant) < i;
                });
                Optional<Holder<PaintingVariant>> optional = Util.m_214676_(list, paintingEntity.f_19796_);
                if (optional.isEmpty()) {
                    return Optional.empty();
                } else {
                    // Replaces whatever variant the filter left with the chosen one, then applies
                    // direction again with it in place.
                    paintingEntity.m_28464_(optional.get());
                    paintingEntity.m_6022_(direction);
                    return Optional.of(paintingEntity);
                }
            }
        }
    }
    /**
     * Product of the variant's m_218908_ and m_218909_ values, used only to rank candidates in
     * createModded.
     */
    private static int m_218898_(Holder<PaintingVariant> variant) {
        return ((PaintingVariant)variant.m_203334_()).m_218908_() * ((PaintingVariant)variant.m_203334_()).m_218909_();
    }

    /**
     * Does nothing unless game rule f_46137_ is on. Then it plays the sound and drops the item,
     * except when the breaker is a Player whose m_150110_().f_35937_ is true. A null breaker still
     * gets the drop.
     */
    public void m_5553_(@Nullable Entity breaker) {
        if (this.m_9236_().m_46469_().m_46207_(GameRules.f_46137_)) {
            this.m_5496_(SoundEvents.f_12175_, 1.0F, 1.0F);
            if (!(breaker instanceof Player player && player.m_150110_().f_35937_)) {
                this.m_19998_(BravirenVillageItems.WONDERLIN_PAINTING.get());
            }

        }
    }

    public ItemStack m_142340_() {
        return new ItemStack(BravirenVillageItems.WONDERLIN_PAINTING.get());
    }
}
