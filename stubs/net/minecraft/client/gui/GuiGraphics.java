// Stand-in for the game's GuiGraphics: drawn text goes to standard output.
package net.minecraft.client.gui;

public class GuiGraphics {
	/**
	 * This stub only prints the text and ignores font, position and colour; the game draws it on
	 * screen.
	 */
	public void drawString(Object font, String text, int x, int y, int color) { System.out.println(text); }
}
