// Stand-in for the Minecraft 1.8.8 server's class of this name; mode 0 creates, 1 removes.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardObjective implements Packet<PlayerConnection> {

    private final ScoreboardObjective objective;
    private final int mode;

    public PacketPlayOutScoreboardObjective(ScoreboardObjective objective, int mode) {
        this.objective = objective;
        this.mode = mode;
    }

    @Override
    public String toString() {
        return objective + " mode " + mode;
    }
}
