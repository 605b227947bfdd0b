/*
 * Holds the sensor and memory lists for the camel brain and turns them into a brain provider,
 * which the entity uses to build its brain.
 */
package com.braviren.jerotesvillage.entity.Ai;

import com.google.common.collect.ImmutableList;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.Sensor;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.animal.camel.Camel;

public class PurpleSandCamelAi {
    private static final ImmutableList<SensorType<? extends Sensor<? super Camel>>> SENSOR_TYPES = ImmutableList.of(SensorType.f_26811_, SensorType.f_26814_, SensorType.f_243995_, SensorType.f_26822_);
    private static final ImmutableList<MemoryModuleType<?>> MEMORY_TYPES = ImmutableList.of(MemoryModuleType.f_217768_, MemoryModuleType.f_26381_, MemoryModuleType.f_26382_, MemoryModuleType.f_26370_, MemoryModuleType.f_26371_, MemoryModuleType.f_26326_, MemoryModuleType.f_26377_, MemoryModuleType.f_148205_, MemoryModuleType.f_148196_, MemoryModuleType.f_148197_, MemoryModuleType.f_244205_, MemoryModuleType.f_148198_, MemoryModuleType.f_26375_, MemoryModuleType.f_26331_);

    /**
     * Each call creates a new provider from the same two immutable lists; a brain built from it
     * has slots only for the listed memories and those its sensors need.
     */
    public static Brain.Provider<Camel> brainProvider() {
        return Brain.m_21923_(MEMORY_TYPES, SENSOR_TYPES);
    }
}
