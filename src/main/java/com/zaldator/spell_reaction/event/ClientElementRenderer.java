/*
 * Client-only display of each living entity's current element marker, driven by two
 * persistent-data keys on the client-side entity: a type, where 0 means none, and a countdown in
 * ticks. The end-of-tick handler decrements the countdown and clears the type when it expires; in
 * "particle" mode it also emits a dust particle above the head every other tick. The level-render
 * handler instead draws a small coloured wireframe cube there when the config is "cube". Both map
 * the type to a colour through the shared element colour table.
 */
package com.zaldator.spell_reaction.event;

import com.zaldator.spell_reaction.SpellReaction;
import com.zaldator.spell_reaction.config.SRConfig;
import com.zaldator.spell_reaction.util.ClientUtil;
import com.zaldator.spell_reaction.util.SRUtil;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/**
 * 元素渲染系统
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = SpellReaction.MODID)
public class ClientElementRenderer {

    /**
     * This class only reads, counts down and clears these keys; it never sets a nonzero type
     * itself.
     */
    public static final String CLIENT_SPELL_TYPE = SpellReaction.MODID + ":spell_type";
    public static final String CLIENT_SPELL_TIME = SpellReaction.MODID + ":spell_time";

    // 使用 SRUtil 中的颜色定义
    private static final Map<Integer, Integer> COLORS = SRUtil.ELEMENT_COLORS;

    /* =========================
       渲染入口
       ========================= */

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // 只在 AFTER_ENTITIES 阶段绘制
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;

        // The config string is compared exactly, so any value other than "cube", including
        // "particle", skips wireframe drawing.
        String type = SRConfig.spell_light_type.get();
        if (!"cube".equals(type)) return;

        Minecraft mc = Minecraft.getInstance();
        // Render-stage coordinates are camera-relative, so each entity position below is offset by
        // the camera position.
        Vec3 camPos = mc.gameRenderer.getMainCamera().getPosition();

        PoseStack poseStack = event.getPoseStack();
        // 使用 RenderBuffers.bufferSource() 获取缓冲
        MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();
        
        // 获取线框渲染类型
        VertexConsumer builder = bufferSource.getBuffer(RenderType.lines());

        for (Entity entity : mc.level.entitiesForRendering()) {
            if (!(entity instanceof LivingEntity living)) continue;
            int spellType = living.getPersistentData().getInt(CLIENT_SPELL_TYPE);
            if (spellType == 0) continue;

            // Unknown types fall back to white; for example 0x33CCFF splits into r = 0x33/255 =
            // 0.2, g = 0xCC/255 = 0.8 and b = 0xFF/255 = 1.0.
            int color = COLORS.getOrDefault(spellType, 0xFFFFFF);
            float r = ((color >> 16) & 0xFF) / 255f;
            float g = ((color >> 8) & 0xFF) / 255f;
            float b = (color & 0xFF) / 255f;

            double x = living.getX() - camPos.x;
            // 抬高到头顶上方
            double y = living.getY() + living.getBbHeight() + 0.3 - camPos.y; 
            double z = living.getZ() - camPos.z;

            // A half-edge of 0.15 gives a 0.3-block cube centred 0.3 blocks above the top of the
            // bounding box.
            float s = 0.15F;
            AABB aabb = new AABB(x - s, y - s, z - s, x + s, y + s, z + s);

            // 绘制线框立方体
            LevelRenderer.m_109646_(poseStack, builder, aabb, r, g, b, 1.0F);
        }

        // 必须手动结束批处理，否则有些绘制内容不会提交
        bufferSource.endBatch();
    }

    /* =========================
    粒子显示 + NBT 时间同步
    ========================= */

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the countdown drops by one per client tick rather than
        // two.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = ClientUtil.getClientMinecraft();
        // 确保 mc.level 存在
        if (mc == null || mc.level == null) return;

        String mode = SRConfig.spell_light_type.get();

        for (Entity entity : mc.level.entitiesForRendering()) {
            if (!(entity instanceof LivingEntity living)) continue;

            CompoundTag data = entity.getPersistentData();

            // Countdown trace: 3 → 2 → 1 → 0, and on the step from 1 to 0 the type is reset, so
            // both display modes stop. A type with time 0 is never cleared here, so that marker
            // stays.
            int time = data.getInt(CLIENT_SPELL_TIME);
            if (time > 0) {
                data.putInt(CLIENT_SPELL_TIME, time - 1);
                if (time == 1) data.putInt(CLIENT_SPELL_TYPE, 0);
            }

            // Read after the countdown so that an entity expiring on this tick gets no particle.
            int spellType = data.getInt(CLIENT_SPELL_TYPE);
            if (spellType == 0) continue;

            // --- 粒子渲染 ---
            if ("particle".equals(mode) && entity.tickCount % 2 == 0) {
                int color = COLORS.getOrDefault(spellType, 0xFFFFFF);
                float r = ((color >> 16) & 0xFF) / 255f;
                float g = ((color >> 8) & 0xFF) / 255f;
                float b = (color & 0xFF) / 255f;

                // Dust colour channels must lie in 0–1, hence the division by 255 above; 0.8 is
                // the particle scale.
                DustParticleOptions dust = new DustParticleOptions(new Vector3f(r, g, b), 0.8F);

                double px = entity.getX();
                // Same head-top offset as the cube, but in world coordinates, because particles
                // are positioned in world space rather than relative to the camera.
                double py = entity.getY() + entity.getBbHeight() + 0.3;
                double pz = entity.getZ();

                // 生成粒子
                mc.particleEngine.m_107370_(
                        dust,
                        px, py, pz,
                        0, 0.02, 0 // 轻微向上飘的动量
                );
            }
        }
    }
}
