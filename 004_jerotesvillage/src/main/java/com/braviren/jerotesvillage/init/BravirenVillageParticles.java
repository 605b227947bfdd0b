/*
 * Binds each custom particle type to the client-side factory that builds its particles, during
 * Forge's particle provider registration. The one static handler is found through the class
 * annotation and gets the event once. Each line passes a type from BravirenVillageParticleTypes
 * and a method reference that, given the sprite set loaded for that type, returns its provider.
 * Many types share one provider class such as ShootParticle, FogParticle or DisplayParticle, so
 * what sets them apart is each type's own sprite list. The first group covers effects spawned in
 * the world, and the later block binds every *_DISPLAY type to DisplayParticle.
 */
package com.braviren.jerotesvillage.init;

import com.braviren.jerotesvillage.client.particle.BigShootParticle;
import com.braviren.jerotesvillage.client.particle.DeepDustParticle;
import com.braviren.jerotesvillage.client.particle.DisplayParticle;
import com.braviren.jerotesvillage.client.particle.EarthquakeParticle;
import com.braviren.jerotesvillage.client.particle.EyeDiscParticle;
import com.braviren.jerotesvillage.client.particle.FogParticle;
import com.braviren.jerotesvillage.client.particle.GemstoneBubbleParticle;
import com.braviren.jerotesvillage.client.particle.MagicMissileParticle;
import com.braviren.jerotesvillage.client.particle.MerorBulletParticle;
import com.braviren.jerotesvillage.client.particle.RainParticle;
import com.braviren.jerotesvillage.client.particle.ReachAttackParticle;
import com.braviren.jerotesvillage.client.particle.SerponPortalParticle;
import com.braviren.jerotesvillage.client.particle.SerponSiroccoParticle;
import com.braviren.jerotesvillage.client.particle.ShootParticle;
import com.braviren.jerotesvillage.client.particle.TargetDownParticle;
import com.braviren.jerotesvillage.client.particle.TargetParticle;
import com.braviren.jerotesvillage.client.particle.ViciousMockeryParticle;
import com.braviren.jerotesvillage.client.particle.VoiceParticle;
import com.braviren.jerotesvillage.client.particle.WhirlpoolParticle;
import com.braviren.jerotesvillage.client.particle.ZsieinSonicParticle;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BravirenVillageParticles {

    /**
     * Forge fires this once while the client sets up particle engines; every type in
     * BravirenVillageParticleTypes that is spawned on the client needs a provider registered here,
     * or spawning it fails when the client tries to render it.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        //NULL
        event.registerSpriteSet(BravirenVillageParticleTypes.NULL.get(), ShootParticle::provider);
        //通用
        //异世界浆果颗粒效果
        event.registerSpriteSet(BravirenVillageParticleTypes.SECOND_ROUND_WORLD_PORTAL_PARTICLE.get(), ShootParticle::provider);
        //麻醉者I-VIII
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_I.get(), ShootParticle::provider);
        // Each anesthetized level is its own particle type, yet all eight share
        // ShootParticle::provider. registerSpriteSet ties the provider to the sprite list read
        // from that type's own particle definition, so two types that share a factory can still
        // look different. The registration is keyed by type, not by provider.
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_II.get(), ShootParticle::provider);
        // Registrations are stored per particle id, so the order of these eight calls has no
        // effect. The same type could be moved to another part of this method without changing
        // which factory it gets.
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_III.get(), ShootParticle::provider);
        // The roman numeral only lives in the constant's name. Nothing in this method maps a
        // numeric level to a type, so any code that spawns a given level has to pick the matching
        // constant itself.
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_IV.get(), ShootParticle::provider);
        // Each .get() resolves the constant to its registered particle type when the event fires.
        // Forge fires this event after registration has finished, so the type already exists by
        // the time this line runs.
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_V.get(), ShootParticle::provider);
        // Registering with registerSpriteSet means the client expects a sprite list for this id. A
        // type with no registration in this method has no provider, and the particle engine
        // creates nothing when that type is spawned.
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VI.get(), ShootParticle::provider);
        // Eight separate types are used here rather than one type with a level parameter. Adding a
        // level therefore takes a new constant in BravirenVillageParticleTypes, a sprite
        // definition for its id, and one more line in this run.
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VII.get(), ShootParticle::provider);
        // This is the last of the eight anesthetized levels. Like the seven before it, the only
        // way it can differ from its neighbours is through its own sprite list, because the
        // factory reference is the same for all of them.
        event.registerSpriteSet(BravirenVillageParticleTypes.ANESTHETIZED_VIII.get(), ShootParticle::provider);
        // This sits under the anesthetized heading but is not one of the levels. It is a separate
        // type that also uses ShootParticle::provider, so it shares that factory while keeping its
        // own sprites.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR.get(), ShootParticle::provider);
        //蕴珠
        event.registerSpriteSet(BravirenVillageParticleTypes.GEMSTONE_BUBBLE.get(), GemstoneBubbleParticle::provider);
        //蚀蚁呼吸
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH.get(), ShootParticle::provider);
        // The corrosive breath is split into two types so that its fog can use FogParticle's
        // factory while the main stream keeps ShootParticle's. Both ids need their own sprite
        // list, and a caller that wants both parts of the effect has to spawn both types.
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH_FOG.get(), FogParticle::provider);
        //副构水元素呼吸
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH.get(), BigShootParticle::provider);
        // This follows the same split as the corrosive breath, but here the main stream uses
        // BigShootParticle instead of ShootParticle. The fog again goes to FogParticle, which also
        // serves CORROSIVER_BREATH_FOG, POISON_BREATH_FOG, UNCLEAN_BLOOD_FOG and
        // UNCLEAN_BLOOD_RAIN_FOG, so a change to that provider touches all five fog types.
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_FOG.get(), FogParticle::provider);
        //一次漩涡
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLPOOL.get(), WhirlpoolParticle::provider);
        //副构海龙威慑
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_DRAGON_DETERRENCE.get(), VoiceParticle::provider);
        //蕴波蕴探
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_LOCATOR.get(), VoiceParticle::provider);
        //蕴波镰刀甩击
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_SCYTHE_SHOOT.get(), ShootParticle::provider);
        //蕴波蓄力弓箭I-V
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_I.get(), ShootParticle::provider);
        // The five charging-bow levels mirror the anesthetized run: one type per charge step, each
        // bound to ShootParticle::provider, with no level value passed to the factory by this
        // method.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_II.get(), ShootParticle::provider);
        // ShootParticle::provider is shared by more than thirty types in the first group. Editing
        // that provider changes this arrow level together with every breath, ray and shot bound to
        // it.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_III.get(), ShootParticle::provider);
        // Because the factory is the same for each charge level, any difference between level IV
        // and its neighbours can only come from the sprite list stored under this type's id.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_IV.get(), ShootParticle::provider);
        // This is the top charge level. Its id must match a particle definition under the mod's
        // namespace, because the sprite set handed to the provider is filled from that
        // definition's texture list when resources reload.
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_CHARGING_BOW_ARROW_V.get(), ShootParticle::provider);
        //蕴波香槟酒炮弹
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_BULLET.get(), MerorBulletParticle::provider);
        //蕴波震地冲击波
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_SHOCK_WAVE.get(), ShootParticle::provider);
        //蕴波焚噬
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_FIRE.get(), ShootParticle::provider);
        //虫群雷暴
        event.registerSpriteSet(BravirenVillageParticleTypes.WORM_THUNDERSTORM.get(), ShootParticle::provider);
        //剧毒呼吸
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH.get(), ShootParticle::provider);
        // The poison breath repeats the stream-and-fog pair: ShootParticle for the main type
        // registered just above and FogParticle for this fog type. Removing either line leaves
        // that half of the breath without a factory.
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH_FOG.get(), FogParticle::provider);
        //掠噬触须花射击
        event.registerSpriteSet(BravirenVillageParticleTypes.PREDATION_TOOTHED_FLOWER_SHOOT.get(), ShootParticle::provider);
        //眼碟
        event.registerSpriteSet(BravirenVillageParticleTypes.EYE_DISC.get(), EyeDiscParticle::provider);
        //沉积弹
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_MISSILE.get(), MagicMissileParticle::provider);
        //维克斯魔法-残酷的嘲弄
        event.registerSpriteSet(BravirenVillageParticleTypes.VICIOUS_MOCKERY.get(), ViciousMockeryParticle::provider);
        //异界魔法-疾病射线
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_SICKNESS.get(), ShootParticle::provider);
        //异界魔法-制衡
        event.registerSpriteSet(BravirenVillageParticleTypes.HOLD_PERSON.get(), ShootParticle::provider);
        //异界魔法-诅咒赠予
        event.registerSpriteSet(BravirenVillageParticleTypes.BESTOW_CURSE.get(), ShootParticle::provider);
        //异界魔法-闪电束
        event.registerSpriteSet(BravirenVillageParticleTypes.LIGHTNING_BOLT.get(), ShootParticle::provider);
        //异界魔法-幻影杀手
        event.registerSpriteSet(BravirenVillageParticleTypes.PHANTASMAL_KILLER.get(), ShootParticle::provider);
        //异界魔法-虚弱射线
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_ENFEEBLEMENT.get(), ShootParticle::provider);
        //异界魔法-魔法飞弹
        event.registerSpriteSet(BravirenVillageParticleTypes.MAGIC_MISSILE.get(), MagicMissileParticle::provider);
        //异界魔法-魔噬
        event.registerSpriteSet(BravirenVillageParticleTypes.EYEBITE.get(), ShootParticle::provider);
        //异界魔法-地震术
        event.registerSpriteSet(BravirenVillageParticleTypes.EARTHQUAKE.get(), EarthquakeParticle::provider);
        //明界异兽受伤时
        event.registerSpriteSet(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_HURT.get(), TargetParticle::provider);
        //目标指示器
        event.registerSpriteSet(BravirenVillageParticleTypes.TARGET.get(), TargetParticle::provider);
        //凛寒祭坛
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_ALTAR.get(), ReachAttackParticle::provider);
        //明界异兽近战攻击
        event.registerSpriteSet(BravirenVillageParticleTypes.BRIGHT_LAND_BEAST_ATTACK.get(), ReachAttackParticle::provider);
        //蕴波凶兽近战攻击
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_MONSTROSITY_ATTACK.get(), ReachAttackParticle::provider);
        //深尘
        event.registerSpriteSet(BravirenVillageParticleTypes.DEEP_DUST.get(), DeepDustParticle::provider);
        //低语的灵魂
        event.registerSpriteSet(BravirenVillageParticleTypes.BLAMER_SOUL.get(), ShootParticle::provider);
        //孑音震波
        event.registerSpriteSet(BravirenVillageParticleTypes.ZSIEIN_SONIC.get(), ZsieinSonicParticle::provider);
        //受损遗迹喷涌粒子
        event.registerSpriteSet(BravirenVillageParticleTypes.DAMAGED_RUINS.get(), ShootParticle::provider);
        //衔蛇蜃境
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PORTAL.get(), SerponPortalParticle::provider);
        //衔蛇蜃境粒子对象
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PIKE.get(), TargetParticle::provider);
        //衔蛇蜃境粒子对象（目标坠落）
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_PIKE_DOWN.get(), TargetDownParticle::provider);
        //砂矛流
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_SIROCCO.get(), SerponSiroccoParticle::provider);
        //奥术聚光点
        event.registerSpriteSet(BravirenVillageParticleTypes.ARCANE_LIGHT_SPOT.get(), ShootParticle::provider);
        //污血尖啸
        event.registerSpriteSet(BravirenVillageParticleTypes.BLOODY_SCREAM.get(), ShootParticle::provider);
        //污血雨水粒子
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN.get(), RainParticle::provider);
        // This sits under the rain heading, but only UNCLEAN_BLOOD_RAIN uses RainParticle. This
        // fog and the rain-fog on the next line use FogParticle like the breath fogs, so the blood
        // effect spans three types with two different factories.
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_FOG.get(), FogParticle::provider);
        // This is kept as a separate type from UNCLEAN_BLOOD_FOG even though both use the same
        // FogParticle factory. Keeping them apart lets each carry its own sprite list and be
        // spawned on its own.
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN_FOG.get(), FogParticle::provider);
        //推力
        event.registerSpriteSet(BravirenVillageParticleTypes.PUSH_FORCE.get(), ShootParticle::provider);



        //显示用的
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVER_BREATH_DISPLAY.get(), DisplayParticle::provider);


        //派遣API 暴风雪
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_CYCLONE_WIND_DISPLAY.get(), DisplayParticle::provider);
        //派遣API 冬堂风
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_WINDCALLER_DISPLAY.get(), DisplayParticle::provider);
        //派遣API 腐雪云
        event.registerSpriteSet(BravirenVillageParticleTypes.CORROSIVE_SNOW_CLOUD_DISPLAY.get(), DisplayParticle::provider);
        //派遣API 魔曜
        event.registerSpriteSet(BravirenVillageParticleTypes.MAGIC_ABSORPTION_DISPLAY.get(), DisplayParticle::provider);
        //维克斯魔法 嘲弄
        event.registerSpriteSet(BravirenVillageParticleTypes.VICIOUS_MOCKERY_DISPLAY.get(), DisplayParticle::provider);
        //异界1 瘟疫射线
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_SICKNESS_DISPLAY.get(), DisplayParticle::provider);
        //异界2 制衡
        event.registerSpriteSet(BravirenVillageParticleTypes.HOLD_PERSON_DISPLAY.get(), DisplayParticle::provider);
        //异界3 厄咒契
        event.registerSpriteSet(BravirenVillageParticleTypes.BESTOW_CURSE_DISPLAY.get(), DisplayParticle::provider);
        //异界4 闪电束
        event.registerSpriteSet(BravirenVillageParticleTypes.LIGHTNING_BOLT_DISPLAY.get(), DisplayParticle::provider);
        //异界5 幻影杀手
        event.registerSpriteSet(BravirenVillageParticleTypes.PHANTASMAL_KILLER_DISPLAY.get(), DisplayParticle::provider);
        //异界6 虚弱射线
        event.registerSpriteSet(BravirenVillageParticleTypes.RAY_OF_ENFEEBLEMENT_DISPLAY.get(), DisplayParticle::provider);
        //异界7 魔法飞弹
        event.registerSpriteSet(BravirenVillageParticleTypes.MAGIC_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        //异界8 魔噬
        event.registerSpriteSet(BravirenVillageParticleTypes.EYEBITE_DISPLAY.get(), DisplayParticle::provider);
        //异界9 影像
        event.registerSpriteSet(BravirenVillageParticleTypes.MIRROR_IMAGE_DISPLAY.get(), DisplayParticle::provider);
        //异界10 法术反制
        event.registerSpriteSet(BravirenVillageParticleTypes.COUNTERSPELL_DISPLAY.get(), DisplayParticle::provider);
        //异界11 迷踪步
        event.registerSpriteSet(BravirenVillageParticleTypes.MISTY_STEP_DISPLAY.get(), DisplayParticle::provider);
        //异界12 治愈伤势
        event.registerSpriteSet(BravirenVillageParticleTypes.CURE_WOUNDS_DISPLAY.get(), DisplayParticle::provider);
        //异界13 造物术
        event.registerSpriteSet(BravirenVillageParticleTypes.INVISIBLE_PASSAGE_DISPLAY.get(), DisplayParticle::provider);
        //异界14 秘法气场
        event.registerSpriteSet(BravirenVillageParticleTypes.HAG_COVENS_DISPLAY.get(), DisplayParticle::provider);
        //异界15 创生术
        event.registerSpriteSet(BravirenVillageParticleTypes.CONJURE_SPIRVE_DISPLAY.get(), DisplayParticle::provider);
        //玩家技能 紫砂幻形
        event.registerSpriteSet(BravirenVillageParticleTypes.PURPLE_SAND_PHANTOM_DISPLAY.get(), DisplayParticle::provider);
        //副构 海流吐息
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_CURRENT_BREATH_DISPLAY.get(), DisplayParticle::provider);
        //副构 同音环景
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLPOOL_DISPLAY.get(), DisplayParticle::provider);
        //副构 珠彩律息
        event.registerSpriteSet(BravirenVillageParticleTypes.GEMSTONE_SCALE_ARMOR_DISPLAY.get(), DisplayParticle::provider);
        //副构 窒息敕令
        event.registerSpriteSet(BravirenVillageParticleTypes.ASPHYXIA_CONTROL_DISPLAY.get(), DisplayParticle::provider);
        //副构 海潮人威
        event.registerSpriteSet(BravirenVillageParticleTypes.OCEAN_DRAGON_DETERRENCE_DISPLAY.get(), DisplayParticle::provider);
        //构偶 畸型爆弹
        event.registerSpriteSet(BravirenVillageParticleTypes.MALIGNASAUR_BOMB_DISPLAY.get(), DisplayParticle::provider);
        //主构 魔息逆界
        event.registerSpriteSet(BravirenVillageParticleTypes.FIRE_ABSORPTION_DISPLAY.get(), DisplayParticle::provider);
        //主构 嗜血疯狂
        event.registerSpriteSet(BravirenVillageParticleTypes.STRIPPED_FURY_DISPLAY.get(), DisplayParticle::provider);
        //主构 剧毒吐息
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_BREATH_DISPLAY.get(), DisplayParticle::provider);
        //巴利兹-技能.促崩爆炸
        event.registerSpriteSet(BravirenVillageParticleTypes.INTENSE_BOMBING_DISPLAY.get(), DisplayParticle::provider);
        //技能 沉积之矢
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        //技能 Yeti好戏
        event.registerSpriteSet(BravirenVillageParticleTypes.YETI_DETER_DISPLAY.get(), DisplayParticle::provider);
        //技能 投掷冰岩
        event.registerSpriteSet(BravirenVillageParticleTypes.ICE_ROCK_THROW_DISPLAY.get(), DisplayParticle::provider);
        //技能 极寒凝晶尖刺
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_ICE_SPIKE_DISPLAY.get(), DisplayParticle::provider);
        //技能 放电
        event.registerSpriteSet(BravirenVillageParticleTypes.DISCHARGE_DISPLAY.get(), DisplayParticle::provider);
        //技能 雷暴
        event.registerSpriteSet(BravirenVillageParticleTypes.WORM_THUNDERSTORM_DISPLAY.get(), DisplayParticle::provider);
        //技能 分泌燃油炸弹
        event.registerSpriteSet(BravirenVillageParticleTypes.SECRETE_FIRE_OIL_BOMB_DISPLAY.get(), DisplayParticle::provider);
        //技能 沉积灭火
        event.registerSpriteSet(BravirenVillageParticleTypes.SMOKE_MISSILE_DISPLAY.get(), DisplayParticle::provider);
        //技能 沉积爆炸
        event.registerSpriteSet(BravirenVillageParticleTypes.FUEL_EXPLOSION_DISPLAY.get(), DisplayParticle::provider);
        //技能 邦克地震术
        event.registerSpriteSet(BravirenVillageParticleTypes.EARTHQUAKE_DISPLAY.get(), DisplayParticle::provider);
        //技能 眼碟射击
        event.registerSpriteSet(BravirenVillageParticleTypes.EYE_DISC_SHOOT_DISPLAY.get(), DisplayParticle::provider);
        //技能 掠噬触须花射击
        event.registerSpriteSet(BravirenVillageParticleTypes.PREDATION_TOOTHED_FLOWER_SHOOT_DISPLAY.get(), DisplayParticle::provider);
        //技能 沉积秩序
        event.registerSpriteSet(BravirenVillageParticleTypes.SEDIMENT_ORDER_DISPLAY.get(), DisplayParticle::provider);
        //技能 安放蕴波雷达
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_TRAP_DISPLAY.get(), DisplayParticle::provider);
        //技能 蕴求术
        event.registerSpriteSet(BravirenVillageParticleTypes.CONJURE_MEROR_CUBE_DISPLAY.get(), DisplayParticle::provider);
        //技能 调制蕴炸弹
        event.registerSpriteSet(BravirenVillageParticleTypes.MEROR_BOMB_DISPLAY.get(), DisplayParticle::provider);
        //技能 凸显弹
        event.registerSpriteSet(BravirenVillageParticleTypes.BULGE_BULLET_DISPLAY.get(), DisplayParticle::provider);
        //技能 沉积暴缚
        event.registerSpriteSet(BravirenVillageParticleTypes.MAP_INFERENCE_DISPLAY.get(), DisplayParticle::provider);
        //侦察者-衔蛇蜃境 双头蟹火球
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_FIREBALL_DISPLAY.get(), DisplayParticle::provider);
        //侦察者-衔蛇蜃境 双头蟹浴火重生
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_FLAMES_DISPLAY.get(), DisplayParticle::provider);
        //孑音震波
        event.registerSpriteSet(BravirenVillageParticleTypes.ZSIEIN_SONIC_DISPLAY.get(), DisplayParticle::provider);
        //流焰斩
        event.registerSpriteSet(BravirenVillageParticleTypes.FLAME_SLASH_DISPLAY.get(), DisplayParticle::provider);
        //旋风斩
        event.registerSpriteSet(BravirenVillageParticleTypes.WHIRLWIND_SLASH_DISPLAY.get(), DisplayParticle::provider);
        //荐蛇沙螺
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPON_SIROCCO_DISPLAY.get(), DisplayParticle::provider);
        //荐蛇魔法-莹雨飞矛
        event.registerSpriteSet(BravirenVillageParticleTypes.RAIN_OF_SERPON_PIKE_DISPLAY.get(), DisplayParticle::provider);
        //荐蛇魔法-跃爆魂陨
        event.registerSpriteSet(BravirenVillageParticleTypes.SERPENPERTH_METEOR_DISPLAY.get(), DisplayParticle::provider);
        //荐蛇-再生庇护
        event.registerSpriteSet(BravirenVillageParticleTypes.SECOND_ROUNDER_SWEEP_DISPLAY.get(), DisplayParticle::provider);
        //荐蛇-响指秽息
        event.registerSpriteSet(BravirenVillageParticleTypes.POISON_FIRE_CLOAK_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 马克魔眼
        event.registerSpriteSet(BravirenVillageParticleTypes.I_SAGES_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 战术指挥
        event.registerSpriteSet(BravirenVillageParticleTypes.COMBAT_INSTRUCTION_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 繁荣践踏
        event.registerSpriteSet(BravirenVillageParticleTypes.PROSPEROUS_TRAMPLE_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 繁荣舍命疾行
        event.registerSpriteSet(BravirenVillageParticleTypes.PROSPEROUS_RUSH_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 枢命之石
        event.registerSpriteSet(BravirenVillageParticleTypes.TELEPORT_STONE_TELEPORT_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 雷兽啼鸣
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_HORN_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 元素重击
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_FROSTBITE_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 创造祭坛
        event.registerSpriteSet(BravirenVillageParticleTypes.BITTER_COLD_ALTAR_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 戈耳工烈焰
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_FLAMES_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 荒野奔袭
        event.registerSpriteSet(BravirenVillageParticleTypes.WILDERNESS_DRIVEN_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 弹性光球
        event.registerSpriteSet(BravirenVillageParticleTypes.ELASTIC_LIGHT_BALL_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 闪光爆炸
        event.registerSpriteSet(BravirenVillageParticleTypes.RADIANT_BOMB_DISPLAY.get(), DisplayParticle::provider);
        //见蚀 阴险齿轮
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_GEAR_DISPLAY.get(), DisplayParticle::provider);
        //辅构-污血尖啸
        event.registerSpriteSet(BravirenVillageParticleTypes.BLOODY_SCREAM_DISPLAY.get(), DisplayParticle::provider);
        //辅构-巫女低语
        event.registerSpriteSet(BravirenVillageParticleTypes.SORCERER_WHISPER_DISPLAY.get(), DisplayParticle::provider);
        //辅构-污血雨水
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_RAIN_DISPLAY.get(), DisplayParticle::provider);
        //辅构-污血雨雾
        event.registerSpriteSet(BravirenVillageParticleTypes.UNCLEAN_BLOOD_FOG_DISPLAY.get(), DisplayParticle::provider);
        //辅构-魔域召引
        event.registerSpriteSet(BravirenVillageParticleTypes.EVIL_SUMMONING_DISPLAY.get(), DisplayParticle::provider);
        //稀世技-阴险抉择
        event.registerSpriteSet(BravirenVillageParticleTypes.OMINOUS_SELECTION_DISPLAY.get(), DisplayParticle::provider);
        //稀世技-处决缚束
        event.registerSpriteSet(BravirenVillageParticleTypes.EXECUTION_BINDING_DISPLAY.get(), DisplayParticle::provider);
        //稀世技-缴械拖曳
        event.registerSpriteSet(BravirenVillageParticleTypes.DISARM_DRAG_DISPLAY.get(), DisplayParticle::provider);
        //稀世技-赎罪爱护
        event.registerSpriteSet(BravirenVillageParticleTypes.ATONEMENT_RESISTANCE_DISPLAY.get(), DisplayParticle::provider);
        //推力
        event.registerSpriteSet(BravirenVillageParticleTypes.PUSH_FORCE_DISPLAY.get(), DisplayParticle::provider);
        //浮空力场
        event.registerSpriteSet(BravirenVillageParticleTypes.FLOATING_FORCE_DISPLAY.get(), DisplayParticle::provider);
        //重力力场
        event.registerSpriteSet(BravirenVillageParticleTypes.GRAVITY_FORCE_DISPLAY.get(), DisplayParticle::provider);
        //重力力场
        event.registerSpriteSet(BravirenVillageParticleTypes.GRAVITY_FORCE_DISPLAY.get(), DisplayParticle::provider);
        //蛛魔缠缚
        event.registerSpriteSet(BravirenVillageParticleTypes.TANGLER_TANGLE_DISPLAY.get(), DisplayParticle::provider);
    }


}
