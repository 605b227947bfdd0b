/*
 * Defines a melee illager that fights with the hammer whip in full slavery supervisor armour.
 * MeleeIllagerEntity's spawn step first fills the hands from createSpawnWeapon and
 * createSpawnOffhand, which this class leaves at their defaults. It then calls this class's
 * m_213945_, which puts in the whip and the four armour pieces. Its goals chase players (except on
 * peaceful), villagers and iron golems.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The slavery supervisor: an illager who wears the slavery supervisor armor and swings the hammer
 * whip (whose hit chains the one it strikes); defectors keep near the nearest supervisor
 * (FollowSlaverySupervisorGoal). The renderer draws it at 0.9375 scale in that armor.
 */
public class SlaverySupervisorEntity extends MeleeIllagerEntity {
    public SlaverySupervisorEntity(EntityType<? extends SlaverySupervisorEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 20;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22276_, 36.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D));
        // Both look goals share priority 3: one watches a player within 3 blocks with chance 1.0,
        // the other watches any Mob up to 8 blocks away.
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, Raider.class)).m_26044_());
        // Difficulty is checked before super.m_8036_(), so on peaceful players are never picked,
        // while villagers and golems still are.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                return SlaverySupervisorEntity.this.m_9236_().m_46791_() != Difficulty.PEACEFUL && super.m_8036_();
            }
        });
        // Unlike in the explorer, villagers here must also be in line of sight.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    /** It spawns in its armor with the hammer whip in hand. */
    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // This runs after MeleeIllagerEntity.m_6518_ has set the main hand from createSpawnWeapon,
        // so the whip replaces that pick. random and difficulty are unused, so every equipped
        // spawn looks the same.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.SLAVERY_SUPERVISOR_HAMMER_WHIP.get()));
        // Each armour slot gets a new stack that replaces whatever it held, and the off hand is
        // left untouched.
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(BravirenVillageItems.SLAVERY_SUPERVISOR_HELMET.get()));
        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(BravirenVillageItems.SLAVERY_SUPERVISOR_CHESTPLATE.get()));
        this.m_8061_(EquipmentSlot.LEGS, new ItemStack(BravirenVillageItems.SLAVERY_SUPERVISOR_LEGGINGS.get()));
        this.m_8061_(EquipmentSlot.FEET, new ItemStack(BravirenVillageItems.SLAVERY_SUPERVISOR_BOOTS.get()));
    }

    /** In a raid it gets the hammer whip too. */
    @Override
    public void m_7895_(int wave, boolean unused) {
        // Every call builds a fresh whip and overwrites the main hand whatever the wave, so a
        // raiding supervisor always ends up holding one.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(BravirenVillageItems.SLAVERY_SUPERVISOR_HAMMER_WHIP.get()));
    }
}
