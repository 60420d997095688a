/*
 * Reads commands from standard input and plays the mod against the stub game. "sprint N" or "walk
 * N" runs N player ticks, each followed by a server tick. "jump" jumps, "drink" applies the energy
 * drink's effects, and "attribute NAME VALUE" sets the base value of a reddys_stamina attribute.
 * After each command it posts a GUI render, which prints the stamina line, then prints movement
 * speed and motion.
 */
import java.util.Scanner;

import net.lanvito.rushedstamina.init.ReddysStaminaModPotions;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class StaminaConsole {
	public static void main(String[] args) throws Exception {
		ModLoader.load("net.lanvito.rushedstamina");
		ServerPlayer player = new ServerPlayer(new LevelAccessor());
		// The server player is also the client's player, so the overlay and synced payloads reach
		// the same object.
		Minecraft.getInstance().player = player;
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.trim().split("\\s+");
			try {
				// A blank line splits into one empty word, which falls to default and is reported
				// as unreadable. A missing or non-numeric argument is reported the same way.
				switch (words[0]) {
					case "sprint", "walk" -> {
						player.setSprinting(words[0].equals("sprint"));
						for (int i = Integer.parseInt(words[1]); i > 0; i--) {
							player.tick();
							NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
						}
					}
					case "jump" -> player.jumpFromGround();
					case "drink" -> ReddysStaminaModPotions.ENERGY_DRINK.get().getEffects().forEach(effect -> player.addEffect(new MobEffectInstance(effect)));
					// An unknown name gives a null attribute, so getAttribute gives null and
					// setBaseValue throws, which is reported as unreadable.
					case "attribute" -> player.getAttribute(() -> BuiltInRegistries.ATTRIBUTE.get("reddys_stamina:" + words[1])).setBaseValue(Double.parseDouble(words[2]));
					default -> throw new IllegalArgumentException();
				}
			} catch (RuntimeException e) {
				System.out.println("can't read: " + line);
				// Skipping here means a rejected line neither renders nor prints the status line.
				continue;
			}
			NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(new GuiGraphics()));
			System.out.println("speed " + player.getAttribute(Attributes.MOVEMENT_SPEED).getValue() + ", motion " + player.getDeltaMovement());
		}
	}
}
