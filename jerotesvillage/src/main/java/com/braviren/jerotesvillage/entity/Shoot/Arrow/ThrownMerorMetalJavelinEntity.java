package com.braviren.jerotesvillage.entity.Shoot.Arrow;

import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The thrown Meror metal javelin: it flies and strikes like the mod's other javelins, for the
 * javelin's throwing damage of 15.5, and carries the thrown stack so it can be picked up again.
 */
public class ThrownMerorMetalJavelinEntity extends BaseJavelinEntity {
	/** The Meror metal javelin's throwing damage. */
	public static final float DAMAGE = 15.5F;

	public ThrownMerorMetalJavelinEntity(EntityType<? extends ThrownMerorMetalJavelinEntity> entityType, Level level) {
		// Makes a new javelin stack for each entity built from its type alone.
		super(entityType, level, new ItemStack(BravirenVillageItems.MEROR_METAL_JAVELIN.get()), DAMAGE);
	}

	public ThrownMerorMetalJavelinEntity(Level level, LivingEntity shooter, ItemStack itemStack) {
		// type() runs for every javelin built by this constructor, so the registry is searched
		// each time.
		super(level, shooter, itemStack, type(), DAMAGE);
	}

	/** Its entity type, "jerotesvillage:thrown_meror_metal_javelin". */
	@SuppressWarnings("unchecked")
	private static EntityType<ThrownMerorMetalJavelinEntity> type() {
		// The unchecked cast holds only if this id is registered for this class.
		return (EntityType<ThrownMerorMetalJavelinEntity>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("jerotesvillage", "thrown_meror_metal_javelin"));
	}
}
