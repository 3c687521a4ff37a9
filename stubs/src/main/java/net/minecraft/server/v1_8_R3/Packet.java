// Stand-in for the Minecraft 1.8.8 server's interface of this name.
package net.minecraft.server.v1_8_R3;

public interface Packet<T> {
}
