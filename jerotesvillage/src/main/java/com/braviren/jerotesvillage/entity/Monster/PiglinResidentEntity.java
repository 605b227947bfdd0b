/*
 * A piglin-based village resident that carries an eight-slot inventory, fights with a custom melee
 * goal, and joins same-faction and ally targeting. It manages a shield whose use is gated by a
 * tick cooldown. A boolean variant flag changes its sounds, its mob type and the result of
 * m_34665_; the flag is set by giving the entity the name "Pigman" or by loading saved data. Each
 * m_8107_ call counts the cooldown down, keeps shieldCanUse in step with it, and then raises the
 * offhand shield, raises a two-handed main-hand item, or stops using either. The blocking,
 * disabling and wear hooks push the cooldown up so that later ticks lower the guard. Saved data
 * holds the flag, both shield counters and the inventory.
 */
package com.braviren.jerotesvillage.entity.Monster;

import com.braviren.jerotesvillage.entity.in.BreakShieldEntity;
import com.braviren.jerotesvillage.entity.in.BravirenVillageEntity;
import com.braviren.jerotesvillage.entity.in.UseShieldEntity;
import com.braviren.jerotesvillage.goal.HelpAlliesGoal;
import com.braviren.jerotesvillage.goal.HelpSameFactionGoal;
import com.braviren.jerotesvillage.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.init.BravirenVillageGameRules;
import com.braviren.jerotesvillage.init.BravirenVillageItems;
import com.braviren.braviren.item.ItemTwoHanded;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.VisibleForDebug;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;

public class PiglinResidentEntity extends Piglin implements InventoryCarrier, UseShieldEntity, BravirenVillageEntity {

    /**
     * Serves both as the save key for the variant flag and as the exact name that turns the
     * variant on.
     */
    private static final String TAG_PIGMAN = "Pigman";
    /**
     * Starts false. Naming can only set it to true; loading can set it either way, and only when
     * the key is present.
     */
    boolean isPigman;
    /**
     * Eight slots. The contents are saved through m_252802_, loaded through m_253224_ and handed
     * out in m_7472_.
     */
    private final SimpleContainer inventory = new SimpleContainer(8);
    /**
     * Ticks left before the shield may be raised again. While it is positive, shieldCanUse is
     * forced to 0.
     */
    public int shieldCoolDown;

    /**
     * Besides the parent setup, gives the closed wooden door and unpassable rail path types a
     * value of 0.0 through m_21441_.
     */
    public PiglinResidentEntity(EntityType<? extends PiglinResidentEntity> entityType, Level level) {
        super(entityType, level);

        this.f_21364_ = 10;
        this.m_274367_(0.6F);
        this.m_21553_(true);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0F);
        this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    }

    /**
     * Returns the field's own container instance, so changes made through it reach the saved and
     * dropped inventory.
     */
    @VisibleForDebug
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    protected ItemStack m_34778_(ItemStack itemStack) {
        return this.inventory.m_19173_(itemStack);
    }

    protected boolean m_34780_(ItemStack itemStack) {
        return this.inventory.m_19183_(itemStack);
    }

    /**
     * Tridents and axes on either side, and shields on both sides, share one rule: a higher
     * m_41776_ wins; on a tie, a higher enchantment value wins; then a lower m_41773_ wins. For
     * example, two shields with equal m_41776_ and enchantment, at m_41773_ 10 (new) against 40
     * (old), give true. With equal m_41776_, a lower m_41773_ still gives true even if the new
     * enchantment value is smaller.
     */
    @Override
    protected boolean m_7808_(ItemStack newItem, ItemStack oldItem) {
        if (!(oldItem.m_41720_() instanceof TridentItem) && !(newItem.m_41720_() instanceof TridentItem)) {
            if (!(oldItem.m_41720_() instanceof AxeItem) && !(newItem.m_41720_() instanceof AxeItem)) {
                // Only when both stacks are shields. A shield paired with any other item goes to
                // the parent check.
                if (oldItem.m_41720_() instanceof ShieldItem && newItem.m_41720_() instanceof ShieldItem) {
                    if (newItem.m_41776_() > oldItem.m_41776_()) {
                        return true;
                    }
                    else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                        return true;
                    }
                    else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) {
                        return true;
                    } else return false;
                }
                return super.m_7808_(newItem, oldItem);
            }

            // Reached when either stack is an axe and neither is a trident, so an axe replacing a
            // sword is judged by these values alone.
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            }
            else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                return true;
            }
            else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) {
                return true;
            } else return false;

        } else {
            // Reached when either stack is a trident, even if the other is a different kind of
            // weapon.
            if (newItem.m_41776_() > oldItem.m_41776_()) {
                return true;
            }else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.getEnchantmentValue() > oldItem.getEnchantmentValue()) {
                return true;
            }else if (newItem.m_41776_() == oldItem.m_41776_() && newItem.m_41773_() < oldItem.m_41773_()) {
                return true;
            } else return false;

        }
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);
        // Runs after the parent's drops, passing each stack from the inventory to m_19983_.
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    /**
     * Added after the parent's goals. Both help goals use a predicate that accepts every non-null
     * living entity, so any filtering is left to the goals themselves.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();

        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.1D, true));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, AbstractPiglin.class, 3.0F, 1.0F));
        this.f_21346_.m_25352_(1, new HelpSameFactionGoal(this, LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
        this.f_21346_.m_25352_(1, new HelpAlliesGoal(this, LivingEntity.class, false, false, livingEntity -> livingEntity instanceof LivingEntity));
    }

    /**
     * Starts from Monster's base builder and overrides five attributes with 0.34, 24, 0, 6 and 24.
     */
    public static AttributeSupplier.Builder m_34770_() {
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.34D);
        builder = builder.m_22268_(Attributes.f_22276_, 24.0D);
        builder = builder.m_22268_(Attributes.f_22284_, 0.0D);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 24.0D);
        return builder;
    }

    /**
     * The variant picks between two sounds by m_5912_. Otherwise the method returns null while the
     * level's f_46443_ is set, and on the other side returns PiglinAi's optional sound or null.
     */
    protected SoundEvent m_7515_() {
        if(isPigman) {
            return this.m_5912_() ? SoundEvents.f_12611_ : SoundEvents.f_12610_;
        }

        if (this.m_9236_().f_46443_) {
            return null;
        }
        return PiglinAi.m_34947_(this).orElse(null);
    }

    protected SoundEvent m_5592_() {
        if(isPigman) {
            return SoundEvents.f_12612_;
        }

        return SoundEvents.f_12242_;
    }

    /**
     * The m_21275_ check runs first, so its sound wins over the variant's.
     */
    protected SoundEvent m_7975_(DamageSource damageSource) {
        if (this.m_21275_(damageSource)) {
            return SoundEvents.f_12346_;
        }
        else if(isPigman) {
            return SoundEvents.f_12613_;
        }

        return SoundEvents.f_12244_;
    }

    @Override
    protected boolean m_34665_() {
        // The variant always answers true, whatever the parent would decide.
        if(this.isPigman) {
            return true;
        }

        return super.m_34665_();
    }

    public boolean m_6785_(double distance) {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }

    /**
     * With a vehicle, the box spans the union of both boxes in x and z but keeps this entity's own
     * y bounds. It is then grown by sqrt(2.04) - 0.6 ≈ 0.83 in x and z, then by 0.5 on every axis,
     * for a total of about 1.33 horizontally and 0.5 vertically.
     */
    protected AABB m_292684_() {
        Entity entity = this.m_20202_();
        AABB aabb;
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else {
            aabb = this.m_20191_();
        }

        return aabb.m_82377_(Math.sqrt((double)2.04F) - (double)0.6F, 0.0D, Math.sqrt((double)2.04F) - (double)0.6F).m_82377_(0.5D, 0.5D, 0.5D);
    }

    @Override
    public MobType m_6336_() {
        if(isPigman) {
            return MobType.f_21641_;
        }

        return super.m_6336_();
    }

    /**
     * 1 allows the shield and 0 blocks it. It is saved as ShieldCanUse and recomputed from the
     * cooldown on each m_8107_.
     */
    public int shieldCanUse = 1;

    @Override
    public boolean ShieldIsUse() {
        // Both must hold. For example, shieldCanUse of 1 with a cooldown of 5 still gives false.
        return (shieldCanUse == 1 && shieldCoolDown <= 0);
    }

    @Override
    public void m_6593_(@Nullable Component component) {
        super.m_6593_(component);

        // naming the entity "Pigman" switches it to the pigman variant
        if(!isPigman) {
            // A null name is skipped, and the match uses String.equals, so it is exact and
            // case-sensitive. A later rename never clears the flag.
            if(component != null && component.getString().equals(TAG_PIGMAN)) {
                isPigman = true;
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);

        // The flag is written only when true. A missing key leaves the loaded entity at its
        // default of false.
        if(isPigman) {
            pCompound.m_128379_(TAG_PIGMAN, true);
        }

        pCompound.m_128405_("ShieldCoolDown", this.shieldCoolDown);
        pCompound.m_128405_("ShieldCanUse", this.shieldCanUse);
        this.m_252802_(pCompound);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);

        // The flag is overwritten only if the key exists with type code 99; otherwise the field
        // keeps its current value.
        if (pCompound.m_128425_(TAG_PIGMAN, 99)) {
            this.isPigman = pCompound.m_128471_(TAG_PIGMAN);
        }

        shieldCoolDown = pCompound.m_128451_("ShieldCoolDown");
        // The loaded value matters only until the next m_8107_, which resets it from
        // shieldCoolDown.
        shieldCanUse = pCompound.m_128451_("ShieldCanUse");
        this.m_253224_(pCompound);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // m_5634_ with 3.0 is called only when the bounded draw from m_188503_(900) equals 1 and
        // f_20919_ is 0.
        if (this.f_19796_.m_188503_(900) == 1 && this.f_20919_ == 0) {
            this.m_5634_(3.0F);
        }

        this.m_21203_();
        this.m_7562_();

        // The decrement runs before the reset. A cooldown of 1 drops to 0 and shieldCanUse flips
        // back to 1 within the same call, so a cooldown of 100 blocks the shield for 100 calls.
        if(this.shieldCoolDown > 0) {
            this.shieldCoolDown--;
            this.shieldCanUse = 0;
        }

        if(shieldCoolDown <= 0) {
            this.shieldCanUse = 1;
        }

        // When riding a boat and m_5912_ holds, the entity swings, calls m_8127_, spawns the
        // boat's item, passes every chest slot's stack to m_19983_, and only then calls m_146870_
        // on the boat. That way the contents are read before the boat goes.
        if(this.m_20202_() instanceof Boat boat && this.m_5912_()) {
            this.m_6674_(InteractionHand.MAIN_HAND);
            m_8127_();
            this.m_19998_(boat.m_38369_());
            if (boat instanceof ChestBoat chestBoat) {
                for (int i = 0; i < chestBoat.m_6643_(); i++) {
                    this.m_19983_(chestBoat.m_8016_(i));
                }
            }
            boat.m_146870_();
        }

        if(this.m_20202_() instanceof Minecart minecart && this.m_5912_()) {
            this.m_6674_(InteractionHand.MAIN_HAND);
            m_8127_();
            // Always spawns the same Items.f_42449_ item, whatever the minecart held.
            this.m_19998_(Items.f_42449_);
            minecart.m_146870_();
        }

        // The checks run in order. A shield is raised only if the main hand holds no bow or
        // crossbow, ShieldIsUse is true, and nothing else is in use. A two-handed item is raised
        // only if the offhand is empty and f_20921_ <= 0. Otherwise an active shield or two-handed
        // item is stopped, which is how a disabled cooldown lowers a raised shield.
        if(m_5912_()) {
            if(!(this.m_21205_().m_41720_() instanceof BowItem) && !(this.m_21205_().m_41720_() instanceof CrossbowItem)
                    && ShieldIsUse() && this.m_21206_().m_41720_() instanceof ShieldItem && (!m_6117_() || this.m_21211_().m_41720_() instanceof ShieldItem)) {
                this.m_6672_(InteractionHand.OFF_HAND);
            }
            else if(this.m_21205_().m_41720_() instanceof ItemTwoHanded && (!m_6117_() || this.m_21211_().m_41720_() instanceof ItemTwoHanded) && this.m_21206_().m_41619_() && this.f_20921_ <= 0.0F) {
                this.m_6672_(InteractionHand.MAIN_HAND);
            }
            else if (this.f_20935_.m_41720_() instanceof ShieldItem || this.f_20935_.m_41720_() instanceof ItemTwoHanded) {
                this.m_5810_();
            }
        } else if (this.f_20935_.m_41720_() instanceof ShieldItem || this.f_20935_.m_41720_() instanceof ItemTwoHanded) {
            this.m_5810_();
        }
    }


    @Override
    public boolean m_7327_(Entity target) {
        boolean flag = super.m_7327_(target);
        // A successful hit costs the main-hand item 1 durability only under the
        // BRAVIREN_MELEE_CAN_BREAK game rule.
        if (flag && this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_MELEE_CAN_BREAK)) {
            ItemStack itemstack = this.m_21205_();
            itemstack.m_41622_(1, this, (ep) -> {
                ep.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        return flag;
    }

    @Override
    protected void m_6728_(LivingEntity entityIn) {
        super.m_6728_(entityIn);

        // Each of the three steps can only raise the cooldown. For example, a BreakShieldEntity
        // with strength 60 and no disabling item sets 60, and the 15% roll may then lift it to
        // 100.
        if(entityIn instanceof BreakShieldEntity) {
            BreakShieldEntity breakShieldEntity = (BreakShieldEntity) entityIn;
            this.disableShieldBreak(breakShieldEntity.getShieldBreakStrength());
        }

        // The attacker's main-hand item is asked whether it can disable the stack currently in use
        // (f_20935_). The m_213824_ check on the attacker gives a second way in.
        if (entityIn.m_21205_().canDisableShield(this.f_20935_, this, entityIn) || entityIn.m_213824_()) {
            this.disableShield();
        }
        disableShieldTry();
    }

    @Override
    public boolean isDamageSourceBlocks(DamageSource source) {
        Entity entity = source.m_7640_();
        boolean flag1 = false;

        // An arrow whose m_36796_ is above zero is never blocked.
        if (entity instanceof AbstractArrow) {
            AbstractArrow abstractArrow = (AbstractArrow) entity;

            if (abstractArrow.m_36796_() > 0) {
                flag1 = true;
            }
        }

        // Sources tagged f_276146_, and sources with no m_7270_ position, are never blocked.
        if (!source.m_269533_(DamageTypeTags.f_276146_) && !flag1) {
            Vec3 vec3 = source.m_7270_();
            if (vec3 != null) {
                Vec3 vec31 = this.m_20171_(0.0F, this.m_6080_());
                Vec3 vec32 = vec3.m_82505_(this.m_20182_());
                // The offset is flattened to the horizontal plane and normalised, then compared
                // with the pitch-0 view vector from m_6080_. Opposite directions give a dot
                // product of -1 and are blocked; a perpendicular offset gives 0 and is not.
                vec32 = new Vec3(vec32.f_82479_, 0.0D, vec32.f_82481_).m_82541_();
                return vec32.m_82526_(vec31) < 0.0D;
            }
        }

        return false;
    }

    protected void m_7909_(float damage) {
        // Shield wear only happens under the BRAVIREN_SHIELD_CAN_BREAK game rule and for hits of at
        // least 3 damage. The wear is 1 plus the damage floored, so 5.7 damage costs 6 durability.
        if (this.m_9236_().m_6106_().m_5470_().m_46207_(BravirenVillageGameRules.BRAVIREN_SHIELD_CAN_BREAK)) {

            // Wear applies only while the stack in use reports the Forge SHIELD_BLOCK action.
            if (this.f_20935_.canPerformAction(ToolActions.SHIELD_BLOCK)) {
                if (damage >= 3.0F) {
                    int i = 1 + Mth.m_14143_(damage);
                    // The hand is captured before wear so that the break callback and the slot
                    // clearing below act on the same hand.
                    InteractionHand interactionhand = this.m_7655_();
                    this.f_20935_.m_41622_(i, this, (ep) -> {
                        ep.m_21190_(interactionhand);
                    });
                    // Once the stack is empty, the matching slot and f_20935_ are reset, and a
                    // sound plays with pitch 0.8 plus 0.4 times a random float.
                    if (this.f_20935_.m_41619_()) {
                        if (interactionhand == InteractionHand.MAIN_HAND) {
                            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        } else {
                            this.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                        }

                        this.f_20935_ = ItemStack.f_41583_;
                        this.m_5496_(SoundEvents.f_12347_, 0.8F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
                    }
                }
            }
        }
    }

    @Override
    public void disableShield() {
        // Raises the cooldown to at least 100 but keeps a longer one already running. The guard is
        // dropped at once through m_5810_.
        if(shieldCoolDown<100) {
            shieldCoolDown=100;
        }

        shieldCanUse=0;
        m_5810_();
    }

    @Override
    public void disableShieldTry() {
        // The shield is disabled only when the random float is below 0.15; otherwise nothing
        // changes.
        if(f_19796_.m_188501_()<0.15D) {
            if(shieldCoolDown<100) {
                shieldCoolDown=100;
            }

            shieldCanUse=0;
            m_5810_();
        }
    }

    @Override
    public void disableShieldBreak(int tick) {
        // Keeps the larger value. A cooldown of 30 with tick 80 becomes 80, while 120 stays 120,
        // yet the shield is still dropped.
        if(shieldCoolDown<tick) {
            shieldCoolDown=tick;
        }

        shieldCanUse=0;
        m_5810_();
    }


    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficultyInstance, MobSpawnType mobSpawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag compoundTag) {
        SpawnGroupData spawnGroupData = super.m_6518_(serverLevelAccessor, difficultyInstance, mobSpawnType, groupData, compoundTag);
        RandomSource randomsource = serverLevelAccessor.m_213780_();
        // Conversion spawns keep their equipment. Other spawns get a head item and the two random
        // equipment passes, after which the main hand is always overwritten by createSpawnWeapon.
        if (mobSpawnType != MobSpawnType.CONVERSION) {
            this.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42476_));
            this.m_213945_(randomsource, difficultyInstance);
            this.m_213946_(randomsource, difficultyInstance);
            // Drawn from the entity's own f_19796_, not from the randomsource taken from the level
            // accessor.
            float spawnWeaponRandomNumber = this.f_19796_.m_188501_();

            this.m_8061_(EquipmentSlot.MAINHAND,createSpawnWeapon(spawnWeaponRandomNumber));
        }

        return spawnGroupData;
    }

    private ItemStack createSpawnWeapon(float spawnWeaponRandomNumber) {
        // The argument is not read, so every spawn gets a golden spear from BravirenVillageItems.
        return new ItemStack(BravirenVillageItems.GOLDEN_SPEAR.get());
    }
}
