// Stand-in for Forge: holds only what this mod calls. Not Forge's own code.
package net.minecraftforge.event.entity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

/** Posted on each mod bus after registration: each living entity type gets its attributes. */
public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> attributes = new LinkedHashMap<>();

    public void put(EntityType<? extends LivingEntity> entityType, AttributeSupplier supplier) {
        if (attributes.putIfAbsent(entityType, supplier) != null) {
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entityType);
        }
    }

    /** Stand-in helper: what was put, in order. */
    public Map<EntityType<?>, AttributeSupplier> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }
}
