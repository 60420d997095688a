// Stand-in for the game's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	private final ByteBuffer writer = ByteBuffer.allocate(1024), reader = writer.duplicate();

	public FriendlyByteBuf writeDouble(double value) { writer.putDouble(value); return this; }
	public double readDouble() { return reader.getDouble(); }
}
