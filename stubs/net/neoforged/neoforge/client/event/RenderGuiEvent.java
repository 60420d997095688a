// Stand-in for NeoForge's RenderGuiEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

public class RenderGuiEvent extends Event {
	public static class Pre extends RenderGuiEvent {
		private final GuiGraphics guiGraphics;

		public Pre(GuiGraphics guiGraphics) { this.guiGraphics = guiGraphics; }
		public GuiGraphics getGuiGraphics() { return guiGraphics; }
	}
}
