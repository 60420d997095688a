// Stand-in for the game's ServerPlayer: after its tick, a marked motion is sent to the client's player.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ServerPlayer extends Player {
	public ServerPlayer(LevelAccessor level) { super(level); }

	@Override
	public void tick() {
		super.tick();
		if (hurtMarked)
			Minecraft.getInstance().player.setDeltaMovement(getDeltaMovement());
		hurtMarked = false;
	}
}
