/*
 * Defines a small breedable land animal that panics when hurt, flees predators, monsters, players,
 * villagers and SecondRounderEntity, and follows lures through BrightMouseTemptGoal. Any item
 * passing m_41472_ counts as food. Eye height is fixed at 0.4 and halved while m_6162_ holds. Each
 * AI step clears targets that are no longer valid.
 */
package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.BravirenEntity;
import com.braviren.braviren.goal.BravirenBreedGoal;
import com.braviren.jerotesvillage.goal.BravirenFollowParentGoal;
import com.braviren.jerotesvillage.entity.Humanoid.SecondRounderEntity;
import com.braviren.jerotesvillage.goal.BrightMouseTemptGoal;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;
import com.braviren.jerotesvillage.init.BravirenVillageSounds;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.ClimbOnTopOfPowderSnowGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BrightMouseEntity extends Animal implements BravirenEntity{


    public BrightMouseEntity(EntityType<? extends BrightMouseEntity> type, Level world) {
        super(type, world);
    }


    @Override
    protected void m_8099_() {
        // Floating and powder-snow climbing share priority 0, so they outrank every other goal.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(0, new ClimbOnTopOfPowderSnowGoal(this, this.m_9236_()));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4D));
        // Breeding and tempting share priority 2, so neither preempts the other once one is
        // running.
        this.f_21345_.m_25352_(2, new BravirenBreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new BrightMouseTemptGoal(this, 1.1D, false));
        // Foxes, ocelots, cats and monsters within 6 blocks trigger flight at 1.6. Players,
        // villagers and SecondRounderEntity use the slower 1.2.
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Fox.class, 6.0f, 1.6D, 1.6D));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Ocelot.class, 6.0f, 1.6D, 1.6D));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Cat.class, 6.0f, 1.6D, 1.6D));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Monster.class, 6.0f, 1.6D, 1.6D));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, Player.class, 6.0f, 1.2D, 1.2D));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, AbstractVillager.class, 6.0f, 1.2D, 1.2D));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal(this, SecondRounderEntity.class, 6.0f, 1.2D, 1.2D));
        this.f_21345_.m_25352_(4, new BravirenFollowParentGoal(this, 1.1D));
        // Wandering at priority 5 runs only when no flee, tempt, breed or follow goal has claimed
        // movement.
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }


    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base mob attribute set and overrides four values, reassigning the
        // builder after each call.
        AttributeSupplier.Builder attributes = Mob.m_21552_();

        attributes = attributes.m_22268_(Attributes.f_22279_, 0.4);
        attributes = attributes.m_22268_(Attributes.f_22276_, 4);
        attributes = attributes.m_22268_(Attributes.f_22281_, 1);
        attributes = attributes.m_22268_(Attributes.f_22277_, 20);

        return attributes;
    }


    @Override
    protected SoundEvent m_7515_() {
        return BravirenVillageSounds.BRIGHT_MOUSE_AMBIENT;
    }


    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return BravirenVillageSounds.BRIGHT_MOUSE_HURT;
    }


    @Override
    protected SoundEvent m_5592_() {
        return BravirenVillageSounds.BRIGHT_MOUSE_DEATH;
    }


    @Override
    protected float m_6121_() {
        return 0.1F;
    }


    @Override
    public boolean m_6898_(ItemStack itemStack) {
        // Food is any item whose m_41472_ returns true, not a fixed ingredient list.
        Item item = itemStack.m_41720_();
        return item.m_41472_();
    }


    @Nullable
    public BrightMouseEntity getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Builds a fresh entity of the registered type and ignores the partner.
        return BravirenVillageEntityType.BRIGHT_MOUSE.get().m_20615_(serverLevel);
    }


    @Override
    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // Pose and dimensions are ignored. An adult's eye sits at 0.4, and when m_6162_ is true it
        // sits at 0.2.
        float f = 0.4f;
        return this.m_6162_() ? f / 2.0f : f;
    }


    public void m_8107_() {
        super.m_8107_();
        // Drops the target once it no longer passes m_6084_, or when it is a player for whom
        // m_7500_ or m_5833_ returns true.
        if(this.m_5448_() != null) {
            if (!this.m_5448_().m_6084_()) {
                this.m_6710_(null);
            } else if (this.m_5448_() instanceof Player player) {
                if (player.m_7500_() || player.m_5833_()) {
                    this.m_6710_(null);
                }
            }
        }

    }


    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        // Routes this request to getBreedOffspring, so both breeding paths create the same entity
        // type.
        return this.getBreedOffspring(level, mob);
    }


}
