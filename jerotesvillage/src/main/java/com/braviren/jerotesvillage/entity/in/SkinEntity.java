package com.braviren.jerotesvillage.entity.in;

/**
 * A humanoid of this mod whose look is put together from layers: skin, eyes, hair, clothes and
 * baubles, each a type (which texture) and a colour.
 */
public interface SkinEntity {
    /**
     * Every part getter below returns 0 unless it is overridden. An implementer that overrides
     * none of them gets type 0 and colour 0 on every layer.
     */
    default boolean IsFemale() { return false; }
    /** Whether it wears the second of the old three-way skins (kept by the zombies that were second rounders). */
    default boolean isSkinB() { return false; }
    /** Whether it wears the first, or the third, of those old skins. */
    default boolean isSkinA() { return false; }
    default boolean isSkinC() { return false; }
    default int SkinType() { return 0; }
    default int SkinColor() { return 0; }
    default int EyeType() { return 0; }
    default int EyeColor() { return 0; }
    default int HairType() { return 0; }
    default int HairColor() { return 0; }
    default int HatType() { return 0; }
    default int HatColor() { return 0; }
    default int JacketType() { return 0; }
    default int JacketColor() { return 0; }
    default int OvercoatType() { return 0; }
    default int OvercoatColor() { return 0; }
    default int GlovesType() { return 0; }
    default int GlovesColor() { return 0; }
    default int PantsType() { return 0; }
    default int PantsColor() { return 0; }
    default int ShoesType() { return 0; }
    default int ShoesColor() { return 0; }
    /**
     * The three bauble slots share one bound, MaxBaubleType, and the three add slots share
     * MaxAddType.
     */
    default int BaubleType_1() { return 0; }
    default int BaubleType_2() { return 0; }
    default int BaubleType_3() { return 0; }
    default int AddType_1() { return 0; }
    default int AddType_2() { return 0; }
    default int AddType_3() { return 0; }

    // how many styles there are of each part (a random look picks 1..max)
    default int MaxSkinType() { return 4; }
    /**
     * Every colour bound is 8, while the type bounds run from 2 (gloves, shoes) to 8 (hair).
     */
    default int MaxSkinColor() { return 8; }
    default int MaxEyeType() { return 4; }
    default int MaxEyeColor() { return 8; }
    default int MaxHairType() { return 8; }
    default int MaxHairColor() { return 8; }
    default int MaxJacketType() { return 4; }
    default int MaxJacketColor() { return 8; }
    default int MaxOvercoatColor() { return 8; }
    default int MaxGlovesType() { return 2; }
    default int MaxGlovesColor() { return 8; }
    default int MaxPantsType() { return 4; }
    default int MaxPantsColor() { return 8; }
    default int MaxShoesType() { return 2; }
    default int MaxShoesColor() { return 8; }
    default int MaxBaubleType() { return 4; }
    default int MaxAddType() { return 4; }
}
