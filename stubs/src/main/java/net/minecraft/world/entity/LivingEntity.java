// Stand-in for Minecraft's living entity: health, attributes, effects, and hurt/heal posting
// Forge's LivingHurtEvent, the armor formula, LivingDamageEvent and LivingHealEvent.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import standin.Log;

public class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private float health;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(type.getAttributes());
        health = m_21233_();
    }

    public float getHealth() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.MAX_HEALTH);
    }

    public AttributeMap m_21204_() {
        return attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public MobType m_6336_() {
        return m_6095_().getMobType();
    }

    /**
     * Minecraft first checks whether the effect can apply, posting Forge's applicable-effect
     * event; this stub stores or merges directly.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old == null) {
            activeEffects.put(effect.getEffect(), effect);
            return true;
        }
        return old.update(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public Map<MobEffect, MobEffectInstance> m_21221_() {
        return activeEffects;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Minecraft also checks invulnerability and recent-hit immunity here, and Forge first
        // posts LivingAttackEvent; this stub does neither.
        if (level().isClientSide || !m_6084_()) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) {
            Log.add(this + " hurt cancelled");
            return false;
        }
        if (hurt.getAmount() <= 0) {
            Log.add(this + " hurt by " + name(source) + ": hurt amount " + hurt.getAmount() + ", no damage");
            return false;
        }
        // Only armor reduces damage between the two events here; Minecraft also applies the
        // resistance effect, protection enchantments and absorption hearts.
        LivingDamageEvent damage = new LivingDamageEvent(this, source, damageAfterArmor(hurt.getAmount()));
        if (MinecraftForge.EVENT_BUS.post(damage)) return false;
        health = Math.max(0.0F, health - damage.getAmount());
        Log.add(String.format("%s hurt by %s: hurt amount %s, damage taken %.3f, health %.3f", this, name(source),
                hurt.getAmount(), damage.getAmount(), health));
        // Removal happens at once with no LivingDeathEvent; in Minecraft, die() posts that event
        // and removal waits for the death animation.
        if (health <= 0.0F) {
            removed = true;
            level().removeEntity(this);
            Log.add(this + " died");
        }
        return true;
    }

    private static String name(DamageSource source) {
        String type = source.typeHolder() instanceof net.minecraft.core.Holder.Reference<?> ref ? ref.key().location().toString() : "?";
        return type + (source.m_7639_() != null ? " from " + source.m_7639_() : "");
    }

    /** The game's armor formula: toughness softens the armor lost to strong hits. */
    private float damageAfterArmor(float amount) {
        if (!attributes.m_22171_(Attributes.f_22284_)) return amount;
        float armor = (float) m_21133_(Attributes.f_22284_);
        float toughness = attributes.m_22171_(Attributes.f_22285_) ? (float) m_21133_(Attributes.f_22285_) : 0.0F;
        float soak = 2.0F + toughness / 4.0F;
        float effective = Math.max(armor * 0.2F, Math.min(armor - amount / soak, 20.0F));
        return amount * (1.0F - effective / 25.0F);
    }

    public void m_5634_(float amount) {
        LivingHealEvent heal = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(heal)) return;
        float healed = heal.getAmount();
        if (healed > 0 && health > 0) health = Math.min(m_21233_(), health + healed);
        Log.add(String.format("%s healed: asked %s, heal amount %s, health %.3f", this, amount, healed, health));
    }

    /** One game tick of the effects: each counts down and is removed when it runs out. */
    public void tickEffects() {
        for (Iterator<MobEffectInstance> it = activeEffects.values().iterator(); it.hasNext(); ) {
            if (!it.next().tick()) it.remove();
        }
    }
}
