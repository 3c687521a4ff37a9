// Stand-in for the Minecraft 1.8.8 server's class of this name: keeps each packet and shows it on the console.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

public class PlayerConnection {

    public final List<Packet<?>> packets = new ArrayList<>();
    private final String player;

    public PlayerConnection(String player) {
        this.player = player;
    }

    public void sendPacket(Packet<?> packet) {
        packets.add(packet);
        StandInServer.server.print(player + " <- v1_8_R3." + packet.getClass().getSimpleName() + " " + packet);
    }
}
