/*
 * On every GUI pre-render on the client, draws StaminaOverlayValueProcedure's text for the
 * client's current player at x 6, y 6, in colour -1 (ARGB 0xFFFFFFFF, opaque white).
 */
package net.lanvito.rushedstamina.client.gui;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.lanvito.rushedstamina.procedures.StaminaOverlayValueProcedure;

@EventBusSubscriber(Dist.CLIENT)
public class StaminaOverlayOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		event.getGuiGraphics().drawString(Minecraft.getInstance().font, StaminaOverlayValueProcedure.execute(Minecraft.getInstance().player), 6, 6, -1);
	}
}
