// Stand-in for the Minecraft 1.8.8 server's class of this name; slot 1 is the sidebar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardDisplayObjective implements Packet<PlayerConnection> {

    private final int slot;
    private final ScoreboardObjective objective;

    public PacketPlayOutScoreboardDisplayObjective(int slot, ScoreboardObjective objective) {
        this.slot = slot;
        this.objective = objective;
    }

    @Override
    public String toString() {
        return objective + " slot " + slot;
    }
}
