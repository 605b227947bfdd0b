package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.HornableEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.level.Level;

/**
 * The soft spiral sheep: a horned sheep with spiral wool. Like a sheep it is dyed, sheared and
 * regrows its wool; its renderer draws the base hair, the dyed wool (until sheared) and the horns.
 * Two of them breed a soft spiral sheep lamb.
 */
public class SoftSpiralSheepEntity extends Sheep implements HornableEntity {
	public SoftSpiralSheepEntity(EntityType<? extends SoftSpiralSheepEntity> type, Level level) {
		super(type, level);
	}

	/**
	 * Starts from the shared mob defaults and overrides two attributes, to 10.0 and 0.23. Every
	 * other attribute keeps its default.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.23D);
	}

	/** A lamb of its own kind. */
	@Override
	public Sheep m_142606_(ServerLevel level, AgeableMob otherParent) {
		// The lamb is created from this sheep's own entity type, so a subtype breeds its own kind.
		// The other parent plays no part.
		return (Sheep) this.m_6095_().m_20615_(level);
	}
}
