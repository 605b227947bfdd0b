/** Replaces the maker's library mod: holds only what this mod calls. */
package com.braviren.braviren.entity;

public class Shoot {
    public Shoot() { }
    public static class Arrow { public Arrow() { } 
    public static class BaseJavelinEntity { public BaseJavelinEntity() { } 
    public void m_7761_(net.minecraft.world.entity.LivingEntity a0) { }
    
    protected void m_8060_(net.minecraft.world.phys.BlockHitResult a0) { }
    
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) { }
    
    public void m_146870_() { }
    
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) { }
    
    public void m_7380_(net.minecraft.nbt.CompoundTag a0) { }
    
    public void m_7378_(net.minecraft.nbt.CompoundTag a0) { }
    
    protected float m_6882_() { return 0.0F; }
    
    public net.minecraft.world.damagesource.DamageSource getDamageSource(net.minecraft.world.entity.Entity a0) { return null; }
    
    public net.minecraft.world.entity.Entity m_19749_() { return null; }
    
    public java.lang.Object m_20184_() { return null; }
    
    public double m_20189_() { return 0.0D; }
    
    public double m_20186_() { return 0.0D; }
    
    public double m_20185_() { return 0.0D; }
    
    public net.minecraft.server.level.ServerLevel m_9236_() { return null; }
    
    public void m_8119_() { }
    
    public BaseJavelinEntity(net.minecraft.world.level.Level a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.item.ItemStack a2, net.minecraft.world.entity.EntityType a3, float a4) { }
    
    public BaseJavelinEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1, net.minecraft.world.item.ItemStack a2, float a3) { }
    
    public boolean f_36703_;
    
    public java.lang.Object m_150173_() { return null; }
    }
    }
    public static class Magic { public Magic() { } 
    public static class Target { public Target() { } 
    public static class BaseTargetEntity { public BaseTargetEntity() { } 
    public net.minecraft.world.item.ItemStack m_7846_() { return null; }
    
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    
    public void m_5496_(java.lang.Object a0, float a1, float a2) { }
    
    public java.lang.Object m_19749_() { return null; }
    
    public java.lang.Object m_9236_() { return null; }
    
    public void useMagicTo(net.minecraft.world.entity.LivingEntity a0) { }
    
    public BaseTargetEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    
    public void m_20090_() { }
    
    public void m_7678_(double a0, double a1, double a2, java.lang.Object a3, java.lang.Object a4) { }
    
    public java.lang.Object m_146909_() { return null; }
    
    public java.lang.Object m_146908_() { return null; }
    
    public BaseTargetEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    
    public int spellLevelDamage;
    
    public java.lang.Object zPower;
    
    public java.lang.Object yPower;
    
    public java.lang.Object xPower;
    }
    }
    
    public static class Ray { public Ray() { } 
    public static class BaseRayEntity { public BaseRayEntity() { } 
    public net.minecraft.world.item.ItemStack m_7846_() { return null; }
    
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    
    protected void afterHasLineOfSight() { }
    
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) { }
    
    public void m_5496_(java.lang.Object a0, float a1, float a2) { }
    
    public net.minecraft.world.entity.Entity m_19749_() { return null; }
    
    public net.minecraft.world.level.Level m_9236_() { return null; }
    
    public void setUseful(boolean a0) { }
    
    public boolean isUseful() { return false; }
    
    protected void hitEntity(net.minecraft.world.entity.Entity a0) { }
    
    public BaseRayEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    
    public void m_20090_() { }
    
    public void m_7678_(double a0, double a1, double a2, java.lang.Object a3, java.lang.Object a4) { }
    
    public java.lang.Object m_146909_() { return null; }
    
    public java.lang.Object m_146908_() { return null; }
    
    public BaseRayEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    
    public double summonTod3;
    
    public double summonTod2;
    
    public double summonTod;
    
    public int spellLevelDamage;
    
    public java.lang.Object zPower;
    
    public java.lang.Object yPower;
    
    public java.lang.Object xPower;
    }
    }
    
    public static class MagicSpray { public MagicSpray() { } 
    public static class BaseMagicSprayEntity { public BaseMagicSprayEntity() { } 
    public void m_146870_() { }
    
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) { }
    
    public net.minecraft.world.item.ItemStack m_7846_() { return null; }
    
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    
    public java.lang.Object m_269291_() { return null; }
    
    public net.minecraft.world.entity.Entity m_19749_() { return null; }
    
    public java.lang.Object m_9236_() { return null; }
    
    public void useMagicTo(net.minecraft.world.entity.LivingEntity a0) { }
    
    public BaseMagicSprayEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    
    public void m_20090_() { }
    
    public void m_7678_(double a0, double a1, double a2, java.lang.Object a3, java.lang.Object a4) { }
    
    public java.lang.Object m_146909_() { return null; }
    
    public java.lang.Object m_146908_() { return null; }
    
    public BaseMagicSprayEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    
    public int spellLevelFireTime;
    
    public java.lang.Object zPower;
    
    public java.lang.Object yPower;
    
    public java.lang.Object xPower;
    }
    }
    
    public static class MagicShoot { public MagicShoot() { } 
    public static class BaseMagicBoltEntity { public BaseMagicBoltEntity() { } 
    public net.minecraft.world.item.ItemStack m_7846_() { return null; }
    
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    
    public void m_146870_() { }
    
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) { }
    
    public void m_5496_(java.lang.Object a0, float a1, float a2) { }
    
    public java.lang.Object m_19749_() { return null; }
    
    public java.lang.Object m_9236_() { return null; }
    
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) { }
    
    public BaseMagicBoltEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    
    public void m_20090_() { }
    
    public void m_7678_(double a0, double a1, double a2, java.lang.Object a3, java.lang.Object a4) { }
    
    public java.lang.Object m_146909_() { return null; }
    
    public java.lang.Object m_146908_() { return null; }
    
    public BaseMagicBoltEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    
    public java.lang.Object spellLevelDamage;
    
    public java.lang.Object zPower;
    
    public java.lang.Object yPower;
    
    public java.lang.Object xPower;
    }
    }
    
    public static class MagicMissile { public MagicMissile() { } 
    public static class BaseMagicMissileEntity { public BaseMagicMissileEntity() { } 
    public net.minecraft.world.item.ItemStack m_7846_() { return null; }
    
    public net.minecraft.world.item.ItemStack getItemRaw() { return null; }
    
    protected void m_8060_(net.minecraft.world.phys.BlockHitResult a0) { }
    
    public void m_146870_() { }
    
    public void m_5496_(java.lang.Object a0, float a1, float a2) { }
    
    public java.lang.Object m_150173_() { return null; }
    
    public net.minecraft.world.entity.Entity getTarget() { return null; }
    
    public java.lang.Object m_19749_() { return null; }
    
    public java.lang.Object m_9236_() { return null; }
    
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) { }
    
    public BaseMagicMissileEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, double a2, double a3, double a4, net.minecraft.world.level.Level a5) { }
    
    public void m_20090_() { }
    
    public void m_7678_(double a0, double a1, double a2, java.lang.Object a3, java.lang.Object a4) { }
    
    public java.lang.Object m_146909_() { return null; }
    
    public java.lang.Object m_146908_() { return null; }
    
    public BaseMagicMissileEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    
    public java.lang.Object zPower;
    
    public java.lang.Object yPower;
    
    public java.lang.Object xPower;
    }
    }
    
    public static class MagicAboutThrowEntity { public MagicAboutThrowEntity() { } 
    public int getSpellLevel() { return 0; }
    
    protected float m_7139_() { return 0.0F; }
    
    protected void m_6532_(net.minecraft.world.phys.HitResult a0) { }
    
    protected void m_5790_(net.minecraft.world.phys.EntityHitResult a0) { }
    
    public void m_19915_(float a0, float a1) { }
    
    public net.minecraft.world.phys.Vec3 m_20184_() { return null; }
    
    public void addHurtUUID(java.util.UUID a0) { }
    
    public net.minecraft.world.phys.Vec3 m_20182_() { return null; }
    
    public double m_20189_() { return 0.0D; }
    
    public double m_20186_() { return 0.0D; }
    
    public double m_20185_() { return 0.0D; }
    
    public int m_20270_(java.lang.Object a0) { return 0; }
    
    public java.lang.Object m_19749_() { return null; }
    
    public void m_146870_() { }
    
    public float m_146909_() { return 0.0F; }
    
    public float m_146908_() { return 0.0F; }
    
    public void m_6034_(double a0, double a1, double a2) { }
    
    public void m_20242_(boolean a0) { }
    
    public void m_20256_(java.lang.Object a0) { }
    
    public void m_8119_() { }
    
    protected void m_8097_() { }
    
    public void m_7378_(net.minecraft.nbt.CompoundTag a0) { }
    
    public void m_7380_(net.minecraft.nbt.CompoundTag a0) { }
    
    public net.minecraft.server.level.ServerLevel m_9236_() { return null; }
    
    public java.lang.Object m_20088_() { return null; }
    
    public MagicAboutThrowEntity(java.lang.Object a0, double a1, double a2, double a3, net.minecraft.world.level.Level a4) { }
    
    public MagicAboutThrowEntity(java.lang.Object a0, net.minecraft.world.entity.LivingEntity a1, net.minecraft.world.level.Level a2) { }
    
    public MagicAboutThrowEntity(net.minecraft.world.entity.EntityType a0, net.minecraft.world.level.Level a1) { }
    
    public java.lang.Object life;
    
    public java.lang.Object f_19796_;
    
    public java.lang.Object f_19860_;
    
    public java.lang.Object f_19859_;
    
    public java.lang.Object f_19792_;
    
    public java.lang.Object f_19791_;
    
    public java.lang.Object f_19790_;
    
    public java.lang.Object f_19856_;
    
    public java.lang.Object f_19855_;
    
    public java.lang.Object f_19854_;
    
    public int spellLevelDamage;
    
    public net.minecraft.core.BlockPos m_20183_() { return null; }
    
    public <R> R m_217043_() { return null; }
    
    public boolean m_20069_() { return false; }
    }
    
    public static interface MagicAbout { }
    }
}
