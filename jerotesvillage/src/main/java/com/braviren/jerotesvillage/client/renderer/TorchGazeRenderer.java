/*
 * Draws a flame-column spell effect for TorchGazeEntity, timed by its integer life counter. From
 * life 5 to 25 a flat golden ring marks the area on the ground, and from life 10 onward a column
 * rises, widens, then narrows and fades out by life 60. The render entry point hands off to
 * renderRangeIndicator and renderFlameColumn. renderFlameColumn computes one topY, alpha and
 * widthScale per frame and passes them to the wall, spiral, top-cap and bottom-cap helpers, so
 * every layer grows, shrinks and fades in step. All geometry is sent as four-vertex quads relative
 * to the current pose, with hash supplying fixed per-index jitter.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.entity.Other.OtherSpell.TorchGazeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Client-only renderer; it only draws geometry relative to the entity's pose and reads the
 * entity's life counter, its id and the field f_19797_.
 */
@OnlyIn(Dist.CLIENT)
public class TorchGazeRenderer extends EntityRenderer<TorchGazeEntity> {
    /**
     * Texture for the ground warning ring; the two flame textures below are shared by the walls,
     * strands and caps.
     */
    private static final ResourceLocation RAY_LOCATION = new ResourceLocation("braviren", "textures/entity/beam/ray.png");
    private static final ResourceLocation FLAME_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/beam/flame_column.png");
    private static final ResourceLocation FLAME_LOCATION_OUT = new ResourceLocation("jerotesvillage", "textures/entity/beam/flame_column_out.png");

    // Animation phases (in ticks of entity life)
    private static final int WARN_START = 5;
    /**
     * The ground ring is drawn while life is at most 25; its alpha formula peaks at life 15 and
     * reaches zero again at 25.
     */
    private static final int WARN_END = 25;
    /**
     * Used only as part of the fade-out guard in renderFlameColumn, which in practice starts
     * fading after life 50.
     */
    private static final int FALL_END = 32;
    private static final int BURN_END = 60;

    /**
     * Full outer radius of the column at widthScale 1; the inner wall, crown, petals, strands and
     * ground shapes are all sized as fractions or multiples of it.
     */
    private static final float RADIUS = 2.25F;
    /**
     * Final height reached by topY once life reaches 15; before that the column climbs linearly
     * from life 10.
     */
    private static final float COLUMN_HEIGHT = 18.0F;

    // Texture tiling (方便调整：更大=更细更密、更小=更粗更稀疏；横竖可单独设定)
    private static final float MAIN_OUTER_U_TILE = 8.0F;
    /**
     * With vTile 8 the whole wall height spans 8 texture repeats however tall topY is, because the
     * v range in renderCylinderWall is always exactly vTile wide.
     */
    private static final float MAIN_OUTER_V_TILE = 8.0F;

    // 螺旋条带：u_tile 决定贴图细碎程度，不影响扭转次数。
    private static final float STRAND_OUTER_U_TILE = 6.0F;

    /**
     * Holds no state of its own; all animation values are recomputed from the entity on each
     * frame.
     */
    public TorchGazeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Returns before life 5, so nothing at all is drawn for the first five ticks. The pose calls
     * at the start and end bracket both helpers. The ring uses the whole-tick life, while the
     * column helpers add partialTicks for smooth motion.
     */
    @Override
    public void m_7392_(TorchGazeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLight) {
        // Early out: no indicator and no column before WARN_START.
        if (entity.life < WARN_START) return;

        poseStack.m_85836_();

        // Render Warning Ray
        if (entity.life <= WARN_END) {
            // Drawn only up to WARN_END, so the ring and the column overlap between life 10 and
            // 25.
            renderRangeIndicator(entity, partialTicks, poseStack, bufferIn);
        }

        // Render Pillar + Caps
        renderFlameColumn(entity, partialTicks, poseStack, bufferIn, packedLight);

        poseStack.m_85849_();
    }

    /**
     * Builds a flat annulus of 32 quads between radius 2.0 and 2.25 at y 0, all facing up, with a
     * fixed light value and a fixed golden colour.
     */
    private void renderRangeIndicator(TorchGazeEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        // Matches RADIUS, so the outer edge of the ring lines up with the full column width.
        float radius = 2.25F;
        float innerRadius = 2.0F;
        int segments = 32;
        float y = 0.0F; // 放到地面

        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightning(RAY_LOCATION));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMat = pose.m_252943_();

        // Triangle fade-in and fade-out. At life 5 alpha is 80*0 = 0, at 10 it is 40, at 15 it
        // peaks at 80, at 20 it is 80*(1-0.5) = 40, and at 25 it is 0. Outside 5..25 the value
        // would be negative, but render never calls this then.
        int alpha = (int)(80.0F * (entity.life >= 15 ? (1.0F - (entity.life - 15) / 10.0F) : ((entity.life - 5) / 10.0F)));
        int r = 234;
        int g = 173;
        int b = 20;

        // Each segment maps the full 0..1 texture square, so the ray texture repeats once per
        // segment, 32 times around the ring.
        for (int i = 0; i < segments; i++) {
            float angle1 = (float) i / segments * 2.0F * (float)Math.PI;
            float angle2 = (float) (i + 1) / segments * 2.0F * (float)Math.PI;
            float x1o = radius * Mth.m_14089_(angle1);
            float z1o = radius * Mth.m_14031_(angle1);
            float x2o = radius * Mth.m_14089_(angle2);
            float z2o = radius * Mth.m_14031_(angle2);
            float x1i = innerRadius * Mth.m_14089_(angle1);
            float z1i = innerRadius * Mth.m_14031_(angle1);
            float x2i = innerRadius * Mth.m_14089_(angle2);
            float z2i = innerRadius * Mth.m_14031_(angle2);

            // Vertex order runs outer-1, outer-2, inner-2, inner-1, which closes a quad around the
            // segment edge; the quad is drawn from both sides.
            consumer.m_252986_(matrix, x1o, y, z1o).m_6122_(r, g, b, alpha).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0.0F, 1.0F, 0.0F).m_5752_();
            consumer.m_252986_(matrix, x2o, y, z2o).m_6122_(r, g, b, alpha).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0.0F, 1.0F, 0.0F).m_5752_();
            consumer.m_252986_(matrix, x2i, y, z2i).m_6122_(r, g, b, alpha).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0.0F, 1.0F, 0.0F).m_5752_();
            consumer.m_252986_(matrix, x1i, y, z1i).m_6122_(r, g, b, alpha).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normalMat, 0.0F, 1.0F, 0.0F).m_5752_();
        }
    }

    /**
     * Derives the shared animation values from the fractional life, then draws the layers in
     * order: outer wall, inner wall, strands, top cap and bottom crown.
     */
    private void renderFlameColumn(TorchGazeEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float life = entity.life + partialTick;
        float smoothLife = life;
        // The entity id seeds the per-strand and per-ray phase jitter, so two columns drawn at the
        // same time do not flicker in sync.
        int seed = entity.m_19879_();

        // 10..15：柱体高度上升，之后保持 COLUMN_HEIGHT
        // 50..60：逐渐淡出消失
        float topY = Math.min(COLUMN_HEIGHT, COLUMN_HEIGHT * ((life - 10.0F) / 5.0F));
        float alpha = 1.0F;
        // Fade runs from life 50 to 60. At life 55.0 fadeT is 0.5, so alpha is 0.5. At life 60
        // alpha reaches 0 and the method returns, so nothing is drawn from then on.
        if (entity.life >= FALL_END && entity.life > 50) {
            float fadeT = Mth.m_14036_((life - 50.0F) / 10.0F, 0.0F, 1.0F);
            alpha = 1.0F - fadeT;
        }

        if (alpha <= 0.0F) return;

        // Global radius scaling (collapse)
        float widthScale = 1.0F;

        // 动画区间（仅表现层）：
        // - 15..20：柱体由零宽展开
        // - 30..60：逐渐变窄
        // 其他阶段保持正常宽度。
        if (life >= 15.0F && life <= 20.0F) {
            // 展开
            widthScale = (life - 15.0F) / 5.0F;
        } else if (life >= 30.0F && life <= 60.0F) {
            // 线性变窄至 0.3 倍
            float t = (life - 30.0F) / 30.0F;
            // For example, at life 45 t is 0.5 and widthScale is 0.65; at 60 it is 0.3. Between 20
            // and 30 none of the branches match, so the scale stays at 1.
            widthScale = 1.0F - 0.7F * t;
        } else if (life < 15.0F) {
            // 15 前不显示柱体本体
            widthScale = 0.0F;
        }

        // Because widthScale is 0 before life 15, both wall calls return at their radius check,
        // and the strands and caps shrink to zero size.
        float currentRadius = RADIUS * widthScale;
        // The inner hot core is a quarter of the outer radius, 0.5625 at full width; the top-cap
        // crown and petal bases use this same radius.
        float currentInnerRadius = (RADIUS * 0.25F) * widthScale;

        // 1) Outer local wall
        renderCylinderWall(FLAME_LOCATION_OUT, entity, poseStack, buffer,
                currentRadius, 0.0F, topY, alpha, 255, 255, 255, 130,
                packedLight, MAIN_OUTER_U_TILE, MAIN_OUTER_V_TILE);

        // 2) Inner local wall + core
        renderCylinderWall(FLAME_LOCATION, entity, poseStack, buffer,
                currentInnerRadius, 0.0F, topY, alpha, 255, 225, 170, 190,
                packedLight, 1.0F, 1.0F);

        // 3) Spiral strands (drill / twister) — scaled with width
        renderSpiralStrands(entity, smoothLife, seed, poseStack, buffer, topY, alpha, packedLight, widthScale);

        // 4) Top Cap (Flaring) — scaled
        renderTopCap(entity, smoothLife, seed, poseStack, buffer, topY, alpha, packedLight, widthScale);

        // 5) Bottom Crown (Spikes) — scaled
        renderBottomCap(entity, smoothLife, seed, poseStack, buffer, alpha, packedLight, widthScale);
    }

    /**
     * Draws an open, double-sided tube of 28 quads from bottomY to topY. Its texture scrolls along
     * v with the entity's f_19797_ counter. The final vertex alpha is baseAlpha scaled by the fade
     * factor.
     */
    private void renderCylinderWall(ResourceLocation tex, TorchGazeEntity entity, PoseStack poseStack, MultiBufferSource buffer,
                                    float radius, float bottomY, float topY,
                                    float alpha, int r, int g, int b, int baseAlpha,
                                    int light, float uTile, float vTile) {
        // Skips zero or negative radii, which happen while widthScale is 0 before life 15.
        if (radius <= 0) return;
        int segments = 28;

        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightning(tex));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMat = pose.m_252943_();

        // For example, baseAlpha 130 at fade 0.5 gives a = 65.
        int a = (int)(baseAlpha * alpha);
        // Scroll cycles every 20 values of f_19797_. At 5 with vTile 8, scroll is 2, so vTop is 6
        // and vBottom is 14. The span stays vTile wide and shifts smoothly each tick.
        float scroll = (entity.f_19797_ % 20) / 20.0F * vTile;

        for (int i = 0; i < segments; i++) {
            float angle1 = (float) i / segments * 2.0F * (float)Math.PI;
            float angle2 = (float) (i + 1) / segments * 2.0F * (float)Math.PI;

            float x1 = radius * Mth.m_14089_(angle1);
            float z1 = radius * Mth.m_14031_(angle1);
            float x2 = radius * Mth.m_14089_(angle2);
            float z2 = radius * Mth.m_14031_(angle2);

            // u 沿一整圈均分（u_tile 决定贴图细碎）
            float u1 = ((float) i / segments) * uTile;
            // uTile repeats the texture uTile times around the full circle. With uTile 8 and 28
            // segments, each quad covers 8/28 of a repeat.
            float u2 = ((float) (i + 1) / segments) * uTile;

            // Both v ends subtract the same scroll, so the texture slides without stretching.
            float vTop = vTile - scroll;
            float vBottom = vTile * 2.0F - scroll;

            // Per-edge normals
            float nx1 = -Mth.m_14031_(angle1);
            // Each normal is computed from its own edge angle, so neighbouring quads share
            // identical normals at the seam they have in common.
            float nz1 = Mth.m_14089_(angle1);
            float nx2 = -Mth.m_14031_(angle2);
            float nz2 = Mth.m_14089_(angle2);

            // Vertices go top-1, top-2, bottom-2, bottom-1, forming a quad wound around the
            // segment.
            consumer.m_252986_(matrix, x1, topY, z1).m_6122_(r, g, b, a).m_7421_(u1, vTop).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normalMat, nx1, 0.0F, nz1).m_5752_();
            consumer.m_252986_(matrix, x2, topY, z2).m_6122_(r, g, b, a).m_7421_(u2, vTop).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normalMat, nx2, 0.0F, nz2).m_5752_();
            consumer.m_252986_(matrix, x2, bottomY, z2).m_6122_(r, g, b, a).m_7421_(u2, vBottom).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normalMat, nx2, 0.0F, nz2).m_5752_();
            consumer.m_252986_(matrix, x1, bottomY, z1).m_6122_(r, g, b, a).m_7421_(u1, vBottom).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normalMat, nx1, 0.0F, nz1).m_5752_();
        }
    }

    /**
     * Two groups of three ribbons. The second is offset by 31 in seed and widened by 1.15, so its
     * strands twist out of phase with the first.
     */
    private void renderSpiralStrands(TorchGazeEntity entity, float time, int seed, PoseStack poseStack, MultiBufferSource buffer, float topY, float alpha, int light, float widthScale) {
        // Drill / tornado: a few thick strands twisting rapidly + breathing
        renderStrandGroup(entity, time, seed, poseStack, buffer, topY, alpha, light, FLAME_LOCATION, 3, widthScale);
        // Outer flame: slightly bigger, different phase
        renderStrandGroup(entity, time, seed + 31, poseStack, buffer, topY, alpha, light, FLAME_LOCATION_OUT, 3, widthScale * 1.15f);
    }

    /**
     * Each strand is a ribbon of 24 quads climbing from y 0 to topY while winding around the axis.
     * Edge points are built first into the left and right arrays and then stitched into quads.
     * radiusMul scales both the wrap radius and the ribbon width.
     */
    private void renderStrandGroup(TorchGazeEntity entity, float time, int seed, PoseStack poseStack, MultiBufferSource buffer,
                                   float topY, float alpha, int light, ResourceLocation tex, int strandCount, float radiusMul) {
        int segments = 24;
        float drillSpeed = 0.18F;
        float twist = (float) (Math.PI * 3.0);
        // Base wrap radius is 2.25*0.85 = 1.9125 before wobble, taper and radiusMul.
        float wrapRadius = RADIUS * 0.85F;

        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightning(tex));

        for (int s = 0; s < strandCount; s++) {
            // With 3 strands the phases are 0, 2π/3 and 4π/3, spacing the strands evenly around
            // the column.
            float strandPhase = (float) (s * (Math.PI * 2.0 / strandCount));
            Vec3[] left = new Vec3[segments + 1];
            Vec3[] right = new Vec3[segments + 1];
            // Arrays have segments+1 entries because each of the 24 quads needs its bottom and top
            // edge points.
            int[] aa = new int[segments + 1];

            for (int i = 0; i <= segments; i++) {
                float progress = (float) i / (float) segments;
                float y = progress * topY;
                // The term i/segments inside the offset grows exactly like progress. Multiplied by
                // twist, this doubles the winding along the height. For example, at i = 12 each
                // term adds 1.5π, on top of the seed, strand and time phases.
                float offset = ((float) ((seed % 7) + i + s * 7)) * (1.0F / segments);
                float angle = time * drillSpeed + progress * twist + offset * twist + strandPhase;
                float wobble = 0.12F * Mth.m_14031_(time * 0.30F + progress * 8.0F + s);
                // Wobble swings radius by ±12%, and the taper narrows it by up to 10% at the top.
                // At progress 1 with zero wobble and radiusMul 1, radius is 1.9125*0.9 ≈ 1.72.
                float radius = wrapRadius * (1.0F + wobble) * (1.0F - progress * 0.10F) * radiusMul;
                float cos = Mth.m_14089_(angle);
                float sin = Mth.m_14031_(angle);
                Vec3 point = new Vec3(cos * radius, y, sin * radius);

                // The band narrows from 0.45 at the bottom to 0.36 at the top, scaled by radiusMul,
                // and this half-width is applied on each side of the point.
                float bandWidth = 0.45F * (1.0F - progress * 0.20F) * radiusMul;
                // Tangent on the cylinder surface to make a ribbon that always faces outward
                Vec3 tangent = new Vec3(-sin, 0.0, cos).m_82541_();
                // The ribbon edges lie on either side of the centre point along the tangent, each
                // bandWidth away.
                left[i] = point.m_82549_(tangent.m_82490_(-bandWidth));
                right[i] = point.m_82549_(tangent.m_82490_(bandWidth));
                float flick = 0.6F + 0.4F * Mth.m_14031_(progress * (float) Math.PI);
                // flick is 0.6 at both ends and 1.0 at mid-height. At full fade alpha, that gives
                // 96 at the ends and 160 in the middle. The clamp keeps alpha between 10 and 200,
                // so even a nearly faded strand stays at 10 until the column returns early.
                aa[i] = (int) Mth.m_14036_(160.0F * flick * alpha, 10.0F, 200.0F);
            }

            for (int i = 0; i < segments; i++) {
                float u0 = ((float) i / (float) segments) * STRAND_OUTER_U_TILE;
                float u1 = ((float) (i + 1) / (float) segments) * STRAND_OUTER_U_TILE;
                // u advances along the strand while v runs 0 to 1 across its width, so
                // STRAND_OUTER_U_TILE sets texture density along the length only.
                addVertex(consumer, matrix, normal, left[i], 255, 255, 255, aa[i], u0, 0.0F, light);
                addVertex(consumer, matrix, normal, right[i], 255, 255, 255, aa[i], u0, 1.0F, light);
                addVertex(consumer, matrix, normal, right[i + 1], 255, 255, 255, aa[i + 1], u1, 1.0F, light);
                addVertex(consumer, matrix, normal, left[i + 1], 255, 255, 255, aa[i + 1], u1, 0.0F, light);
            }
        }
    }

    /**
     * Three layers around topY: a wavy vertical band, upward-angled petals and near-horizontal
     * rays. All of them scale with widthScale and vanish when it is 0.
     */
    private void renderTopCap(TorchGazeEntity entity, float time, int seed, PoseStack poseStack, MultiBufferSource buffer, float topY, float alpha, int light, float widthScale) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        VertexConsumer innerConsumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightning(FLAME_LOCATION));
        // The crown band and the rays go through this buffer, and the petals go through
        // innerConsumer; both use the same flame render type.
        VertexConsumer outerConsumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightning(FLAME_LOCATION));

        // 1) Crown / aura ring at top
        int crownSegments = 32;
        float crownRadius = (RADIUS * 0.25F) * widthScale;
        // The band spans from 0.2 below topY to 0.9 above it, at full width. Its upper edge rises
        // and falls by up to 0.3 as a wave with three crests around the circle.
        float crownBandHeight = 0.9F * widthScale;
        for (int i = 0; i < crownSegments; i++) {
            float a1 = (float) i / crownSegments * 2.0F * (float) Math.PI;
            float a2 = (float) (i + 1) / crownSegments * 2.0F * (float) Math.PI;
            float wave1 = Mth.m_14031_(time * 0.5F + a1 * 3.0F) * 0.3F * widthScale;
            float wave2 = Mth.m_14031_(time * 0.5F + a2 * 3.0F) * 0.3F * widthScale;

            Vec3 topP1 = new Vec3(crownRadius * Mth.m_14089_(a1), topY + crownBandHeight + wave1, crownRadius * Mth.m_14031_(a1));
            Vec3 topP2 = new Vec3(crownRadius * Mth.m_14089_(a2), topY + crownBandHeight + wave2, crownRadius * Mth.m_14031_(a2));
            Vec3 botP1 = new Vec3(crownRadius * Mth.m_14089_(a1), topY - 0.2F * widthScale, crownRadius * Mth.m_14031_(a1));
            Vec3 botP2 = new Vec3(crownRadius * Mth.m_14089_(a2), topY - 0.2F * widthScale, crownRadius * Mth.m_14031_(a2));

            float u1a = ((float) i / crownSegments) * 8.0F;
            float u2a = ((float) (i + 1) / crownSegments) * 8.0F;
            // Upper edge uses full crownAlpha; the lower edge uses 30% of it, so the band fades
            // toward the column.
            int crownAlpha = (int) (170.0F * alpha);

            addVertex(outerConsumer, matrix, normal, topP1, 255, 255, 255, crownAlpha, u1a, 0.0F, light);
            addVertex(outerConsumer, matrix, normal, topP2, 255, 255, 255, crownAlpha, u2a, 0.0F, light);
            addVertex(outerConsumer, matrix, normal, botP2, 255, 255, 255, (int) (crownAlpha * 0.3F), u2a, 1.0F, light);
            addVertex(outerConsumer, matrix, normal, botP1, 255, 255, 255, (int) (crownAlpha * 0.3F), u1a, 1.0F, light);
        }

        // 2) Inner petals (hot core flares out)
        int petals = 14;
        float spin = time * 0.06F;
        for (int i = 0; i < petals; i++) {
            float angle = (float) (i * 2 * Math.PI / petals) + spin;
            float flick = 0.6F * Mth.m_14031_(time * 0.4F + i * 1.7F + seed);
            // Length is 3.9375 ± 0.6 at full width. flick's phase mixes time, index and seed, so
            // petals flicker independently.
            float petalLength = (RADIUS * 1.75F) + flick;
            float petalLength2 = petalLength * widthScale;
            float petalWidth = 0.5F * widthScale;

            Vec3 base = new Vec3((RADIUS * 0.25F) * widthScale * Mth.m_14089_(angle), topY, (RADIUS * 0.25F) * widthScale * Mth.m_14031_(angle));
            // The y component of 0.9 tilts each petal upward about as much as outward before
            // normalising.
            Vec3 dirOut = new Vec3(Mth.m_14089_(angle), 0.9F, Mth.m_14031_(angle)).m_82541_();
            Vec3 tip = base.m_82549_(dirOut.m_82490_(petalLength2));
            Vec3 perp = new Vec3(-Mth.m_14031_(angle), 0.0, Mth.m_14089_(angle)).m_82490_(petalWidth);

            Vec3 v0 = base.m_82546_(perp);
            Vec3 v1 = base.m_82549_(perp);

            int alphaBase = (int)(210.0F * alpha);
            int alphaTip = 0;
            addVertex(innerConsumer, matrix, normal, v0, 255, 150, 50, alphaBase, 0.0F, 0.0F, light);
            addVertex(innerConsumer, matrix, normal, v1, 255, 150, 50, alphaBase, 1.0F, 0.0F, light);
            // The tip vertex is sent twice, so the four-vertex quad collapses into a triangle. It
            // fades from alpha 210 at the base to 0 at the point.
            addVertex(innerConsumer, matrix, normal, tip, 255, 230, 170, alphaTip, 0.5F, 1.0F, light);
            addVertex(innerConsumer, matrix, normal, tip, 255, 230, 170, alphaTip, 0.5F, 1.0F, light);
        }

        // 3) Outer rays (sparser)
        int rays = 16;
        // Rays spin opposite to the petals, at half their rate.
        float raySpin = -time * 0.03F;
        for (int i = 0; i < rays; i++) {
            // hash adds a fixed per-ray angular jitter of up to 0.4 radians, stable over time
            // because it depends only on seed and index.
            float angle = (float) (i * 2 * Math.PI / rays) + raySpin + hash(seed + i) * 0.4F;
            float flick = 0.5F + 0.5F * Mth.m_14031_(time * 0.25F + i * 2.1F + seed);
            // flick is between 0 and 1, so length runs from 2.25*1.4*0.6 = 1.89 to 3.15 before
            // widthScale.
            float rayLength = RADIUS * 1.4F * (0.6F + 0.4F * flick);
            float rayLength2 = rayLength * widthScale;
            float rayHalfWidth = 0.12F * widthScale;

            Vec3 origin = new Vec3(0.0, topY + 0.15F * widthScale, 0.0);
            // 外焰：向更水平的方向发散（减少“顶部尖尖”）
            Vec3 outDir = new Vec3(Mth.m_14089_(angle), 0.15F, Mth.m_14031_(angle)).m_82541_();
            Vec3 tip = origin.m_82549_(outDir.m_82490_(rayLength2));
            Vec3 perp = new Vec3(-Mth.m_14031_(angle), 0.0, Mth.m_14089_(angle)).m_82490_(rayHalfWidth);
            Vec3 v0 = origin.m_82546_(perp);
            Vec3 v1 = origin.m_82549_(perp);
            int alphaBase = (int)(110.0F * (0.6F + 0.4F * flick) * alpha);
            addVertex(outerConsumer, matrix, normal, v0, 255, 255, 255, alphaBase, 0.0F, 0.0F, light);
            addVertex(outerConsumer, matrix, normal, v1, 255, 255, 255, alphaBase, 1.0F, 0.0F, light);
            // As with the petals, a doubled tip with alpha 0 turns the quad into a fading
            // triangle.
            addVertex(outerConsumer, matrix, normal, tip, 255, 255, 255, 0, 0.5F, 1.0F, light);
            addVertex(outerConsumer, matrix, normal, tip, 255, 255, 255, 0, 0.5F, 1.0F, light);
        }
    }

    /**
     * Draws two glow rings just above ground and 20 tapered fire shards radiating from the base,
     * all scaled by widthScale and faded by alpha.
     */
    private void renderBottomCap(TorchGazeEntity entity, float time, int seed, PoseStack poseStack, MultiBufferSource buffer, float alpha, int light, float widthScale) {
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        VertexConsumer outerConsumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightning(FLAME_LOCATION));

        // Ground glow rings: inner rim stronger + outer falloff + extra ring
        renderGroundGlowRing(outerConsumer, matrix, normal, RADIUS * 0.45F * widthScale, 0.6F * widthScale, (int)(150.0F * alpha), light);
        // The inner ring sits at radius 1.0125, is 0.6 wide and peaks at alpha 150. The outer ring
        // is at 2.025, 1.1 wide and peaks at 80 (full width and fade).
        renderGroundGlowRing(outerConsumer, matrix, normal, RADIUS * 0.90F * widthScale, 1.1F * widthScale, (int)(80.0F * alpha), light);

        // Fire shards around the base (short, spiking out) — scaled
        int rays = 20;
        int segsPerRay = 4;
        float spin = time * 0.015F;
        for (int i = 0; i < rays; i++) {
            float angle = ((float) i / rays) * 2.0F * (float) Math.PI + spin;
            // jag lies between 0.8 and 1.1 for a hash result in 0..1. Shard length is then
            // 3.6*jag, about 2.9 to 4.0 at full width, fixed per index.
            float jag = 0.8F + 0.3F * hash(i + seed);
            float rayLength = RADIUS * jag * 1.6F;
            rayLength *= widthScale;
            float width = 0.35F * widthScale;

            Vec3 dir = new Vec3(Mth.m_14089_(angle), 0.0, Mth.m_14031_(angle));
            Vec3 perp = new Vec3(-Mth.m_14031_(angle), 0.0, Mth.m_14089_(angle)).m_82490_(width);

            for (int s = 0; s < segsPerRay; s++) {
                // Each shard is cut into 4 quads so that its width and alpha can taper along the
                // length.
                float t0 = (float) s / (float) segsPerRay;
                float t1 = (float) (s + 1) / (float) segsPerRay;
                // Width shrinks linearly to 30% at the tip. For example, with width 0.35, w0 at t0
                // = 0.5 is 0.35*0.65 ≈ 0.23.
                float w0 = width * (1.0F - t0 * 0.7F);
                float w1 = width * (1.0F - t1 * 0.7F);
                Vec3 perp0 = new Vec3(-Mth.m_14031_(angle), 0.0, Mth.m_14089_(angle)).m_82490_(w0);
                Vec3 perp1 = new Vec3(-Mth.m_14031_(angle), 0.0, Mth.m_14089_(angle)).m_82490_(w1);
                // Lifted 0.02 (scaled) above the ground so shards sit over the flat indicator ring
                // at y 0.
                Vec3 p0 = dir.m_82490_(rayLength * t0).m_82520_(0.0, 0.02F * widthScale, 0.0);
                Vec3 p1 = dir.m_82490_(rayLength * t1).m_82520_(0.0, 0.02F * widthScale, 0.0);

                // Alpha falls linearly from 140 at the base to 0 at the tip, scaled by the fade
                // factor.
                int a0 = (int)(140.0F * (1.0F - t0) * alpha);
                int a1 = (int)(140.0F * (1.0F - t1) * alpha);
                addVertex(outerConsumer, matrix, normal, p0.m_82546_(perp0), 255, 255, 255, a0, 0.0F, t0, light);
                addVertex(outerConsumer, matrix, normal, p0.m_82549_(perp0), 255, 255, 255, a0, 1.0F, t0, light);
                addVertex(outerConsumer, matrix, normal, p1.m_82549_(perp1), 255, 255, 255, a1, 1.0F, t1, light);
                addVertex(outerConsumer, matrix, normal, p1.m_82546_(perp1), 255, 255, 255, a1, 0.0F, t1, light);
            }
        }
    }

    /**
     * Each quad spans ringWidth across radius, with alpha 0 on the outer edge and baseAlpha on the
     * inner edge, so the glow fades outward. Its y of 0.02 places it just above the indicator
     * ring.
     */
    private void renderGroundGlowRing(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, float radius, float ringWidth, int baseAlpha, int light) {
        int segments = 28;
        for (int i = 0; i < segments; i++) {
            float a1 = (float) i / segments * 2.0F * (float) Math.PI;
            float a2 = (float) (i + 1) / segments * 2.0F * (float) Math.PI;
            // For example, radius 1.0125 and ringWidth 0.6 give an outer edge at 1.3125 and an
            // inner edge at 0.7125.
            float ro = radius + ringWidth * 0.5F;
            float ri = radius - ringWidth * 0.5F;

            Vec3 o1 = new Vec3(ro * Mth.m_14089_(a1), 0.02F, ro * Mth.m_14031_(a1));
            Vec3 o2 = new Vec3(ro * Mth.m_14089_(a2), 0.02F, ro * Mth.m_14031_(a2));
            Vec3 i1 = new Vec3(ri * Mth.m_14089_(a1), 0.02F, ri * Mth.m_14031_(a1));
            Vec3 i2 = new Vec3(ri * Mth.m_14089_(a2), 0.02F, ri * Mth.m_14031_(a2));

            // The texture repeats six times around each ring.
            float u1 = (float) i / segments * 6.0F;
            float u2 = (float) (i + 1) / segments * 6.0F;

            addVertex(consumer, matrix, normal, o1, 255, 255, 255, 0, u1, 0.0F, light);
            addVertex(consumer, matrix, normal, o2, 255, 255, 255, 0, u2, 0.0F, light);
            addVertex(consumer, matrix, normal, i2, 255, 255, 255, baseAlpha, u2, 1.0F, light);
            addVertex(consumer, matrix, normal, i1, 255, 255, 255, baseAlpha, u1, 1.0F, light);
        }
    }

    /**
     * Shared vertex writer for the strand, cap and ring geometry. Every vertex gets the same
     * upward normal and no overlay, and the caller supplies colour, alpha, uv and light.
     */
    private static void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, Vec3 pos, int r, int g, int b, int a, float u, float v, int light) {
        consumer.m_252986_(matrix, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(normal, 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    /**
     * Maps an index to a fixed jitter value by scaling the Mth.m_14031_ result by a large constant
     * and subtracting the Mth.m_14143_ result of that product. The same input always gives the
     * same output, so jitter stays stable across frames. Integer arguments are promoted to float.
     */
    private static float hash(float seed) {
        float x = Mth.m_14031_(seed * 12.9898F) * 43758.5453F;
        return x - Mth.m_14143_(x);
    }

    /**
     * Returns the block atlas. The geometry itself picks its textures through the render types it
     * requests, so this value is not what those quads use.
     */
    @Override
    public ResourceLocation m_5478_(TorchGazeEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
