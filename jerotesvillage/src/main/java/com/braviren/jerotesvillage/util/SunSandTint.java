/*
 * Uses the same noise-driven blend as the purple sand tint, but starts from white with no config
 * switch. The sign of the noise picks which of two warm colors the base moves toward, by at most
 * 90% of the way.
 */
package com.braviren.jerotesvillage.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

import org.joml.SimplexNoise;

public class SunSandTint {
    private static int lerpColor(int c1, int c2, float t) {
        int r1=(c1>>16)&0xFF, g1=(c1>>8)&0xFF, b1=c1&0xFF;
        int r2=(c2>>16)&0xFF, g2=(c2>>8)&0xFF, b2=c2&0xFF;
        int r=r1+Math.round((r2-r1)*t);
        int g=g1+Math.round((g2-g1)*t);
        int b=b1+Math.round((b2-b1)*t);
        return (r<<16)|(g<<8)|b;
    }
    public static int getTint(BlockPos pos) {
        int base = 0xFFFFFF;
        if (pos == null) return base;

        float n = SimplexNoise.noise(pos.m_123341_() * 0.02f, pos.m_123343_() * 0.02f); // [-1,1]
        // A noise value of exactly zero falls to the else branch, where t is 0, so white comes
        // back unchanged.
        if (n > 0){
            // 映射到 [0,1]，1 表示最纯色
            float t = Mth.m_14036_(n / 1.0f, 0.0f, 1.0f);
            // 往暖色方向混合
            return lerpColor(base, 0xFFD7A8, t * 0.90f);
        } else {
            // 往另一种暖色方向混合
            float t = Mth.m_14036_(-n / 1.0f, 0.0f, 1.0f);
             return lerpColor(base, 0xFFCCA8, t * 0.90f);
        }
    }
}
