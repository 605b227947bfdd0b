/*
 * A body part of a VariantZsieinEntity, built on BasePartEntity, that turns hits on the part into
 * reduced hits on the parent. Sources that m_6673_ accepts go to the superclass handler instead.
 * Any other hit must pass the parent's invulnerability gate and needs a living attacker with
 * health above zero. It is then scaled by distance, divided, checked against a minimum and capped
 * by strength. After that come the parent's m_6469_ and then BossZsieinHurt, in that order.
 */
package com.braviren.jerotesvillage.entity.Part;

import com.braviren.braviren.entity.BasePartEntity;
import com.braviren.jerotesvillage.entity.Boss.Biome.VariantZsieinEntity;
import com.braviren.jerotesvillage.init.BravirenVillageEntityType;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class VariantZsieinPart extends BasePartEntity {
    private VariantZsieinEntity variantZsiein;
    public VariantZsieinPart(EntityType<? extends VariantZsieinPart> type, Level level) {
        super(type, level);
    }
    public VariantZsieinPart(EntityType<? extends VariantZsieinPart> type,
                             VariantZsieinEntity variantZsiein, float radius, float angleYaw, float offsetY, float sizeX, float sizeY, float damageMultiplier){
        super(type, variantZsiein, radius, angleYaw, offsetY, sizeX, sizeY, damageMultiplier);
        this.variantZsiein = variantZsiein;
    }

    public VariantZsieinPart(VariantZsieinEntity variantZsiein, float radius, float angleYaw, float offsetY, float sizeX, float sizeY, float damageMultiplier) {
        super(BravirenVillageEntityType.VARIANT_ZSIEIN_PART.get(), variantZsiein, radius, angleYaw, offsetY, sizeX, sizeY, damageMultiplier);
        this.variantZsiein = variantZsiein;
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource damagesource, float amount) {
        if (this.m_6673_(damagesource)) {
            return super.m_6469_(damagesource, amount);
        } else {
            Entity parent = this.getParent();
            if (parent instanceof VariantZsieinEntity variantZsieins) {
                // Nothing gets through while getInvulnerableTick is below 30 plus the parent's
                // strength; with strength 6 the tick must reach 36.
                if (variantZsieins.getInvulnerableTick() < 30.0F + variantZsieins.strength()) {
                    return false;
                } else if (damagesource.m_7639_() == null) {
                    return false;
                } else if (damagesource.m_7639_() instanceof LivingEntity livingEntity && !(livingEntity.m_21223_() <= 0.0F)) {
                    // The amount is divided by m_20280_ over 20, then capped at the original
                    // amount, so nearby attackers never gain damage. For example, amount 10 with
                    // m_20280_ 40 gives 10 / 2 = 5.
                    double distanceDamage = this.m_20280_(livingEntity) / 20.0;
                    float damages = (float)((double)amount / distanceDamage);
                    if (damages > amount) {
                        damages = amount;
                    }

                    // The scaled damage is divided by 2.5, and any result under 2 is refused: 5
                    // becomes 2 and passes, while 4 becomes 1.6 and fails.
                    float damagesTrue = damages / 2.5F;
                    if (damagesTrue < 2.0F) {
                        return false;
                    } else {
                        // The cap falls as strength rises and stops falling at strength 102.75, so
                        // it never drops below 2.25. With strength 30 the cap is 36.5 - 10 = 26.5.
                        float damageMax = 36.5F - Math.min(variantZsieins.strength() / 3.0F, 34.25F);
                        if (damagesTrue > damageMax) {
                            damagesTrue = damageMax;
                        }

                        // BossZsieinHurt runs only when the parent's m_6469_ returned true, and
                        // its result becomes this method's result.
                        boolean hurt = variantZsieins.m_6469_(damagesource, damagesTrue);
                        if (hurt) {
                            return variantZsieins.BossZsieinHurt(damagesource, damagesTrue);
                        } else {
                            return hurt;
                        }
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }
}
