// Stand-in for the Minecraft 1.12.2 server's interface of this name.
package net.minecraft.server.v1_12_R1;

public interface Packet<T> {
}
