// Stand-in for the Minecraft 1.8.8 server's class of this name.
package net.minecraft.server.v1_8_R3;

public class Scoreboard {

    public ScoreboardObjective registerObjective(String name, IScoreboardCriteria criteria) {
        return new ScoreboardObjective(name);
    }
}
