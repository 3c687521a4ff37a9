// Stand-in for the Minecraft 1.8.8 server's class of this name.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutScoreboardScore implements Packet<PlayerConnection> {

    private final ScoreboardScore score;

    public PacketPlayOutScoreboardScore(ScoreboardScore score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return score.toString();
    }
}
