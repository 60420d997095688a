// Stand-in for the game's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ServerPlayer extends Player {
	public ServerPlayer(LevelAccessor level) { super(level); }
}
