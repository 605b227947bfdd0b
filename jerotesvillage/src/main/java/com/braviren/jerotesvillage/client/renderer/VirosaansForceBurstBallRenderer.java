/*
 * Draws a projectile spell entity as layered effects built from raw quads around the entity's
 * interpolated position. While its life counter is between 5 and 25 it draws a flat white ring. It
 * always draws a tapering two-colour ribbon along the entity's stored trail points, with
 * flickering pink streaks, small ripples and a head glow. Once its bomb counter is positive it
 * adds a growing then fading sphere core and an expanding flat shock ring. The explosion parts
 * share one time value t and pick colours through a four-stop timeline.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.entity.Other.ShootTargetSpell.AbstractFireballEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.entity.Other.ShootTargetSpell.VirosaansForceBurstBallEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class VirosaansForceBurstBallRenderer extends EntityRenderer<VirosaansForceBurstBallEntity> {

    /**
     * Texture passed to every render type here except the sphere's, and also returned as the
     * entity texture.
     */
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("braviren", "textures/entity/beam/ray.png");

    // Icosahedron geometry (constants)
    private static final float PHI = 1.618034F;
    /**
     * Must stay declared above ICOSA_VERTS: static fields initialise in source order, so v() would
     * otherwise divide by 0 and fill the table with non-finite values.
     */
    private static final float ICOSA_NORM = (float) Math.sqrt(1.0F + PHI * PHI);
    /**
     * Twelve points of the form (±1, ±PHI, 0) and their cyclic shifts, each scaled by 1/sqrt(1 +
     * PHI²) ≈ 1/1.902 so it lies at distance 1 from the origin; for example (1, 1.618, 0) has
     * length 1.902 before scaling.
     */
    private static final Vec3[] ICOSA_VERTS = new Vec3[] {
            v(-1F,  PHI, 0F), v(1F,  PHI, 0F), v(-1F, -PHI, 0F), v(1F, -PHI, 0F),
            v(0F, -1F,  PHI), v(0F, 1F,  PHI), v(0F, -1F, -PHI), v(0F, 1F, -PHI),
            v(PHI, 0F, -1F), v(PHI, 0F, 1F), v(-PHI, 0F, -1F), v(-PHI, 0F, 1F)
    };
    /**
     * Thirty index pairs into ICOSA_VERTS, each joining two of the twelve points.
     */
    private static final int[][] ICOSA_EDGES = new int[][] {
            {0,1},{0,5},{0,7},{0,10},{0,11},
            {1,5},{1,7},{1,8},{1,9},
            {2,3},{2,4},{2,6},{2,10},{2,11},
            {3,4},{3,6},{3,8},{3,9},
            {4,5},{4,9},{4,11},
            {5,9},{5,11},{6,7},{6,8},{6,10},
            {7,8},{7,10},{8,9},{10,11}
    };

    private static Vec3 v(float x, float y, float z) {
        return new Vec3(x / ICOSA_NORM, y / ICOSA_NORM, z / ICOSA_NORM);
    }

    public VirosaansForceBurstBallRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(VirosaansForceBurstBallEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        poseStack.m_85836_();

        // Only tells whether the counter is positive; renderForceBurstExplosion narrows this
        // further to counter values 1 to 12.
        boolean exploded = entityIn.getLifeBomb() > 0;

        // 1. 充能指示圈: life 在 [5, 25] 范围内
        if (entityIn.life >= 5 && entityIn.life <= 25) {
            // Drawn for life values 5 to 25 inclusive, matching the range where the alpha ramp
            // below runs from 0 up to 80 and back to 0.
            renderRangeIndicator(entityIn, partialTicks, poseStack, bufferIn);
        }

        // 2. 渲染拖尾和头部
        renderTrail(entityIn, partialTicks, poseStack, bufferIn);

        // 3. 渲染残留强力冲击波
        if (exploded) {
            renderForceBurstExplosion(entityIn, partialTicks, poseStack, bufferIn);
        }

        // Undoes the m_85836_ at the top before the base call, so the base renderer gets the pose
        // it was handed.
        poseStack.m_85849_();
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    // 纯平面环状充能指示圈
    private void renderRangeIndicator(VirosaansForceBurstBallEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        // A band 0.5 wide between radius 5.5 and 6, lying flat at height 0 relative to the entity,
        // cut into 32 segments.
        float radius = 6.0F;
        float innerRadius = 5.5F;
        int segments = 32;
        float y = 0.0F;
        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedTranslucent(GLOW_LOCATION));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMat = pose.m_252943_();
        // A tent-shaped ramp: life 5 gives 0, 10 gives 40, 15 gives the peak of 80, 20 gives 40
        // and 25 gives 0.
        int alpha = (int) (80 * (entity.life < 15 ? (entity.life - 5) / 10.0f : 1.0f - (entity.life - 15) / 10.0f));  // 淡入淡出
        int r = 255, g = 255, b = 255;  // 纯白色

        // 绘制环带
        for (int i = 0; i < segments; i++) {
            // Each segment spans 2π/32 ≈ 0.196 radians, and the last one ends exactly at 2π, so
            // the band closes on itself.
            float angle1 = (float) i / segments * 2 * (float) Math.PI;
            float angle2 = (float) (i + 1) / segments * 2 * (float) Math.PI;
            float x1o = radius * (float) Math.cos(angle1);
            float z1o = radius * (float) Math.sin(angle1);
            float x2o = radius * (float) Math.cos(angle2);
            float z2o = radius * (float) Math.sin(angle2);
            float x1i = innerRadius * (float) Math.cos(angle1);
            float z1i = innerRadius * (float) Math.sin(angle1);
            float x2i = innerRadius * (float) Math.cos(angle2);
            float z2i = innerRadius * (float) Math.sin(angle2);

            // 外边缘
            consumer.m_252986_(matrix, x1o, y, z1o).m_6122_(r, g, b, alpha).m_7421_(0f, 0f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, x2o, y, z2o).m_6122_(r, g, b, alpha).m_7421_(1f, 0f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
            // 内边缘
            consumer.m_252986_(matrix, x2i, y, z2i).m_6122_(r, g, b, alpha).m_7421_(1f, 1f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, x1i, y, z1i).m_6122_(r, g, b, alpha).m_7421_(0f, 1f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
        }
    }

    // 光带拖尾渲染（渐变配色）
    private void renderTrail(VirosaansForceBurstBallEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        List<AbstractFireballEntity.TrailPoint> points = entity.getTrailPoints();
        // At least two points are needed to form one segment. This return comes before the
        // m_85836_ below, so no matching m_85849_ is owed.
        if (points.size() < 2) return;
        poseStack.m_85836_();
        VertexConsumer bodyConsumer = buffer.m_6299_(BravirenRenderType.glowDoubleSided(GLOW_LOCATION));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        int currentLife = entity.life;
        // Reference lifetime for the overall alpha term and the head glow size; nothing here stops
        // life from going past it.
        final int maxLife = 120;

        int n = points.size();
        float[] bodyWidths = new float[n];
        float[] alphas = new float[n];

        for (int i = 0; i < n; i++) {
            AbstractFireballEntity.TrailPoint tp = points.get(i);
            // Age is measured in the entity's life ticks since the point was recorded. ageFade
            // falls linearly from 1 at age 0 to 0 at age 20 and stays 0 after that.
            int age = currentLife - tp.createdAt;
            float ageFade = 1.0f - Math.min(1.0f, age / 20.0f);
            float overallFade = 1.0f - (float)currentLife / maxLife;
            // The second factor rises with life, from 0.3 at life 0 to 1 at life 120. For example,
            // life 60 and age 5 give 0.8 × 0.75 × 0.65 = 0.39; life 120 and age 0 give 0.8, which
            // the clamp cuts to 0.6.
            float alpha = 0.8f * ageFade * (1.0f - overallFade * 0.7f);
            alphas[i] = Math.max(0, Math.min(0.6f, alpha));
            float baseWidth = 0.28f;
            // Width grows with index from 0.15 to almost 1 times 0.28, so at age 0 the first point
            // is 0.042 wide and the last point, used as the head below, nearly 0.28.
            bodyWidths[i] = baseWidth * ageFade * (0.15f + 0.85f * i / n);
        }

        // Entity position blended by partialTick; every trail point is turned into an offset from
        // it, because the pose is centred on the entity.
        Vec3 currentPos = new Vec3(
                Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_()),
                Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()),
                Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_())
        );

        // 固定的基向量
        Vec3 cameraRight = new Vec3(1, 0, 0);
        // These are the fixed world X and Y axes; no camera orientation is read.
        Vec3 cameraUp = new Vec3(0, 1, 0);

        // 预计算渐变色
        int colorI = entity.beamLightI();
        // Splits a packed 0xRRGGBB value, so 0xFF80C0 gives 255, 128 and 192.
        int bodyRI = (colorI >> 16) & 0xFF;
        int bodyGI = (colorI >> 8) & 0xFF;
        int bodyBI = colorI & 0xFF;
        int colorII = entity.beamLightII();
        int bodyRII = (colorII >> 16) & 0xFF;
        int bodyGII = (colorII >> 8) & 0xFF;
        int bodyBII = colorII & 0xFF;

        for (int i = 0; i < n - 1; i++) {
            AbstractFireballEntity.TrailPoint tp0 = points.get(i);
            AbstractFireballEntity.TrailPoint tp1 = points.get(i + 1);
            Vec3 point0 = tp0.getPosition(partialTick);
            Vec3 point1 = tp1.getPosition(partialTick);
            Vec3 local0 = point0.m_82546_(currentPos);
            Vec3 local1 = point1.m_82546_(currentPos);

            Vec3 dirVec = local1.m_82546_(local0);
            double lenSq = dirVec.m_82556_();
            // A segment shorter than 1e-4 has no usable direction for the cross products below, so
            // it is skipped and draws nothing.
            if (lenSq < 1e-8) continue;  // 过滤零长度段

            Vec3 dir = dirVec.m_82541_();

            // 渐变色插值
            float scaleColor = 1.0f - (float) i / n;  // 0为颜色I，越接近n-1越接近颜色II
            int r = (int) (bodyRI * scaleColor + bodyRII * (1.0f - scaleColor));
            int g = (int) (bodyGI * scaleColor + bodyGII * (1.0f - scaleColor));
            int b = (int) (bodyBI * scaleColor + bodyBII * (1.0f - scaleColor));

            // right1 is perpendicular to both Y and the segment. When the segment runs almost
            // straight up or down the cross product nearly vanishes, so X is used instead.
            Vec3 right1 = cameraUp.m_82537_(dir);
            if (right1.m_82556_() < 1e-4) right1 = cameraRight.m_82537_(dir);
            right1 = right1.m_82541_();
            // right2 is perpendicular to both right1 and the segment, so the two quads below form
            // a cross that shows some width from any side.
            Vec3 right2 = right1.m_82537_(dir).m_82541_();
            if (right2.m_82556_() < 1e-4) {
                right2 = cameraRight.m_82537_(dir).m_82541_();
            }

            drawQuad(bodyConsumer, matrix, normal, local0, local1, right1, bodyWidths[i], bodyWidths[i+1], alphas[i], alphas[i+1], r, g, b);
            drawQuad(bodyConsumer, matrix, normal, local0, local1, right2, bodyWidths[i], bodyWidths[i+1], alphas[i], alphas[i+1], r, g, b);

            // 一些锋利点缀
            float flicker = pseudoRandom(i, entity.life);
            if (flicker > 0.35f) {
                Vector3f neon = VirosaansForceBurstBallEntity.COLOR_NEON_PINK;
                int nr = (int) (neon.x() * 255);
                int ng = (int) (neon.y() * 255);
                int nb = (int) (neon.z() * 255);
                float arcW0 = bodyWidths[i] * 0.28f;
                float arcW1 = bodyWidths[i+1] * 0.28f;
                // Up to 1.4 times the brighter end alpha; with the 0.6 clamp this peaks at 0.84,
                // which drawQuad turns into a vertex alpha of 168.
                float arcA = Math.min(1.0f, flicker) * Math.max(alphas[i], alphas[i+1]) * 1.4f;
                drawQuad(bodyConsumer, matrix, normal, local0, local1, right1, arcW0, arcW1, arcA, arcA, nr, ng, nb);
            }

            // 偶数点微弱环撞（跳段）
            if (i % 2 == 0) {
                // Only even segments get a ripple, and only for the first 10 ticks of the start
                // point's age. At age 5, rippleT is 0.5, the radius is the body width × 1.2 + 0.25
                // and the alpha is 30.
                int age = currentLife - tp0.createdAt;
                float rippleT = Mth.m_14036_(age / 10.0f, 0, 1);
                if (rippleT < 1.0f) {
                    float rippleRadius = bodyWidths[i] * 1.2f + rippleT * 0.5f;
                    int rippleAlpha = (int)(60 * (1 - rippleT));
                    drawFlatRingAt(bodyConsumer, matrix, normal, local0, dir, rippleRadius, r, g, b, rippleAlpha);
                }
            }
        }

        // 头部光晕（额外一层，叠加更亮）
        if (n > 0) {
            AbstractFireballEntity.TrailPoint head = points.get(n - 1);
            Vec3 headPos = head.getPosition(partialTick);
            Vec3 localHead = headPos.m_82546_(currentPos);
            // 0.35 at life 0, shrinking to 0.175 at life 120.
            float glowSize = 0.35f * (1.0f - (float)currentLife / maxLife * 0.5f);
            // Two squares with sides of 2 × glowSize cross at the head. The first runs along Y and
            // is widened along X; the second runs along Z and is widened along Y. drawQuad scales
            // their alpha of 1.0 to 200.
            drawQuad(bodyConsumer, matrix, normal, localHead.m_82549_(cameraUp.m_82490_(-glowSize)), localHead.m_82549_(cameraUp.m_82490_(glowSize)), cameraRight, glowSize, glowSize, 1.0f, 1.0f, 255, 220, 240);
            drawQuad(bodyConsumer, matrix, normal, localHead.m_82549_(new Vec3(0, 0, 1).m_82490_(-glowSize)), localHead.m_82549_(new Vec3(0, 0, 1).m_82490_(glowSize)), cameraUp, glowSize, glowSize, 1.0f, 1.0f, 255, 220, 240);
        }
        // Pairs with the m_85836_ made after the size check above.
        poseStack.m_85849_();
    }

    // 垂直于方向的环
    private void drawFlatRingAt(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, Vec3 center, Vec3 dir, float radius, int r, int g, int b, int alpha) {
        // Builds a 10-segment band in the plane perpendicular to dir. up2 lies in that plane at
        // right angles to right, and the same near-vertical fallback to the X axis is used.
        if (alpha <= 0) return;
        Vec3 up = new Vec3(0, 1, 0);
        Vec3 right = up.m_82537_(dir);
        if (right.m_82556_() < 1e-4) right = new Vec3(1, 0, 0).m_82537_(dir);
        right = right.m_82541_();
        Vec3 up2 = right.m_82537_(dir).m_82541_();
        int segments = 10;
        for (int i = 0; i < segments; i++) {
            float a1 = (float) i / segments * (float) (2 * Math.PI);
            float a2 = (float) (i + 1) / segments * (float) (2 * Math.PI);
            // 外边缘
            Vec3 p1 = center.m_82549_(right.m_82490_(radius * Mth.m_14089_(a1))).m_82549_(up2.m_82490_(radius * Mth.m_14031_(a1)));
            Vec3 p2 = center.m_82549_(right.m_82490_(radius * Mth.m_14089_(a2))).m_82549_(up2.m_82490_(radius * Mth.m_14031_(a2)));
            // 内边缘
            Vec3 p1In = center.m_82549_(right.m_82490_(radius * 0.85f * Mth.m_14089_(a1))).m_82549_(up2.m_82490_(radius * 0.85f * Mth.m_14031_(a1)));
            Vec3 p2In = center.m_82549_(right.m_82490_(radius * 0.85f * Mth.m_14089_(a2))).m_82549_(up2.m_82490_(radius * 0.85f * Mth.m_14031_(a2)));

            // 外 to 内 的quad
            addVertex(consumer, matrix, normal, p1, r, g, b, alpha, 0f, 0f);
            addVertex(consumer, matrix, normal, p2, r, g, b, alpha, 1f, 0f);
            addVertex(consumer, matrix, normal, p2In, r, g, b, 0, 1f, 1f);
            addVertex(consumer, matrix, normal, p1In, r, g, b, 0, 0f, 1f);
        }
    }

    /**
     * Integer hash; multiplications wrap on overflow. The low 16 bits divided by 65535 give a
     * value from 0 to 1, always the same for the same pair of inputs.
     */
    private static float pseudoRandom(int i, int life) {
        int h = i * 928371 + life * 137;
        h = (h ^ (h >>> 13)) * 1540483477;
        h = h ^ (h >>> 15);
        return (h & 0xFFFF) / 65535.0f;
    }

    /**
     * Timeline stops: c0 at t = 0, c1 at 0.1, c2 at 0.3 and c3 from 0.6 onward.
     */
    private static final float[] T_BREAK = new float[] { 0.0f, 0.1f, 0.3f, 0.6f };

    /**
     * Not clamped, so values outside the range give fractions below 0 or above 1; equal start and
     * end would divide by zero.
     */
    private static float inverseLerp(float value, float start, float end) {
        return (value - start) / (end - start);
    }

    private static Vector3f lerpColor(Vector3f a, Vector3f b, float f) {
        f = Mth.m_14036_(f, 0.0f, 1.0f);
        return new Vector3f(Mth.m_14179_(f, a.x(), b.x()), Mth.m_14179_(f, a.y(), b.y()), Mth.m_14179_(f, a.z(), b.z()));
    }

    /**
     * Before the first stop it returns c0 and from the last stop on it returns c3; in between it
     * blends the two neighbouring stops. For example, t = 0.2 gives f = 0.5, halfway between c1
     * and c2.
     */
    private static Vector3f sampleTimeline(float t, Vector3f c0, Vector3f c1, Vector3f c2, Vector3f c3) {
        if (t <= T_BREAK[0]) return c0;
        if (t >= T_BREAK[3]) return c3;
        if (t < T_BREAK[1]) return lerpColor(c0, c1, inverseLerp(t, T_BREAK[0], T_BREAK[1]));
        if (t < T_BREAK[2]) return lerpColor(c1, c2, inverseLerp(t, T_BREAK[1], T_BREAK[2]));
        return lerpColor(c2, c3, inverseLerp(t, T_BREAK[2], T_BREAK[3]));
    }

    private void renderForceBurstExplosion(VirosaansForceBurstBallEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        int lifeBomb = entity.getLifeBomb();
        // With counter values 1 to 12, t spans (0 + partialTick)/20 = 0 up to (11 + 1)/20 = 0.6,
        // which is the full timeline; other values draw nothing.
        if (lifeBomb < 1 || lifeBomb > 12) return;
        float smoothTick = lifeBomb - 1 + partialTick;
        float t = smoothTick / 20.0f;

        poseStack.m_85836_();

        // Core and ring share the same t, so their colours and fades stay in step.
        renderLiquidCore(entity, t, poseStack, buffer);
        renderShockwaveRing(entity, t, poseStack, buffer);

        poseStack.m_85849_();
    }

    // 渲染液态核心（最大半径为6）
    private void renderLiquidCore(VirosaansForceBurstBallEntity entity, float t, PoseStack poseStack, MultiBufferSource buffer) {
        float growProgress;
        float fadeAlpha;

        // Three phases: the radius grows to 6 by t = 0.1, holds until 0.3, then radius and alpha
        // shrink together to 0 at 0.6. For example, t = 0.45 gives fade 0.5, radius 3 and alpha
        // 0.5.
        if (t <= 0.1f) {
            growProgress = Mth.m_14036_(t / 0.1f, 0.0f, 1.0f);
            fadeAlpha = 1.0f;
        } else if (t <= 0.3f) {
            growProgress = 1.0f;
            fadeAlpha = 1.0f;
        } else {
            float fade = Mth.m_14036_((t - 0.3f) / 0.3f, 0.0f, 1.0f);
            growProgress = 1.0f - fade;
            fadeAlpha = 1.0f - fade;
        }

        if (growProgress <= 0.01f || fadeAlpha <= 0.01f) return;

        float radius = 6.0f * growProgress;
        Vector3f color = sampleTimeline(t,
                VirosaansForceBurstBallEntity.COLOR_CORE_FLASH,
                VirosaansForceBurstBallEntity.COLOR_BRIGHT_PINK,
                VirosaansForceBurstBallEntity.COLOR_PINK_PURPLE,
                VirosaansForceBurstBallEntity.COLOR_PALE_VIOLET
        );

        // An outer sphere with 24 × 16 cells in the timeline colour, plus a coarser 12 × 8 inner
        // sphere at 75% of the radius in the flash colour.
        drawSphere(buffer, poseStack, radius, color, fadeAlpha, 24, 16);
        drawSphere(buffer, poseStack, radius * 0.75f, VirosaansForceBurstBallEntity.COLOR_CORE_FLASH, fadeAlpha, 12, 8);
    }

    // 渲染纯平冲击环带（最大半径为6）
    private void renderShockwaveRing(VirosaansForceBurstBallEntity entity, float t, PoseStack poseStack, MultiBufferSource buffer) {
        // The outer radius grows linearly from 0 to 6 over t from 0 to 0.6 while the band narrows
        // from 1.2 to 0.4. The fade starts at t = 0.4 and reaches 0 at 0.6. For example, t = 0.3
        // gives an outer radius of 3, a band of 0.8, an inner radius of 2.2 and full fade.
        float progress = Mth.m_14036_(t / 0.6f, 0.0f, 1.0f);
        float outerRadius = Mth.m_14179_(progress, 0.0f, 6.0f);
        float bandWidth = Mth.m_14179_(progress, 1.2f, 0.4f);
        // Early on the band is wider than the radius, for example at t = 0.06 the outer radius is
        // 0.6 and the band 1.12, so the inner edge is held at the centre.
        float innerRadius = Math.max(0.0f, outerRadius - bandWidth);
        float fade = 1.0f - Mth.m_14036_(inverseLerp(t, 0.4f, 0.6f), 0.0f, 1.0f);
        if (fade <= 0.01f || outerRadius <= 0.05f) return;

        // Bright pink fills the first two stops, so the ring stays that colour until t = 0.1
        // before moving toward purple and violet.
        Vector3f innerColor = sampleTimeline(t,
                VirosaansForceBurstBallEntity.COLOR_BRIGHT_PINK,
                VirosaansForceBurstBallEntity.COLOR_BRIGHT_PINK,
                VirosaansForceBurstBallEntity.COLOR_PINK_PURPLE,
                VirosaansForceBurstBallEntity.COLOR_PALE_VIOLET
        );

        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedTranslucent(GLOW_LOCATION));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMat = pose.m_252943_();

        int segments = 40;
        int ir = (int) (innerColor.x() * 255);
        int ig = (int) (innerColor.y() * 255);
        int ib = (int) (innerColor.z() * 255);
        // Inner corners get up to 200 and outer corners 0, so the ring is brightest on its inner
        // edge and fades outward, the reverse of the trail ripples.
        int innerAlpha = (int) (200 * fade);

        for (int i = 0; i < segments; i++) {
            float a1 = (float) i / segments * 2 * (float) Math.PI;
            float a2 = (float) (i + 1) / segments * 2 * (float) Math.PI;

            float x1o = outerRadius * Mth.m_14089_(a1);
            float z1o = outerRadius * Mth.m_14031_(a1);
            float x2o = outerRadius * Mth.m_14089_(a2);
            float z2o = outerRadius * Mth.m_14031_(a2);

            float x1i = innerRadius * Mth.m_14089_(a1);
            float z1i = innerRadius * Mth.m_14031_(a1);
            float x2i = innerRadius * Mth.m_14089_(a2);
            float z2i = innerRadius * Mth.m_14031_(a2);

            consumer.m_252986_(matrix, x1o, 0f, z1o).m_6122_(ir, ig, ib, 0).m_7421_(0f, 0f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, x2o, 0f, z2o).m_6122_(ir, ig, ib, 0).m_7421_(1f, 0f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, x2i, 0f, z2i).m_6122_(ir, ig, ib, innerAlpha).m_7421_(1f, 1f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
            consumer.m_252986_(matrix, x1i, 0f, z1i).m_6122_(ir, ig, ib, innerAlpha).m_7421_(0f, 1f).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0f, 1f, 0f).m_5752_();
        }
    }

    // 球体生成
    private void drawSphere(MultiBufferSource buffer, PoseStack poseStack, float radius, Vector3f color, float fade, int segments, int stacks) {
        // Latitude phi runs from 0 to π and longitude theta from 0 to 2π; each cell becomes one
        // quad. Cells touching the poles have sin(phi) = 0 on one side and collapse to triangles.
        // This buffer uses m_110502_, which takes no texture argument.
        if (radius <= 0.01f) return;
        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.m_110502_());
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMat = pose.m_252943_();
        int r = (int) (color.x() * 255);
        int g = (int) (color.y() * 255);
        int b = (int) (color.z() * 255);
        int a = (int) (255 * fade);

        for (int i = 0; i < stacks; i++) {
            float phi1 = (float) i / stacks * (float) Math.PI;
            float phi2 = (float) (i + 1) / stacks * (float) Math.PI;

            for (int j = 0; j < segments; j++) {
                float theta1 = (float) j / segments * 2 * (float) Math.PI;
                float theta2 = (float) (j + 1) / segments * 2 * (float) Math.PI;

                float x1 = radius * Mth.m_14031_(phi1) * Mth.m_14089_(theta1);
                float y1 = radius * Mth.m_14089_(phi1);
                float z1 = radius * Mth.m_14031_(phi1) * Mth.m_14031_(theta1);

                float x2 = radius * Mth.m_14031_(phi1) * Mth.m_14089_(theta2);
                float y2 = radius * Mth.m_14089_(phi1);
                float z2 = radius * Mth.m_14031_(phi1) * Mth.m_14031_(theta2);

                float x3 = radius * Mth.m_14031_(phi2) * Mth.m_14089_(theta2);
                float y3 = radius * Mth.m_14089_(phi2);
                float z3 = radius * Mth.m_14031_(phi2) * Mth.m_14031_(theta2);

                float x4 = radius * Mth.m_14031_(phi2) * Mth.m_14089_(theta1);
                float y4 = radius * Mth.m_14089_(phi2);
                float z4 = radius * Mth.m_14031_(phi2) * Mth.m_14031_(theta1);

                // The sphere is centred at the origin, so each vertex's normalised position points
                // straight outward and serves as its normal.
                Vec3 n1 = new Vec3(x1, y1, z1).m_82541_();
                Vec3 n2 = new Vec3(x2, y2, z2).m_82541_();
                Vec3 n3 = new Vec3(x3, y3, z3).m_82541_();
                Vec3 n4 = new Vec3(x4, y4, z4).m_82541_();

                addVertex(consumer, matrix, normalMat, x1, y1, z1, r, g, b, a, 0f, 0f, n1);
                addVertex(consumer, matrix, normalMat, x2, y2, z2, r, g, b, a, 1f, 0f, n2);
                addVertex(consumer, matrix, normalMat, x3, y3, z3, r, g, b, a, 1f, 1f, n3);
                addVertex(consumer, matrix, normalMat, x4, y4, z4, r, g, b, a, 0f, 1f, n4);
            }
        }
    }

    /**
     * Variant that writes the supplied normal; the sphere uses it to get outward normals.
     */
    private void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normalMat, float x, float y, float z, int r, int g, int b, int a, float u, float v, Vec3 normal) {
        consumer.m_252986_(matrix, x, y, z)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_252939_(normalMat, (float) normal.f_82479_, (float) normal.f_82480_, (float) normal.f_82481_)
                .m_5752_();
    }

    /**
     * Widens the segment from local0 to local1 by ±w0 and ±w1 along right. The 0 to 1 alpha inputs
     * are scaled by 200, so this quad never exceeds 200; u runs across the width and v along the
     * length.
     */
    private void drawQuad(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, Vec3 local0, Vec3 local1, Vec3 right, float w0, float w1, float a0, float a1, int r, int g, int b) {
        Vec3 p0l = local0.m_82549_(right.m_82490_(-w0));
        Vec3 p0r = local0.m_82549_(right.m_82490_(w0));
        Vec3 p1l = local1.m_82549_(right.m_82490_(-w1));
        Vec3 p1r = local1.m_82549_(right.m_82490_(w1));

        addVertex(consumer, matrix, normal, p0l, r, g, b, (int) (a0 * 200), 0, 0);
        addVertex(consumer, matrix, normal, p0r, r, g, b, (int) (a0 * 200), 1, 0);
        addVertex(consumer, matrix, normal, p1r, r, g, b, (int) (a1 * 200), 1, 1);
        addVertex(consumer, matrix, normal, p1l, r, g, b, (int) (a1 * 200), 0, 1);
    }

    /**
     * Gives every ribbon and ripple vertex the same upward normal, whatever its orientation.
     */
    private void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, Vec3 pos, int r, int g, int b, int a, float u, float v) {
        consumer.m_252986_(matrix, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_252939_(normal, 0.0f, 1.0f, 0.0f)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(VirosaansForceBurstBallEntity entity) {
        return GLOW_LOCATION;
    }

    @Override
    public boolean m_5523_(VirosaansForceBurstBallEntity entity, Frustum frustum, double cameraX, double cameraY, double cameraZ) {
        if (!entity.m_6000_(cameraX, cameraY, cameraZ)) {
            return false;
        } else if (entity.f_19811_) {
            return true;
        } else {
            AABB aabb = entity.m_6921_().m_82400_(128.0D);
            // If the grown box fails the m_82392_ check or has an m_82309_ value of zero, a cube
            // reaching 128 out from the entity's position on each axis is used instead.
            if (aabb.m_82392_() || aabb.m_82309_() == 0.0D) {
                aabb = new AABB(entity.m_20185_() - 128.0D, entity.m_20186_() - 128.0D, entity.m_20189_() - 128.0D, entity.m_20185_() + 128.0D, entity.m_20186_() + 128.0D, entity.m_20189_() + 128.0D);
            }
            return frustum.m_113029_(aabb);
        }
    }
}
