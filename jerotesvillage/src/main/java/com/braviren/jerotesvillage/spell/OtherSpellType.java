package com.braviren.jerotesvillage.spell;

import com.braviren.braviren.spell.MagicSpell;
import com.braviren.braviren.spell.SpellTypeInterface;

/** The mod's own spells by kind, as items and mobs list them (like the library's SpellType). */
public class OtherSpellType {
    /**
     * Only constants live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private OtherSpellType() { }

    /**
     * These delegate by method reference, so the OtherSpellList methods must accept the level,
     * caster and target arguments that SpellTypeInterface passes.
     */
    public static final SpellTypeInterface JEROTESVILLAGE_SERPON_FLAMES = OtherSpellList::SerponFlames;
    public static final SpellTypeInterface JEROTESVILLAGE_GEMSTONE_WAVES = OtherSpellList::GemstoneWaves;
    /** A concentration spell: summons one drought wildfire beside the caster. */
    public static final SpellTypeInterface JEROTESVILLAGE_CONJURE_DROUGHT_WILDFIRE = (level, caster, target) -> new MagicSpell(
            "jerotesvillage:conjure_drought_wildfire", level, 0.0F, caster, caster,
            s -> SpellHelp.summon(s.getCaster(), s.getCaster(), "drought_wildfire", 1, 1, 2.0D));
    /** A concentration spell: calls one darisorder beside the caster. */
    public static final SpellTypeInterface JEROTESVILLAGE_CALL_THE_DARISORDER = (level, caster, target) -> new MagicSpell(
            "jerotesvillage:call_the_darisorder", level, 0.0F, caster, caster,
            s -> SpellHelp.summon(s.getCaster(), s.getCaster(), "darisorder", 1, 1, 2.0D));
}
