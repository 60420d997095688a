// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
	public Player(LevelAccessor level) { super(EntityType.PLAYER, level); }

	@Override
	public void tick() {
		super.tick();
		// Only Post is fired here; NeoForge also fires PlayerTickEvent.Pre before the tick.
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
