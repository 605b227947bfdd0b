/*
 * Stops Fox from setting up its target goals when the entity's type is RUSTLE_FOX, so that fox
 * gets none of the vanilla target goals. All other foxes keep them.
 */
package com.braviren.jerotesvillage.mixin;

import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Fox.class)
public abstract class FoxMixin extends Animal {

    protected FoxMixin(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "setTargetGoals",at = @At("HEAD"),cancellable = true)
    private void setTargetGoals(CallbackInfo ci) {
        // The type is compared by identity, so only RUSTLE_FOX itself is affected, not other types
        // built on Fox.
        if(this.m_6095_() == BravirenVillageEntityType.RUSTLE_FOX.get()){
            ci.cancel();
        }
    }
}
