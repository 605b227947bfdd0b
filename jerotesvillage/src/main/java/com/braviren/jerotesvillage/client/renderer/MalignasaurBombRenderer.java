/*
 * Draws the bomb projectile as a block model in two passes, then draws a ribbon trail behind it.
 * Both model passes share one alpha taken from the entity's life counter. The trail reads the
 * entity's trail points and the same life counter, fades and narrows each point by its age, and
 * builds one quad per pair of neighbouring points relative to the entity's interpolated position.
 * Each push in render is matched by a pop, so the trail and the superclass call both start from
 * the caller's pose.
 */
package com.braviren.jerotesvillage.client.renderer;

import com.braviren.jerotesvillage.client.model.Modelblock;
import com.braviren.braviren.init.BravirenRenderType;
import com.braviren.jerotesvillage.entity.Shoot.Magic.MagicShoot.MalignasaurBombEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class MalignasaurBombRenderer<T extends MalignasaurBombEntity>  extends EntityRenderer<T> {
    /**
     * Texture for the block model; the trail never uses it.
     */
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("jerotesvillage", "textures/entity/projectiles/malignasaur_bomb.png");
    /**
     * Used only by the trail's render type, not by the model passes.
     */
    private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("braviren", "textures/entity/beam/ray.png");

    /**
     * One model instance serves both passes, so both draw identical geometry.
     */
    private final Modelblock model;

    public MalignasaurBombRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelblock(context.m_174023_(Modelblock.LAYER_LOCATION));
    }

    @Override
    protected int m_6086_(T entity, BlockPos blockPos) {
        // Block light is fixed at 15 wherever the bomb is, so the light passed to the model passes
        // does not drop in dark places.
        return 15;
    }

    @Override
    public void m_7392_(T entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        poseStack.m_85836_();
        VertexConsumer vb = bufferIn.m_6299_(BravirenRenderType.glowDoubleSidedTranslucent(this.m_5478_(entityIn)));
        VertexConsumer vb2 = bufferIn.m_6299_(BravirenRenderType.m_110473_(this.m_5478_(entityIn)));
        // The negative X and Y factors flip the model while shrinking it to a quarter; each (1 /
        // 1.0F) factor equals 1, so every factor is exactly ±0.25.
        poseStack.m_85841_(-0.25F * (1 / 1.0F), -0.25F * (1 / 1.0F), 0.25F * (1 / 1.0F));
        // This translate runs after the scale, so it is in scaled units: -1.25 times the -0.25 Y
        // scale moves the model 0.3125 blocks up.
        poseStack.m_252880_(0.0F, -1.25F, 0.0F);
        // Alpha is clamp(life - 10, 0, 10) / 10. For example, life 25 gives 1, life 15 gives 0.5
        // and life 8 gives 0.
        model.m_7695_(poseStack, vb2, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1 * Mth.m_14045_(entityIn.life - 10, 0, 10) / 10F);
        model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1 * Mth.m_14045_(entityIn.life - 10, 0, 10) / 10F);
        poseStack.m_85849_();

        // 渲染拖尾
        poseStack.m_85836_();
        // The trail gets its own push and pop, so the model's scale and flip do not reach it.
        renderTrail(entityIn, partialTicks, poseStack, bufferIn);
        poseStack.m_85849_();

        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    private void renderTrail(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        List<MalignasaurBombEntity.TrailPoint> points = entity.getTrailPoints();
        // A quad needs two points, so fewer than two draws nothing.
        if (points.size() < 2) return;

        poseStack.m_85836_();

        // 使用发光双面渲染管线
        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSided(GLOW_LOCATION));

        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // 计算整体生命周期
        int currentLife = entity.life;
        // Only feeds the overall fade below. A life above 120 makes that fade negative, which
        // raises the product before the 0.6 cap applies.
        int maxLife = 120;

        // 为每个点计算属性
        int n = points.size();
        float[] widths = new float[n];
        float[] alphas = new float[n];

        for (int i = 0; i < n; i++) {
            MalignasaurBombEntity.TrailPoint tp = points.get(i);
            // Age is counted in the same units as life. ageFade is 1 at age 0, 0.5 at age 10 and 0
            // from age 20 on. The width is 0.12 times ageFade and is used as a half-width on each
            // side.
            int age = currentLife - tp.createdAt;
            // 基于年龄的衰减
            float ageFade = 1.0F - Math.min(1.0F, age / 20.0F); // 20 tick 淡出

            // 基于整体生命周期的衰减
            float overallFade = 1.0F - (float) currentLife / maxLife;

            // 组合衰减
            float alpha = Math.min(0.6F, 0.8F * ageFade * (1.0F - overallFade * 0.7F)); // 降低最大透明度
            // Worked example: life 60 gives overallFade 0.5 and factor 1 - 0.35 = 0.65. A new
            // point then gets 0.8 * 0.65 = 0.52, under the 0.6 cap. At life 120 a new point
            // reaches the cap of 0.6.
            alphas[i] = Math.max(0.0F, alpha);

            // 宽度随年龄略有缩小
            widths[i] = 0.12F * ageFade;
        }

        // 实体插值位置，所有点都相对于它
        Vec3 currentPos = new Vec3(
                Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_()),
                Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()),
                Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_())
        );

        // 固定的参考方向
        Vec3 cameraRight = new Vec3(1, 0, 0);
        Vec3 cameraUp = new Vec3(0, 1, 0);

        // 每个线段生成一个面片
        for (int i = 0; i < n - 1; i++) {
            MalignasaurBombEntity.TrailPoint tp0 = points.get(i);
            MalignasaurBombEntity.TrailPoint tp1 = points.get(i + 1);

            // 获取两个点的插值位置
            Vec3 point0 = tp0.getPosition(partialTick);
            Vec3 point1 = tp1.getPosition(partialTick);

            // 转换为相对于实体的坐标
            Vec3 local0 = point0.m_82546_(currentPos);
            // Positions are made relative to the interpolated entity position because the pose is
            // already at the entity. Using world coordinates here would place the trail far off.
            Vec3 local1 = point1.m_82546_(currentPos);

            // 计算线段方向和右向量
            Vec3 direction = local1.m_82546_(local0);
            double length = direction.m_82556_();

            // A segment whose ends coincide has no direction to normalize, so it is skipped. Its
            // widths and alphas then go unused.
            if (length < 1e-8) continue; // 太短的线段跳过

            direction = direction.m_82541_();

            // 根据线段方向计算右向量
            Vec3 right = cameraUp.m_82537_(direction);

            // 如果线段平行于上向量，使用另一个向量
            if (right.m_82556_() < 0.0001) {
                // For a vertical segment, up crossed with the direction is near zero, so the X
                // axis gives the side vector instead. The ribbon follows these fixed axes, not the
                // camera.
                right = cameraRight.m_82537_(direction);
            }
            right = right.m_82541_();

            float w0 = widths[i];
            float w1 = widths[i + 1];
            float a0 = alphas[i];
            float a1 = alphas[i + 1];

            // 计算颜色
            int colorI = 0x26D3FF;
            // The packed color is split into its red, green and blue bytes. All four vertices of
            // every quad share these bytes.
            int innerR = (colorI >> 16) & 0xFF;
            int innerG = (colorI >> 8) & 0xFF;
            int innerB = colorI & 0xFF;
            int r = innerR;
            int g = innerG;
            int b = innerB;

            // 计算四个顶点（相对于实体坐标）
            Vec3 p0l = local0.m_82549_(right.m_82490_(-w0)); // 左点
            // Corners lie at ±width along the side vector. Because the two ends have different
            // widths, each quad tapers toward the older point.
            Vec3 p0r = local0.m_82549_(right.m_82490_(w0));  // 右点
            Vec3 p1l = local1.m_82549_(right.m_82490_(-w1));
            Vec3 p1r = local1.m_82549_(right.m_82490_(w1));

            // 生成四边形面片
            addVertex(consumer, matrix, normal, p0l, r, g, b, (int)(a0 * 200), 0.0f, 0.0f);
            // Alpha is scaled by 200, so the 0.6 cap becomes 120 out of 255. U spans the ribbon's
            // width and V runs along each segment from 0 to 1.
            addVertex(consumer, matrix, normal, p0r, r, g, b, (int)(a0 * 200), 1.0f, 0.0f);
            addVertex(consumer, matrix, normal, p1r, r, g, b, (int)(a1 * 200), 1.0f, 1.0f);
            addVertex(consumer, matrix, normal, p1l, r, g, b, (int)(a1 * 200), 0.0f, 1.0f);
        }

        poseStack.m_85849_();
    }

    private void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
                           Vec3 pos, int r, int g, int b, int a, float u, float v) {
        // Each vertex uses fixed full-bright light 0xF000F0 and an up normal passed through the
        // pose's normal matrix. The attributes are written in the order the render type's vertex
        // format expects.
        consumer.m_252986_(matrix, (float)pos.f_82479_, (float)pos.f_82480_, (float)pos.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(0xF000F0)
                .m_252939_(normal, 0, 1, 0)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return TEXTURE_LOCATION;
    }
}
