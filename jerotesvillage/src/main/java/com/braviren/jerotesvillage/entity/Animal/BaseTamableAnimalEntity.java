package com.braviren.jerotesvillage.entity.Animal;

import com.braviren.braviren.entity.ChangePoseAbout;
import com.braviren.braviren.goal.BravirenChangeFollowOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeSitWhenOrderedToGoal;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Base of the mod's tamable beasts (bulls, bears, cockroaches, dolphins ...). Besides taming it
 * keeps the owner's order, the change type: 1 sit, 2 follow, 3 stay and wander about where it was
 * told to stay, 4 wander freely. Types 1 and 3 count as ordered to sit; 3 and 4 as wandering.
 * Inventory slot numbers of a beast's saddle and armor start at getAddNumber().
 */
public class BaseTamableAnimalEntity extends TamableAnimal implements ChangePoseAbout {
    /**
     * Synced to clients as an int holding the order 1 to 4 described on the class. m_8097_ gives
     * it a default of 2, so a new beast follows until told otherwise.
     */
    private static final EntityDataAccessor<Integer> CHANGE_TYPE = SynchedEntityData.m_135353_(BaseTamableAnimalEntity.class, EntityDataSerializers.f_135028_);

    protected BaseTamableAnimalEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /** It sits on the sit order and follows its owner on the follow order. */
    @Override
    protected void m_8099_() {
        // Lower numbers win in the goal selector. The sit goal at 1 therefore takes precedence
        // over following at 3 when both could run.
        this.f_21345_.m_25352_(1, new BravirenChangeSitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3D, 5.0F, 1.0F, false));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every new beast starts on order 2, following, until an order or a saved tag replaces it.
        this.f_19804_.m_135372_(CHANGE_TYPE, 2);
    }

    /** The slot number of the first equipment slot (the saddle); the armor slot follows it. */
    public int getAddNumber() {
        // Fixed at 400 here. A subclass can override it to move its saddle and armor slot numbers
        // elsewhere.
        return 400;
    }

    /** How far it is into its swimming pose, 0 (out of water) to 40 (in water); its body parts pitch with it. */
    public int getWaterAnim() {
        // Jumps straight between 0 and 40 with no steps in between, so any easing has to come from
        // whoever reads it.
        return this.m_20069_() ? 40 : 0;
    }

    public int getChangeType() {
        return this.f_19804_.m_135370_(CHANGE_TYPE);
    }

    public boolean isWander() {
        int type = this.getChangeType();
        return type == 3 || type == 4;
    }

    /**
     * Sets the order (clamped into 1 to 4): sitting for 1 and 3, standing for 2 and 4. A new order
     * stops the beast's path, jump and target.
     */
    public void setChangeType(int type) {
        type = Mth.m_14045_(type, 1, 4);
        this.f_19804_.m_135381_(CHANGE_TYPE, type);
        // Orders 1 and 3 both leave the beast ordered to sit, so a stay-and-wander order still
        // keeps the sit flag set.
        this.m_21839_(type == 1 || type == 3);
        this.f_20899_ = false;
        this.m_21573_().m_26573_();
        this.m_6710_((LivingEntity) null);
    }

    /** Sets the order and tells the player (a server player) which order the beast now keeps. */
    public void setChangeType(int type, Player player) {
        this.setChangeType(type);
        // The order changes on both sides, but only the server sends the message, and only to a
        // server player.
        if (!this.m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_" + type, new Object[]{this.m_5446_()}).m_130940_(ChatFormatting.WHITE));
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Stored as a plain int under ChangeType, the same key the load below reads.
        tag.m_128405_("ChangeType", this.getChangeType());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without ChangeType keeps the default of 2. When the tag is present, the value is
        // written straight into synced data without going through setChangeType, so the sit flag,
        // path and target stay as the parent load left them.
        if (tag.m_128441_("ChangeType")) {
            this.f_19804_.m_135381_(CHANGE_TYPE, Mth.m_14045_(tag.m_128451_("ChangeType"), 1, 4));
        }
    }
}
