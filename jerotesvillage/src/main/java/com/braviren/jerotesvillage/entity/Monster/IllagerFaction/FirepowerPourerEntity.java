/*
 * Defines an illager with two extra hitboxes, a chainsaw and a gun, which the constructor creates
 * and keeps in allParts. Each m_8107_ call places both parts at chest height, 0.7 blocks to either
 * side along the body's yaw, and turns them toward the target if there is one. Damage to a part
 * goes through hurtByChainsawPart or hurtByGunPart to m_6469_ on the pourer. In m_141965_ the
 * parts take ids just after the pourer's own, and they are removed whenever the pourer is.
 */
package com.braviren.jerotesvillage.entity.Monster.IllagerFaction;

import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.jerotesvillage.entity.Part.FirepowerPourerChainsawPart;
import com.braviren.jerotesvillage.entity.Part.FirepowerPourerGunPart;

import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

/**
 * The firepower pourer: an illager armed with a chainsaw on one side and a gun on the other, each
 * with a hitbox of its own (FirepowerPourerChainsawPart, FirepowerPourerGunPart) that the pourer
 * carries along each tick. A hit on either part is taken by the pourer through
 * hurtByChainsawPart / hurtByGunPart.
 */
public class FirepowerPourerEntity extends MeleeIllagerEntity {
    public final FirepowerPourerChainsawPart chainsaw;
    public final FirepowerPourerGunPart gun;
    /**
     * The order is fixed as chainsaw, then gun, and m_141965_ derives each part's id from its
     * index here.
     */
    public final PartEntity<?>[] allParts;

    public FirepowerPourerEntity(EntityType<? extends FirepowerPourerEntity> type, Level level) {
        super(type, level);
        this.chainsaw = new FirepowerPourerChainsawPart(this, "chainsaw", 0.8F, 0.8F);
        this.gun = new FirepowerPourerGunPart(this, "gun", 0.8F, 0.8F);
        this.allParts = new PartEntity<?>[]{this.chainsaw, this.gun};
        this.f_21364_ = 10;
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Monster.m_33035_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 40);
        builder = builder.m_22268_(Attributes.f_22284_, 4.0);
        builder = builder.m_22268_(Attributes.f_22281_, 6);
        builder = builder.m_22268_(Attributes.f_22277_, 32.0D);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The melee goal at priority 1 comes ahead of strolling and looking about; unlike in the
        // explorer, players are targeted on any difficulty here.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this, 1.1D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
    }

    /** Carries the chainsaw to its right side and the gun to its left, at chest height, facing where it looks. */
    @Override
    public void m_8107_() {
        super.m_8107_();
        // This converts degrees to radians. At yaw 0, sideX is 0.7 and sideZ is 0, so the chainsaw
        // sits 0.7 toward -X and the gun 0.7 toward +X; at yaw 90 the offsets move onto Z.
        float yaw = this.m_146908_() * ((float) Math.PI / 180F);
        double sideX = Math.cos(yaw) * 0.7D;
        double sideZ = Math.sin(yaw) * 0.7D;
        // The shared point is 0.6 × m_20206_() above m_20182_(), so for a height of 2.0 it is 1.2
        // blocks up.
        Vec3 chest = this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.6D, 0.0D);
        this.chainsaw.setPosCenteredY(chest.m_82520_(-sideX, 0.0D, -sideZ));
        this.gun.setPosCenteredY(chest.m_82520_(sideX, 0.0D, sideZ));
        LivingEntity target = this.m_5448_();
        // Without a target neither part is turned here; 30.0F is passed as both turn limits.
        if (target != null) {
            this.chainsaw.lookAt(target, 30.0F, 30.0F);
            this.gun.lookAt(target, 30.0F, 30.0F);
        }
    }

    /** A hit on the chainsaw reaches the pourer. */
    public boolean hurtByChainsawPart(DamageSource source, float amount) {
        // The source and amount pass through unchanged, so a hit on a part costs the pourer the
        // same health as a hit on its body.
        return this.m_6469_(source, amount);
    }

    /** A hit on the gun reaches the pourer. */
    public boolean hurtByGunPart(DamageSource source, float amount) {
        return this.m_6469_(source, amount);
    }

    /** Open to its parts, which hand a player's interaction on to it. */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return super.m_6071_(player, hand);
    }

    /**
     * Forge consults getParts when this returns true, and getParts hands out the field itself, not
     * a copy.
     */
    public boolean isMultipartEntity() {
        return true;
    }

    public PartEntity<?>[] getParts() {
        return this.allParts;
    }

    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        super.m_141965_(packet);
        for (int i = 0; i < this.allParts.length; ++i) {
            // Part ids count up from the pourer's: if packet.m_131496_() is 100, the chainsaw gets
            // 101 and the gun 102, following the order in allParts.
            this.allParts[i].m_20234_(i + packet.m_131496_() + 1);
        }
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        // allParts is null only until the constructor assigns it. Whatever reason the pourer is
        // removed for, each part is removed as KILLED.
        if (this.allParts != null) {
            for (PartEntity<?> part : this.allParts) {
                part.m_142687_(Entity.RemovalReason.KILLED);
            }
        }
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // Any Mob with the same m_6095_() also counts as allied, so one pourer treats another as
        // an ally.
        return super.m_7307_(entity) || entity instanceof Mob mob && mob.m_6095_() == this.m_6095_();
    }
}
