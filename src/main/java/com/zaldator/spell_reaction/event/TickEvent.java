/*
 * Runs spell-reaction effects on each living entity's tick, with all state kept as keyed values in
 * the entity's persistent data. The tick handler counts down the cooldown and effect timers, keeps
 * an attribute-modifier counter that decides when ModifierEntry and DecreaseModifierEntry entries
 * are ticked, and deals periodic burn, blood bloom and corrosion damage. Other code starts that
 * modifier counter through activateAttributeModifiers, and the handler counts it back to zero. A
 * damage tick resolves its stored attacker UUID to an entity first, then sets the dot cooldown
 * marker, then applies the hit.
 */
package com.zaldator.spell_reaction.event;

import com.zaldator.spell_reaction.config.SRConfig;
import com.zaldator.spell_reaction.register.SRDamageRegister;
import com.zaldator.spell_reaction.util.DecreaseModifierEntry;
import com.zaldator.spell_reaction.util.ModifierEntry;
import com.zaldator.spell_reaction.util.SRUtil;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus under the spell_reaction mod id, so the static tick method is
 * found through its SubscribeEvent annotation.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE,modid = "spell_reaction")
public class TickEvent {

    /**
     * Raises the modifier counter so that modifiers are ticked for at least tick + 1 more handler
     * passes, and never lowers it. Negative input is ignored.
     */
    public static void activateAttributeModifiers(Entity entity, int tick) {
        if (tick < 0) return;

        CompoundTag tag = entity.getPersistentData();
        int prev = tag.m_128451_(attribute_modifier_time);
        // Example: a stored 5 and tick 10 give 11. A stored 30 stays 30, so a shorter request
        // cannot cut an active run short.
        int next = Math.max(prev, tick + 1);

        tag.m_128405_(attribute_modifier_time, next);
    }

    //更新修饰符
    private static void tickAttributeModifiers(LivingEntity livingEntity) {
        // Both modifier kinds advance together on every call, so they stay in step while the
        // counter is running.
        ModifierEntry.tickAll(livingEntity);
        DecreaseModifierEntry.tickAll(livingEntity);
    }

    //获取修饰符最长时间
    private static int getMaxAttributeModifierTime(LivingEntity livingEntity) {
        // The larger remaining time of the two kinds. The handler uses it to restart the counter
        // after it has run out.
        int modTime = ModifierEntry.getMaxActiveTime(livingEntity);
        int decTime = DecreaseModifierEntry.getMaxActiveTime(livingEntity);
        return Math.max(modTime, decTime);
    }

    public static final UUID UUID1 = UUID.fromString("A57CBCEC-7A53-93EC-C0D3-04AAF822A27C");
    public static final UUID UUID2 = UUID.fromString("B3B8EFA4-DF44-13F8-274D-19F97C681E6F");
    public static final UUID UUID3 = UUID.fromString("99A4B197-E759-10E5-A946-31451976A219");
    public static final UUID UUID4 = UUID.fromString("7DCA2837-C188-2116-B3D3-6AA23D996594");
    public static final UUID UUID5 = UUID.fromString("72B53271-94C6-B298-6A09-6D26B4BEE7BB");
    public static final UUID UUID6 = UUID.fromString("4B7E7331-6D9A-C29C-C79A-4AAC63692C53");
    public static final UUID UUID7 = UUID.fromString("DB638D44-CEAF-CBB4-7A00-3F383C73403D");
    public static final UUID UUID8 = UUID.fromString("0D6F560A-3D7A-39BA-3AEC-D1AC529FA068");
    public static final UUID UUID9 = UUID.fromString("04064BD0-B91C-22DA-3366-3BCFD2C98B7E");
    public static final UUID UUID10 = UUID.fromString("08F2C90E-2EE7-3B50-A118-ED0FEA97F795");
    public static final UUID UUID11 = UUID.fromString("C918D028-0C0F-09A1-8B92-9D6C871FAC46");
    public static final UUID UUID12 = UUID.fromString("EC0A9157-8EF0-8342-43C5-67CFB040E019");
    public static final UUID UUID13 = UUID.fromString("53BE7FC1-CB09-2259-C287-0DD182383691");
    public static final UUID UUID14 = UUID.fromString("D70B0A96-C608-CE1C-877E-B7122DF2757A");
    public static final UUID UUID15 = UUID.fromString("2AFDF656-1343-9CB0-267E-7C57EA069AB9");
    public static final UUID UUID16 = UUID.fromString("D016436C-FE96-17B5-43D5-AD3A76627ED6");
    public static final UUID UUID17 = UUID.fromString("65BACFC0-DC23-3965-F2C5-5ECF486068F9");
    public static final UUID UUID18 = UUID.fromString("0B9F8025-232E-5175-C3EB-060107393AAB");
    public static final UUID UUID19 = UUID.fromString("AF2F315C-F419-1C0B-9968-61999B866AB8");
    public static final UUID UUID20 = UUID.fromString("24DDA149-5A1B-DBE1-DDF0-2D84BFEDDBBB");
    public static final UUID UUID21 = UUID.fromString("F88AF52B-B615-E944-CD85-0112DA2EBD32");

    /**
     * Set to 1 right before each damage-over-time hit, so it is positive during that damage call.
     * The next tick of the same entity counts it back to 0.
     */
    public static final String dot_spell_cooldown = "spell_reaction:dot_spell_cooldown";
    public static final String attribute_modifier_time = "spell_reaction:attribute_modifier_time";

    /**
     * Skips entities that fail the m_6084_ check and levels where m_5776_ holds, so none of the
     * timers below move there.
     */
    @SubscribeEvent
    public static void tick(LivingEvent.LivingTickEvent event) {
        if (!event.getEntity().m_6084_()) return;
        LivingEntity livingEntity = event.getEntity();
        if (livingEntity.m_9236_().m_5776_()) return;
        CompoundTag livingEntityData = livingEntity.getPersistentData();
        //法术冷却
        int cooldown = livingEntityData.m_128451_("spell_reaction:spell_cooldown");
        // Each simple timer below follows the same rule: it drops by one per tick while positive
        // and stops at 0, never going negative.
        if (cooldown > 0) {
           livingEntityData.m_128405_("spell_reaction:spell_cooldown",cooldown-1);
        }
        int dotcooldown = livingEntityData.m_128451_(dot_spell_cooldown);
        if (dotcooldown > 0) {
            livingEntityData.m_128405_(dot_spell_cooldown,dotcooldown-1);
        }
        int shieldTime = livingEntityData.m_128451_("spell_reaction:crystallize_shield_time");
        // The shield amount is cleared on the first tick that finds the timer already at 0. A
        // timer of 1 becomes 0 on this tick, and the shield goes on the next one.
        if (shieldTime > 0) {
            livingEntityData.m_128405_("spell_reaction:crystallize_shield_time", shieldTime - 1);
        } else if (livingEntityData.m_128459_("spell_reaction:crystallize_shield") != 0) {
            livingEntityData.m_128347_("spell_reaction:crystallize_shield", 0);
        }
        int translationTime = livingEntityData.m_128451_("spell_reaction:translation_prohibited_time");
        if (translationTime > 0) {
            livingEntityData.m_128405_("spell_reaction:translation_prohibited_time", translationTime - 1);
        }
        int resolve = livingEntityData.m_128451_("spell_reaction:resolve_time_left");
        if (resolve > 0) {livingEntityData.m_128405_("spell_reaction:resolve_time_left", resolve - 1);}
        int healDownTime = livingEntityData.m_128451_("spell_reaction:heal_down_time");
        if (healDownTime > 0) {livingEntityData.m_128405_("spell_reaction:heal_down_time", healDownTime - 1);}
        int hurtCooldown = livingEntityData.m_128451_("spell_reaction:hurt_cooldown");
        if (hurtCooldown > 0) {
            livingEntityData.m_128405_("spell_reaction:hurt_cooldown", hurtCooldown - 1);
        }
        // The element leaves the target when its time runs out, as on the client.
        int spellTime = livingEntityData.m_128451_("spell_reaction:spell_time");
        if (spellTime > 0) {
            livingEntityData.m_128405_("spell_reaction:spell_time", spellTime - 1);
            // The last decrement, from 1 to 0, also resets spell_type to 0 on that same tick.
            if (spellTime == 1) livingEntityData.m_128405_("spell_reaction:spell_type", 0);
        }

        //这个定期减去属性修饰符
        int modifierTime = livingEntityData.m_128451_(attribute_modifier_time);
        // While the counter is positive, modifiers are ticked every tick. Otherwise the code only
        // rescans on some ticks, which avoids querying entries on every tick.
        if (modifierTime > 0) {
            tickAttributeModifiers(livingEntity);
            livingEntityData.m_128405_(attribute_modifier_time, modifierTime - 1);
        } else {
            //每秒刷新一次时间
            final int SCAN_PERIOD = 20;
            // The scan runs only when f_19797_ is a multiple of 20, so a modifier added without
            // activateAttributeModifiers can wait up to 19 ticks before it is noticed.
            if (livingEntity.f_19797_ % SCAN_PERIOD == 0) {
                int maxRemaining = getMaxAttributeModifierTime(livingEntity);
                // A found remaining time ticks the modifiers once and becomes the new counter, so
                // the fast path above takes over from the next tick.
                if (maxRemaining > 0) {
                    tickAttributeModifiers(livingEntity);
                    livingEntityData.m_128405_(attribute_modifier_time, maxRemaining);
                }
            }
        }

        //燃烧持续伤害
        int burnTime = livingEntityData.m_128451_("spell_reaction:burn_time");
        if (burnTime > 0) {
            livingEntityData.m_128405_( "spell_reaction:burn_time", burnTime - 1);
            // The test uses the value from before the decrement. With a cooldown of 1 there is a
            // 20-tick period, and burn_time 100 deals damage at 100, 80, 60, 40 and 20.
            if (burnTime % (SRConfig.buring_cooldown.get() * 20) == 0) {
                double damage = livingEntityData.m_128459_("spell_reaction:burn_damage");
                if (damage > 0.0) {
                    // Each hit scales the stored base by buring_damage, and afterwards the base
                    // decays: base 10 with buring_damage_down 0.2 becomes 8 for the next hit.
                    double buringdmg = damage * SRConfig.buring_damage.get();
                    String savedOwner = livingEntityData.m_128461_("spell_reaction:burn_attacker");
                    Entity owner = null;
                    // The attacker is looked up first through m_46003_ and then through the server
                    // level. A string that does not parse as a UUID is caught, leaving the owner
                    // null, and the damage source then has no attacker.
                    try {
                        UUID ownerUUID = UUID.fromString(savedOwner);
                        owner = livingEntity.m_9236_().m_46003_(ownerUUID);
                        if (owner == null && livingEntity.m_9236_() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                            owner = serverLevel.m_8791_(ownerUUID);
                        }
                    } catch (IllegalArgumentException ignored) {}
                    // Marked just before the hurt call, in the same way for all three
                    // damage-over-time effects.
                    livingEntityData.m_128405_(dot_spell_cooldown, 1);
                    if (owner != null) {
                        livingEntity.m_6469_(SRUtil.hasSource(livingEntity.m_9236_(), SRDamageRegister.FIRE_MAGIC, owner), (float) buringdmg);
                    } else {
                        livingEntity.m_6469_(SRUtil.source(livingEntity.m_9236_(), SRDamageRegister.FIRE_MAGIC), (float) buringdmg);
                    }
                    // 衰减伤害
                    livingEntityData.m_128347_("spell_reaction:burn_damage", damage * (1.0 - SRConfig.buring_damage_down.get()));
                }
            }
        }

        //血爆逻辑
        int burstTime = livingEntityData.m_128451_("spell_reaction:blood_bloom_time");
        // When the timer is at 1, the damage and attacker keys are removed before the period
        // check, so that final tick reads 0 damage and deals nothing.
        if (burstTime > 0) {
            // 时间归零前的最后一 tick 清理数据
            if (burstTime == 1 && livingEntityData.m_128441_("spell_reaction:blood_bloom_damage")) {
                livingEntityData.m_128473_("spell_reaction:blood_bloom_damage");
                livingEntityData.m_128473_("spell_reaction:blood_bloom_attacker");
            }
            // 先递减并把新值写回 NBT
            livingEntityData.m_128405_("spell_reaction:blood_bloom_time", burstTime - 1);
            double period = SRConfig.bloodbloom_cooldown.get() * 20;
            // The period test compares the timer from before the decrement with the configured
            // cooldown in ticks, as in burn.
            if (burstTime % period == 0) {
                double damage = livingEntityData.m_128459_("spell_reaction:blood_bloom_damage");
                if (damage > 0.0) {
                    // 取出攻击者 UUID 字符串并尝试解析为 Entity 引用
                    String savedOwner = livingEntityData.m_128461_("spell_reaction:blood_bloom_attacker");
                    Entity owner = null;
                    if (!savedOwner.isEmpty()) {
                        try {
                            UUID ownerUUID = UUID.fromString(savedOwner);
                            owner = livingEntity.m_9236_().m_46003_(ownerUUID);
                            // 找不到玩家时用 ServerLevel 查找实体
                            if (owner == null && livingEntity.m_9236_() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                                owner = serverLevel.m_8791_(ownerUUID);
                            }
                        } catch (IllegalArgumentException ignored) {
                            // 无法解析为 UUID -> owner 保持 null
                        }
                    }

                    // 对周围实体施加伤害
                    double range = SRConfig.bloodbloom_range.get();
                    // The damage falls on mobs in range, not on the carrier itself. It is dealt
                    // only when the owner resolves to a LivingEntity that SRUtil.canAttack allows
                    // against that mob, so an unresolved attacker means no blood bloom damage at
                    // all.
                    List<Mob> nearEntity = SRUtil.mobList(range, livingEntity);
                    for (Mob nearbyEntity : nearEntity) {
                        if (nearbyEntity != livingEntity && owner instanceof LivingEntity && SRUtil.canAttack(nearbyEntity, (LivingEntity) owner)) {
                            // 清理无敌帧以保证能造成伤害
                            nearbyEntity.f_19802_ = 0;
                            nearbyEntity.getPersistentData().m_128405_(dot_spell_cooldown, 1);
                            if (owner != null) {
                                nearbyEntity.m_6469_(SRUtil.hasSource(livingEntity.m_9236_(),SRDamageRegister.BLOOD_MAGIC,owner),(float)damage);
                            } else {
                                nearbyEntity.m_6469_(SRUtil.source(livingEntity.m_9236_(),SRDamageRegister.BLOOD_MAGIC),(float)damage);
                            }
                            // Zeroed again after the hit, so this damage leaves no invulnerability
                            // window that would block the next damage the mob takes.
                            nearbyEntity.f_19802_ = 0;
                        }
                    }
                }
            }
        }

        //腐蚀：伤害占最大生命比例越高，触发间隔越短
        int corTime = livingEntityData.m_128451_("spell_reaction:corrosion_time");
        if (corTime > 0) {
            // As with blood bloom, the final tick removes the damage key first, so the read below
            // gets 0 and returns without a hit.
            if (corTime == 1 && livingEntityData.m_128441_("spell_reaction:corrosion_damage")) {
                livingEntityData.m_128473_("spell_reaction:corrosion_damage");
                livingEntityData.m_128473_("spell_reaction:corrosion_attacker");
            }
            livingEntityData.m_128405_("spell_reaction:corrosion_time", corTime - 1);
            double corDmg = livingEntityData.m_128459_("spell_reaction:corrosion_damage");
            // Corrosion is the last block in the handler, so these early returns skip nothing
            // else.
            if (corDmg <= 0.0) {
                return;
            }

            double maxHealth = livingEntity.m_21233_();
            double ratio = Math.min(corDmg / maxHealth, 1.0);
            int baseInterval = Math.max(1, (int) (SRConfig.corrosion_base_cooldown.get() * 20));
            // Example: 5 damage on 20 max health gives ratio 0.25. A base cooldown of 2 gives 40
            // ticks, so hits land every 30 ticks. Damage at or above max health caps the ratio at
            // 1, giving an interval of 1, a hit on every tick.
            int interval = Math.max(1, (int) (baseInterval * (1.0 - ratio)));
            // The test uses the timer from before the decrement. Because the interval is
            // recomputed each tick from the current damage and max health, the spacing changes if
            // either of them does.
            if (corTime % interval != 0) return;

            String savedOwner = livingEntityData.m_128461_("spell_reaction:corrosion_attacker");
            Entity owner = null;
            if (!savedOwner.isEmpty()) {
                try {
                    UUID ownerUUID = UUID.fromString(savedOwner);
                    owner = livingEntity.m_9236_().m_46003_(ownerUUID);
                    if (owner == null && livingEntity.m_9236_() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                        owner = serverLevel.m_8791_(ownerUUID);
                    }
                } catch (IllegalArgumentException ignored) {}
            }

            // The owner is looked up as in burn, except that an empty attacker string skips
            // parsing. The hit falls on the corroded entity itself.
            livingEntityData.m_128405_(dot_spell_cooldown, 1);
            if (owner != null) {
                livingEntity.m_6469_(SRUtil.hasSource(livingEntity.m_9236_(), SRDamageRegister.abyssal_magic, owner), (float) corDmg);
            } else {
                livingEntity.m_6469_(SRUtil.source(livingEntity.m_9236_(), SRDamageRegister.abyssal_magic), (float) corDmg);
            }
        }
    }

}
