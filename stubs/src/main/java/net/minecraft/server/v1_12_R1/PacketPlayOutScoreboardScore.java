// Stand-in for the Minecraft 1.12.2 server's class of this name.
package net.minecraft.server.v1_12_R1;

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
