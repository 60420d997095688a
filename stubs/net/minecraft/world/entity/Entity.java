// Stand-in for the game's Entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Entity {
	private final LevelAccessor level;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	public boolean hurtMarked;
	private boolean sprinting;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);

	/**
	 * Takes only a level, while the game's Entity constructor also takes an EntityType.
	 */
	public Entity(LevelAccessor level) { this.level = level; }
	public LevelAccessor level() { return level; }
	public boolean isSprinting() { return sprinting; }
	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), attachmentType -> attachmentType.defaultValue().get());
	}
}
