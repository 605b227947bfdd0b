/*
 * Draws a whirlwind as 20 spiral strands, each a chain of 20 thin vertical quads. Each strand's
 * shape comes from a random generator seeded by the entity id and the strand index, so the shape
 * stays the same from frame to frame. The rise and spin advance with life plus the partial tick.
 * An overall alpha fades the effect in over the first 5 ticks and out between ticks 30 and 40.
 * Vertices go to a glowing, translucent, double-sided render type at fixed full brightness.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.SerponSiroccoEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Random;

public class SerponSiroccoRenderer extends EntityRenderer<SerponSiroccoEntity> {

    public SerponSiroccoRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(SerponSiroccoEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        poseStack.m_85836_();

        // 将渲染原点移到实体高度的一半
        float height = entity.m_20206_();
        float centerY = height / 2.0F;
        // This translate and the one after it cancel out (up centerY, then down centerY), so the
        // strands still start at the entity's origin.
        poseStack.m_252880_(0, centerY, 0);

        // 最终位置
        poseStack.m_252880_(0, -centerY, 0);

        // 渲染旋风效果
        renderBeam(entity, partialTicks, poseStack, multiBufferSource);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }

    private void renderBeam(SerponSiroccoEntity entity, float partialTick, PoseStack poseStack,
                            MultiBufferSource buffer) {
        double width = 2.0;  // 固定宽度2.0
        double height = 4.0; // 固定高度4.0

        // 生命周期控制
        int life = entity.life;
        float totalAlpha = 1.0f;

        // 淡入效果 (0-5 ticks)
        if (life < 5) {
            // Fade in over the first 5 ticks. For example, life 2 gives 0.4; by the same formula,
            // life 35 gives 1 - 5/10 = 0.5 and life 40 gives 0.
            totalAlpha = life / 5.0f;
        }
        // 淡出效果 (30-40 ticks)
        else if (life > 30) {
            totalAlpha = 1.0f - (life - 30) / 10.0f;
        }

        // 确保alpha在有效范围内
        totalAlpha = Mth.m_14036_(totalAlpha, 0, 1);

        // Nothing is drawn when alpha is this low, which covers life 40 and beyond after the
        // clamp.
        if (totalAlpha < 0.01f) return;

        // 使用JerotesRenderType
        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedTranslucent(this.m_5478_(entity)));

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();

        // 定义核心参数
        int numSegments = 20;
        int pointsPerSegment = 20;
        // With the fixed sizes, maxRadius is 1.0 and maxHeight is 4.0.
        float maxRadius = (float)width * 0.5f;
        float maxHeight = (float)height;
        float baseWidth = 0.08f;

        // The whole effect rises 0.025 blocks per tick, so it has risen 1 block by life 40. The
        // rotation grows 0.12 radians per tick before each strand's speed factor.
        float riseOffset = (life+partialTick) * 0.025f;
        float baseRotation = (life+partialTick) * 0.12f;

        // 颜色
        int beginColor = 0x5C311F;
        float beginR = ((beginColor >> 16) & 0xFF) / 255.0f;
        float beginG = ((beginColor >> 8) & 0xFF) / 255.0f;
        float beginB = (beginColor & 0xFF) / 255.0f;

        int targetColor = 0xA17541;
        float targetR = ((targetColor >> 16) & 0xFF) / 255.0f;
        float targetG = ((targetColor >> 8) & 0xFF) / 255.0f;
        float targetB = (targetColor & 0xFF) / 255.0f;

        // 相机方向
        Vec3 cameraUp = new Vec3(0, 1, 0);

        for (int s = 0; s < numSegments; s++) {
            // 每段使用固定种子的随机数
            Random random = new Random(entity.m_19879_() * 31L + 17L + s * 103L);

            // 颜色插值
            float fade = (random.nextFloat()+totalAlpha) / 2.0f;
            // fade is the average of a random value and totalAlpha, so it stays between 0 and 1.
            // At 1 the strand takes beginColor, at 0 it takes targetColor, so strands drift toward
            // the begin color while alpha is high.
            float r = fade * beginR + targetR * (1 - fade);
            float g = fade * beginG + targetG * (1 - fade);
            float b = fade * beginB + targetB * (1 - fade);
            // The channels are packed and then unpacked again, which leaves each byte truncated
            // from its float times 255.
            int color = ((int)(r * 255) << 16) | ((int)(g * 255) << 8) | (int)(b * 255);
            int cr = (color >> 16) & 0xFF, cg = (color >> 8) & 0xFF, cb = color & 0xFF;

            // 生成随机螺旋参数
            float radiusBase = (0.5f + 1.8f * random.nextFloat()) * maxRadius;
            float segHeight = (0.5f + 0.5f * random.nextFloat()) * maxHeight;
            float angleOffset = random.nextFloat() * 2 * (float)Math.PI;
            float turns = 1.5f + 2.5f * random.nextFloat();
            float speedFactor = 5.0f + 4.0f * random.nextFloat();

            // 生成螺旋点
            Vec3[] points = new Vec3[pointsPerSegment + 1];
            for (int i = 0; i <= pointsPerSegment; i++) {
                float progress = (float) i / pointsPerSegment;

                // The radius grows linearly from 0 at the base to radiusBase at the top, giving
                // each strand a cone shape.
                float radius = radiusBase * (progress);

                // 计算高度（向上移动）
                float y = (progress) * segHeight + riseOffset;

                // 计算角度
                float angle = angleOffset + progress * turns * 2 * (float)Math.PI + baseRotation * speedFactor;

                // 计算位置
                float x = radius * Mth.m_14089_(angle);
                float z = radius * Mth.m_14031_(angle);

                // Each point's height is its share of segHeight plus the shared rise. As life
                // grows, strands slide upward past maxHeight and get clipped below.
                points[i] = new Vec3(x, y, z);
            }

            // 渲染螺旋段
            for (int i = 0; i < points.length - 1; i++) {
                Vec3 p0 = points[i], p1 = points[i + 1];

                // 高度范围检查
                double y0 = p0.f_82480_, y1 = p1.f_82480_;
                // A piece is skipped only when both of its ends lie below 0 or both lie above
                // maxHeight. A piece that crosses an edge is still drawn.
                if ((y0 < 0 && y1 < 0) || (y0 > maxHeight && y1 > maxHeight)) continue;

                // 计算高度比例用于淡化
                float h0 = (float)Mth.m_14008_(y0 / maxHeight, 0, 1);
                float h1 = (float)Mth.m_14008_(y1 / maxHeight, 0, 1);

                // 高度范围淡化
                float edgeFade0 = 1.0f;
                // The edge fade ramps over the bottom and top tenth of maxHeight (0.4 blocks). For
                // example, y = 3.8 gives (4 - 3.8) / 0.4 = 0.5.
                if (y0 < 0.1 * maxHeight) edgeFade0 = (float)(y0 / (0.1 * maxHeight));
                if (y0 > 0.9 * maxHeight) edgeFade0 = (float)((maxHeight - y0) / (0.1 * maxHeight));

                float edgeFade1 = 1.0f;
                if (y1 < 0.1 * maxHeight) edgeFade1 = (float)(y1 / (0.1 * maxHeight));
                if (y1 > 0.9 * maxHeight) edgeFade1 = (float)((maxHeight - y1) / (0.1 * maxHeight));

                // 计算alpha
                float alpha0 = totalAlpha * h0 * edgeFade0;
                float alpha1 = totalAlpha * h1 * edgeFade1;
                // A piece whose two ends are both almost invisible is skipped.
                if (alpha0 < 0.005f && alpha1 < 0.005f) continue;

                // 计算宽度
                float w0 = baseWidth * (0.2f + 0.8f * h0);
                float w1 = baseWidth * (0.2f + 0.8f * h1);

                // 计算方向
                Vec3 dir = p1.m_82546_(p0);
                if (dir.m_82556_() < 1e-8) continue;

                // The offsets are vertical, so each quad is a vertical strip whatever way the
                // spiral piece runs.
                Vec3 offset0 = new Vec3(0, w0,0);
                Vec3 offset1 = new Vec3(0, w1,0);

                // 计算四边形顶点
                Vec3 p0l = p0.m_82546_(offset0), p0r = p0.m_82549_(offset0);
                Vec3 p1l = p1.m_82546_(offset1), p1r = p1.m_82549_(offset1);

                // 紧凑的UV映射
                float u0 = 0.0f, u1 = 1.0f;
                // V steps by 1/20 per piece, so it runs from 0 to 1 along the whole strand.
                float v0 = (float) i / pointsPerSegment;
                float v1 = (float) (i + 1) / pointsPerSegment;

                // 顶点透明度
                int a0 = (int)(255 * alpha0), a1 = (int)(255 * alpha1);

                // 绘制四边形
                addVertex(consumer, matrix, normal, p0l, cr, cg, cb, a0, u0, v0);
                addVertex(consumer, matrix, normal, p0r, cr, cg, cb, a0, u1, v0);
                addVertex(consumer, matrix, normal, p1r, cr, cg, cb, a1, u1, v1);

                addVertex(consumer, matrix, normal, p1l, cr, cg, cb, a1, u0, v1);
            }
        }
    }

    private void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
                           Vec3 pos, int r, int g, int b, int a, float u, float v) {
        // The fixed light 0xF000F0 ignores the world light, so the strands glow at full brightness
        // in the dark.
        consumer.m_252986_(matrix, (float)pos.f_82479_, (float)pos.f_82480_, (float)pos.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)  // 使用完整UV范围
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(0xF000F0)  // 全亮度
                .m_252939_(normal, 0, 1, 0)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(SerponSiroccoEntity entity) {
        // A new ResourceLocation is created on every call, always for the same beam texture.
        return new ResourceLocation("braviren","textures/entity/beam/ray.png");
    }
}
