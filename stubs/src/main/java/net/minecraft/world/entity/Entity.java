// Stand-in for Minecraft's entity: id, UUID, type, level, position, persistent data and the
// tick counters and frozen ticks the mod reads.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    private static int nextId;
    private int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private final CompoundTag persistentData = new CompoundTag();
    private int ticksFrozen;
    private boolean crouching;
    protected boolean removed;
    public int tickCount;
    public int f_19797_;
    public int f_19802_;
    /** The console's name for this entity. */
    public String standinName = "entity";

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String m_20149_() {
        return uuid.toString();
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Level level() {
        return level;
    }

    public Level m_9236_() {
        return level();
    }

    public Level m_20193_() {
        return level();
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double m_20185_() {
        return getX();
    }

    public double m_20186_() {
        return getY();
    }

    public double m_20189_() {
        return getZ();
    }

    /**
     * Always the type's height, even crouching; Minecraft uses the current pose's dimensions.
     */
    public float getBbHeight() {
        return type.getHeight();
    }

    /**
     * Rebuilt from the type's size on each call, so unlike Minecraft's stored box it never changes
     * with pose.
     */
    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0D;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_6047_() {
        return crouching;
    }

    public void setShiftKeyDown(boolean crouching) {
        this.crouching = crouching;
    }

    public int m_146888_() {
        return ticksFrozen;
    }

    public void m_146917_(int ticks) {
        ticksFrozen = ticks;
    }

    /** One game tick of the base entity: both names of the tick counter go up. */
    public void tick() {
        tickCount++;
        f_19797_++;
    }

    @Override
    public String toString() {
        return standinName;
    }
}
