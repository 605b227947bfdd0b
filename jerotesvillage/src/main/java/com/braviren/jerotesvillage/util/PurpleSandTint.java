/*
 * Computes an RGB tint for purple sand that varies with position. A config flag picks one of two
 * base colors. Simplex noise, sampled at 0.02 scale over two of the position's coordinates, then
 * decides how far to blend the base toward one of two target colors.
 */
package com.braviren.jerotesvillage.util;

import com.braviren.jerotesvillage.config.OtherMainConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

import org.joml.SimplexNoise;

public class PurpleSandTint {
    private static int lerpColor(int c1, int c2, float t) {
        int r1=(c1>>16)&0xFF, g1=(c1>>8)&0xFF, b1=c1&0xFF;
        int r2=(c2>>16)&0xFF, g2=(c2>>8)&0xFF, b2=c2&0xFF;
        // Each channel moves the fraction t of the way toward c2 and is rounded; e.g. 0x70 (112)
        // toward 0xFF (255) at t=0.5 gives 112+round(71.5)=184. The packed result has no alpha
        // byte.
        int r=r1+Math.round((r2-r1)*t);
        int g=g1+Math.round((g2-g1)*t);
        int b=b1+Math.round((b2-b1)*t);
        return (r<<16)|(g<<8)|b;
    }
    public static int getTint(BlockPos pos) {
        int base = !OtherMainConfig.PurpleSandEyeProtectionMode ?0x703C9D:0xCC98C8;
        if (pos == null) return base;

        float n = SimplexNoise.noise(pos.m_123341_() * 0.02f, pos.m_123343_() * 0.02f); // [-1,1]
        if (n > 0){
            // 映射到 [0,1]，1 表示最亮/最纯色
            float t = Mth.m_14036_(n / 1.0f, 0.0f, 1.0f);
            // 往偏亮的方向混合
            return lerpColor(base, 0xFF9E95, t * 0.90f);
        } else {
            // 往另一侧色调混合
            float t = Mth.m_14036_(-n / 1.0f, 0.0f, 1.0f);
            return lerpColor(base, 0xFF90D9, t * 0.90f);
        }
    }
}
