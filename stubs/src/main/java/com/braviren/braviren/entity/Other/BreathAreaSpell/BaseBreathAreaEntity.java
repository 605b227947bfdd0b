/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity.Other.BreathAreaSpell;

/** The area a breath spell fills. */
public class BaseBreathAreaEntity extends net.minecraft.world.entity.Entity {
    public BaseBreathAreaEntity(net.minecraft.world.entity.EntityType<? extends BaseBreathAreaEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
 public BaseBreathAreaEntity() { } 
    
    
    
    }
