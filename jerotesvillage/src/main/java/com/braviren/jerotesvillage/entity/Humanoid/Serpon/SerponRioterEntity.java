/*
 * Serpon variant with no rush. It refuses to pick up armor, and its m_7327_ sweeps bystanders the
 * same way as the intruder's. The box is smaller, 1.2 by 1.1 around the struck entity, and the
 * base f_22281_ is higher, 8.0, so each bystander takes 4.0.
 */
package com.braviren.jerotesvillage.entity.Humanoid.Serpon;

import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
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

public class SerponRioterEntity extends SerponEntity {
	
    public SerponRioterEntity(EntityType<? extends SerponRioterEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 25;
    }

    // refuses to pick up any armor piece
    public boolean m_7243_(ItemStack itemStack) {
       // Tests the four armor slots in order. Any stack that one of them accepts returns false,
       // and every other stack goes to super.
       if (itemStack.canEquip(EquipmentSlot.HEAD, this)) {
          return false;
       } else if (itemStack.canEquip(EquipmentSlot.CHEST, this)) {
          return false;
       } else if (itemStack.canEquip(EquipmentSlot.LEGS, this)) {
          return false;
       } else if (itemStack.canEquip(EquipmentSlot.FEET, this)) {
          return false;
       } else {
          return super.m_7243_(itemStack);
       }
    }   
	
    /**
     * f_22284_ is 15.0 here, against 2.0 on the intruder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.35D);
        builder = builder.m_22268_(Attributes.f_22280_, 0.5D);
        builder = builder.m_22268_(Attributes.f_22276_, 55.0D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22281_, 8.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 15.0D);
        return builder;
    }

	
    /**
     * Broadcasts entity event 4. Bystander hits, sound and particle need a non-empty main hand,
     * and the result always comes from super.
     */
    public boolean m_7327_(Entity entity) {
		this.m_9236_().m_7605_(this, (byte)4);
      
        if (!this.m_21120_(InteractionHand.MAIN_HAND).m_41619_()) {
        	
    		List<LivingEntity> bystanders = this.m_9236_().m_45976_(LivingEntity.class, entity.m_20191_().m_82377_(1.2D, 1.1D, 1.2D));
    		
    		for(LivingEntity bystander : bystanders) {
    			// Keeps non-allies, this mob's target, and mobs targeting this one, and leaves out
    			// this mob and the struck entity.
    			if(bystander != this &&
    					bystander != entity &&
    					(!this.m_7307_(bystander) ||
    					this.m_5448_() == bystander ||
    					//Other mobs, check their target
    					(bystander instanceof Mob mob && mob.m_5448_() == this))) {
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
		    			bystander.m_147240_(0.4, Mth.m_14031_(this.m_146908_() * 0.0175F), -Mth.m_14089_(this.m_146908_() * 0.0175F));
		    			// Half of f_22281_: 8.0 / 2 = 4.0 per bystander.
		    			bystander.m_6469_(this.m_269291_().m_269333_(this), (float)(this.m_21133_(Attributes.f_22281_) / 2.0));
    			}
    		}
            if(!this.m_20067_())this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), BravirenVillageSounds.SERPON_ATTACK, this.m_5720_(), 1.0F, 1.0F);
            sweepAttack();
        }
        return super.m_7327_(entity);

    }
    
    /**
     * One particle a block ahead along the yaw, at m_20227_(0.5), sent only on a ServerLevel.
     */
    public void sweepAttack() {
        double d0 = (double)(-Mth.m_14031_(this.m_146908_() * 0.017453292F));
        double d1 = (double)Mth.m_14089_(this.m_146908_() * 0.017453292F);
        if (this.m_9236_() instanceof ServerLevel) {
            ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123766_, this.m_20185_() + d0, this.m_20227_(0.5D), this.m_20189_() + d1, 0, d0, 0.0D, d1, 0.0D);
        }

    }
    
    /**
     * Always an axe; weaponRandom is not read.
     */
    public ItemStack createSpawnWeapon(float weaponRandom) {
        return new ItemStack(BravirenVillageItems.SERPON_AXE.get());
	}
}
