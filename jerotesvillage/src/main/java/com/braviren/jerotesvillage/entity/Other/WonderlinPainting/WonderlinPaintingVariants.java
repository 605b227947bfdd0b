/*
 * Registers five painting variants in the jerotesvillage namespace through a deferred register.
 * Each RegistryObject resolves only after REGISTRY has been registered on an event bus and
 * registration has run.
 */
package com.braviren.jerotesvillage.entity.Other.WonderlinPainting;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WonderlinPaintingVariants {
    public static final DeferredRegister<PaintingVariant> REGISTRY = DeferredRegister.create(ForgeRegistries.PAINTING_VARIANTS, "jerotesvillage");

    /**
     * The arguments are width, then height, in pixels at 16 per block. So 16 by 16 is one block,
     * BOSS is one wide and two tall, and GOD is two by two.
     */
    public static final RegistryObject<PaintingVariant> WONDERLIN = REGISTRY.register("wonderlin",
            () -> new PaintingVariant(16, 16));

    public static final RegistryObject<PaintingVariant> BOSS = REGISTRY.register("boss",
            () -> new PaintingVariant(16, 32));

    public static final RegistryObject<PaintingVariant> FLOWER = REGISTRY.register("flower",
            () -> new PaintingVariant(16, 16));

    public static final RegistryObject<PaintingVariant> SUN = REGISTRY.register("sun",
            () -> new PaintingVariant(16, 16));

    public static final RegistryObject<PaintingVariant> GOD = REGISTRY.register("god",
            () -> new PaintingVariant(32, 32));
}
