// Stand-in for the game's client.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/**
	 * The font is a plain Object here, not the game's Font.
	 */
	public final Object font = new Object();
	public Player player;

	public static Minecraft getInstance() { return INSTANCE; }
}
