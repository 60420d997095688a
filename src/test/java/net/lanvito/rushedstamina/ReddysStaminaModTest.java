/*
 * Drives the mod through the stub game. Each test makes a fresh ServerPlayer and uses ticks() to
 * run the player's tick and then a server tick, so the mod's queued work fires. Assertions read
 * stamina's base value, movement speed, the motion vector and what GuiGraphics prints. Loading
 * happens once per class, because registrations land in static maps and on the static game bus.
 */
package net.lanvito.rushedstamina;

import static net.lanvito.rushedstamina.init.ReddysStaminaModAttributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.junit.jupiter.api.*;

import net.lanvito.rushedstamina.init.*;
import net.lanvito.rushedstamina.network.ReddysStaminaModVariables;
import net.lanvito.rushedstamina.potion.EnergyMobEffect;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

class ReddysStaminaModTest {
	private ServerPlayer player;
	private AttributeInstance stamina;

	@BeforeAll
	static void load() throws Exception {
		ModLoader.load("net.lanvito.rushedstamina");
	}

	@BeforeEach
	void newPlayer() {
		player = new ServerPlayer(new LevelAccessor());
		// Tests that need a separate client object replace this player afterwards.
		Minecraft.getInstance().player = player;
		stamina = player.getAttribute(STAMINA);
	}

	private void ticks(int count, boolean sprinting) {
		player.setSprinting(sprinting);
		for (int i = 0; i < count; i++) {
			player.tick();
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
		}
	}

	@Test
	void loadingGivesPlayersTheAttributesAndRegistersEnergy() {
		// These are the defaults that loading adds to every player: max stamina 300 and speed
		// multiplier 1.
		assertEquals(300, player.getAttribute(MAX_STAMINA).getValue());
		assertEquals(1, player.getAttribute(SPEED_MULTIPLIER).getValue());
		assertInstanceOf(EnergyMobEffect.class, Registries.MOB_EFFECT.get("reddys_stamina:energy"));
		assertSame(ReddysStaminaModPotions.ENERGY_DRINK.get(), Registries.POTION.get("reddys_stamina:energy_drink"));
	}

	@Test
	void sprintingDrainsByUsageMultiplierAndSpeedFollowsStamina() {
		stamina.setBaseValue(150);
		player.getAttribute(STAMINA_USAGE_RATE_MULTIPLIER).setBaseValue(3);
		player.getAttribute(SPEED_MULTIPLIER).setBaseValue(2);
		ticks(1, true);
		// At usage multiplier 3, one sprinting tick drains 0.3. At multiplier 1 it drains 0.1.
		assertEquals(149.7, stamina.getBaseValue(), 1e-9);
		// The expected speed is 149.8 / 300 / 10 * 2 ≈ 0.099867.
		assertEquals(149.8 / 300 / 10 * 2, player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1e-9);
	}

	@Test
	void refillStopsAtMaxAndDrainAtZero() {
		ticks(1, false);
		assertEquals(300, stamina.getBaseValue());
		stamina.setBaseValue(0.05);
		ticks(1, true);
		// 0.05 minus a 0.1 drain ends at exactly 0, not below it.
		assertEquals(0, stamina.getBaseValue());
	}

	@Test
	void sprintJumpBelowHalfCostsStaminaAndDampsTheClientsMotionAtTwoFourAndSixTicks() {
		Player client = new Player(new LevelAccessor());
		Minecraft.getInstance().player = client;
		client.setDeltaMovement(new Vec3(0.2, 0.42, 0));
		stamina.setBaseValue(100);
		player.setSprinting(true);
		player.jumpFromGround();
		// At 100, below half of 300, a sprint jump costs 15.
		assertEquals(85, stamina.getBaseValue());
		// The client sees the motion only when ServerPlayer.tick copies it. tick / 2 runs
		// 0,0,1,1,2,2,3,3, so x is divided by 3.1^6 ≈ 887.5 every two ticks and stays at about
		// 2.9e-10 after the third division.
		for (int tick = 0; tick <= 7; tick++) {
			ticks(1, false);
			double x = 0.2 / Math.pow(3.1, 6 * Math.min(tick / 2, 3));
			// The tolerance scales with x, because a fixed 1e-9 would accept any of these tiny
			// values.
			assertEquals(x, client.getDeltaMovement().x(), x * 1e-9);
		}
	}

	@Test
	void jumpAboveHalfIsNotDampedAndWalkingJumpCostsNothing() {
		player.setSprinting(true);
		player.jumpFromGround();
		// At full stamina a sprint jump costs 15, leaving 285, which is still above half.
		assertEquals(285, stamina.getBaseValue());
		ticks(6, false);
		assertEquals(0.2, player.getDeltaMovement().x());
		stamina.setBaseValue(100);
		player.setDeltaMovement(new Vec3(1, 0, 0));
		// ticks() turned sprinting off, so this jump adds no push and costs nothing.
		player.jumpFromGround();
		assertEquals(100, stamina.getBaseValue());
		ticks(6, false);
		assertEquals(1, player.getDeltaMovement().x());
	}

	@Test
	void jumpSyncsTempToTheClientsOwnPlayer() {
		Player clientPlayer = new Player(new LevelAccessor());
		Minecraft.getInstance().player = clientPlayer;
		stamina.setBaseValue(100);
		player.jumpFromGround();
		// The value reaches clientPlayer's attachment only after the payload's encode and decode
		// round trip.
		assertEquals(3.1, clientPlayer.getData(ReddysStaminaModVariables.PLAYER_VARIABLES).temp, 1e-9);
	}

	@Test
	void energyStopsAtMax() {
		player.addEffect(new MobEffectInstance(ReddysStaminaModMobEffects.ENERGY, 10, 0, false, true));
		stamina.setBaseValue(290);
		ticks(1, true);
		// 299.9 is the 300 maximum minus one sprint tick's 0.1 drain.
		assertEquals(299.9, stamina.getBaseValue(), 1e-9);
	}

	@Test
	void energyDrinkGivesEnergyFor200Ticks() {
		ReddysStaminaModPotions.ENERGY_DRINK.get().getEffects().forEach(effect -> player.addEffect(new MobEffectInstance(effect)));
		ticks(199, false);
		stamina.setBaseValue(100);
		ticks(1, false);
		// On tick 200 the effect still adds 10 beside the 0.1 walking refill. One tick later only
		// the refill remains, so the drink lasts 200 ticks.
		assertEquals(110.1, stamina.getBaseValue(), 1e-9);
		stamina.setBaseValue(100);
		ticks(1, false);
		assertEquals(100.1, stamina.getBaseValue(), 1e-9);
	}

	@Test
	void hudDrawsTheClientsPlayerStamina() {
		stamina.setBaseValue(150);
		PrintStream out = System.out;
		ByteArrayOutputStream drawn = new ByteArrayOutputStream();
		System.setOut(new PrintStream(drawn));
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(new GuiGraphics()));
		System.setOut(out);
		// GuiGraphics prints what it draws, so the output is captured, and System.out is restored
		// before asserting.
		assertEquals("Stamina: 150/300.0", drawn.toString().trim());
	}
}
