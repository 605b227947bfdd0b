/*
 * Serpon variant that adds a timed rush to melee combat. Each tick m_8107_ counts rushTick down.
 * While rushTick is positive and there is a target, it swaps the mob's effects, turns it toward
 * the target and calls RushAttack to push it forward. Touching the target during a rush makes
 * m_7324_ call m_7327_ and end the rush. Whenever m_7327_ runs with something in the main hand, it
 * also hits bystanders around the struck entity and shows a sweep particle. rushTick is saved and
 * loaded under "RushTick", so a rush survives a reload.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Serpon variant that randomly starts a 40-tick rush at a target within 8 blocks, then sweeps
 * nearby foes when the rush connects.
 */
public class SerponIntruderEntity extends SerponEntity {
	
    /**
     * Rush ticks left. Zero or less means no rush. m_8107_ sets it to 40 and lowers it by one per
     * call, and m_7324_ resets it to 0 on contact with the target.
     */
    public int rushTick;
	
    public SerponIntruderEntity(EntityType<? extends SerponIntruderEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 30;
    }
    
    /**
     * Fills head, chest, legs and feet with the powerhouse set through maybeWearArmor.
     */
    protected void m_213945_(RandomSource randomSource, DifficultyInstance difficultyInstance) {
	      this.maybeWearArmor(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_HELMET.get()), randomSource);
	      this.maybeWearArmor(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_CHESTPLATE.get()), randomSource);
	      this.maybeWearArmor(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_LEGGINGS.get()), randomSource);
	      this.maybeWearArmor(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.SERPON_POWERHOUSE_BOOTS.get()), randomSource);
	}
	
    /**
     * Equips the stack through m_8061_ with no roll, so every call puts the item in the slot.
     */
    private void maybeWearArmor(EquipmentSlot slot, ItemStack stack, RandomSource randomSource) {

        this.m_8061_(slot, stack);

    }
	
    /**
     * The f_22281_ value of 7.0 is read back in m_7327_, where each bystander takes half of it,
     * 3.5.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.37D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.5D);
        builder = builder.m_22268_(Attributes.f_22276_, 55.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22281_, 7.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 2.0D);
        return builder;
    }

    protected void m_7324_(Entity entity) {
        // A rush ends on first contact with the current target, so each rush gives at most one hit
        // this way. Any other contact only reaches super.
        if (this.rushTick > 0 && entity == this.m_5448_()) {
        	this.m_7327_(entity);
            this.rushTick = 0;
        }
        super.m_7324_(entity);
    }
    

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("RushTick", this.rushTick);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.rushTick = tag.m_128451_("RushTick");
    }

	public void m_8107_() {
		super.m_8107_();
		
		
        // The check comes before the decrement, so a rush that starts at 40 runs this block 40
        // times, for values 40 down to 1.
        if(this.rushTick > 0) {
        	rushTick -= 1;
        	if(this.m_5448_() != null) {
	        	// The effect changes run only where f_46443_ is false. The 20-tick effect is
	        	// re-applied each rush tick, so it can last up to 20 ticks after the rush ends.
	        	if (!this.m_9236_().f_46443_) {
	        		m_21195_(MobEffects.f_19613_);
	        		m_21195_(MobEffects.f_19597_);
	        		m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 0));
	        	}
				this.m_21563_().m_24946_(this.m_5448_().m_20185_(), this.m_5448_().m_20227_(0.5D), this.m_5448_().m_20189_());
				RushAttack();
        	}
        }
		// This runs after the rush block, so on the tick rushTick falls from 1 to 0, the roll can
		// already start a new 40-tick rush.
		if (this.m_5448_() != null) {
			// The distance is compared as squared, so 64 means 8 blocks.
			if (this.m_20280_(this.m_5448_()) < 64.0F) {
				if(this.rushTick <= 0) {
					// nextInt(120) hits exactly one value, so about 1 in 120 ticks while a target
					// is closer than 8 blocks; that averages roughly a 6 second wait.
					if(this.m_217043_().m_188503_(120) == 1) {
						this.rushTick = 40;
					}
				}
			}
		}
	}
	
    /**
     * Broadcasts entity event 4 first. Extra hits happen only with a non-empty main hand, and the
     * return value is super's, so the struck entity itself is left to the parent.
     */
    public boolean m_7327_(Entity entity) {
		this.m_9236_().m_7605_(this, (byte)4);
	      
        if (!this.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
        	
    		List<LivingEntity> bystanders = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(1.5D, 1.3D, 1.5D));
    		
    		for(LivingEntity bystander : bystanders) {
    			// Skips this mob and the struck entity. It keeps non-allies, this mob's own
    			// target, and any mob that targets this one.
    			if(bystander != this &&
    					bystander != entity &&
    					(!this.m_7307_(bystander) ||
    					this.m_5448_() == bystander ||
    					//Other mobs, check their target
    					(bystander instanceof Mob mob && mob.m_5448_() == this))) {
		    			// Armor stands for which m_31677_ is true are never hit.
		    			if(bystander instanceof ArmorStand) {
		    				if(((ArmorStand) bystander).m_31677_()) {
	            				continue;
	            			}
	            		}
		    			//other serpons are only hit when fighting this one
		    			if(bystander instanceof Mob serpon && isSerponFaction(serpon.m_6095_()) &&
		    					serpon.m_5448_() != this &&
		    					this.m_5448_() != serpon) {
		    				continue;
		    			}
		    			// 0.0175 is close to π/180, so yaw turns into a direction. At yaw 0 the
		    			// call gets (0, -1) with strength 0.4.
		    			bystander.m_147240_(0.4, Mth.m_14031_(this.m_146908_() * 0.0175F), -Mth.m_14089_(this.m_146908_() * 0.0175F));
		    			bystander.m_6469_(this.m_269291_().m_269333_(this), (float)(this.m_21133_(Attributes.f_22281_) / 2.0));
    			}
    		}
            if(!this.m_20067_())this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_ATTACK, this.m_5720_(), 1.0F, 1.0F);
            sweepAttack();
        }
        
        return super.m_7327_(entity);
    }
    
    
    /**
     * Called once per rush tick. On a ServerLevel it sends five rounds of two particle types built
     * from the current motion, with y lowered by 0.1.
     */
    public boolean RushAttack() {
        
        if (this.m_9236_() instanceof ServerLevel) {
            for(int i = 0; i < 5; ++i) {
            	Vec3 vec31 = this.m_20184_();
    			((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123762_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0, vec31.f_82479_, vec31.f_82480_ - 0.1D, vec31.f_82481_, (double)0.0F);
    			((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123744_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0, vec31.f_82479_, vec31.f_82480_ - 0.1D, vec31.f_82481_, (double)0.0F);
            }
        }
		
		
        // push forward along the look direction
        float yaw = this.m_146908_();
        float pitch = this.m_146909_();
        // These give a unit look vector from yaw and pitch. At yaw 0 and pitch 0 it is (0, 0, 1).
        float f = -Mth.m_14031_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
        float f1 = -Mth.m_14031_(pitch * 0.017453292F);
        float f2 = Mth.m_14089_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
        float f3 = Mth.m_14116_(f * f + f1 * f1 + f2 * f2);
        float f4 = 0.1F;
        // Divides by the length f3 and scales by f4 * 2, so the push is always 0.2 long. (0, 0, 1)
        // becomes (0, 0, 0.2).
        f *= f4 / f3 * 2.0F;
        f1 *= f4 / f3 * 2.0F;
        f2 *= f4 / f3 * 2.0F;
        this.m_5997_(f, f1, f2);
        
		// Plays the dash sound on every rush tick unless m_20067_ is true.
		if(!this.m_20067_())this.m_9236_().m_6269_(null, this, BravirenVillageSounds.SERPON_DASH, SoundSource.NEUTRAL, 1.0F, 1.0F);

        
        return true;
    }
    /**
     * Sends one particle a block ahead on the horizontal look direction, at m_20227_(0.5). At yaw
     * 90, d0 is -1 and d1 is about 0.
     */
    public void sweepAttack() {
        double d0 = (double)(-Mth.m_14031_(this.m_146908_() * 0.017453292F));
        double d1 = (double)Mth.m_14089_(this.m_146908_() * 0.017453292F);
        if (this.m_9236_() instanceof ServerLevel) {
            ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123766_, this.m_20185_() + d0, this.m_20227_(0.5D), this.m_20189_() + d1, 0, d0, 0.0D, d1, 0.0D);
        }

    }
    
	/**
	 * Raises shieldCoolDown to at least 100 and never lowers it, then calls m_5810_.
	 */
	public void disableShield() {
		if(shieldCoolDown < 100)shieldCoolDown = 100;
		this.m_5810_();
	}
    
	/**
	 * Same as disableShield, but only when the float roll is under 0.05, about 5 percent of calls.
	 */
	public void disableShields() {
		if(this.f_19796_.m_188501_() < 0.05) {
			if(shieldCoolDown < 100)shieldCoolDown = 100;
			this.m_5810_();
		}
	}
	
    /**
     * Always a glaive; weaponRandom is not read.
     */
    public ItemStack createSpawnWeapon(float weaponRandom) {
        return new ItemStack(BravirenVillageItems.SERPON_GLAIVE.get());
	}
}
