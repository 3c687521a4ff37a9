// Stand-in for the Minecraft 1.12.2 server's class of this name.
package net.minecraft.server.v1_12_R1;

public class Scoreboard {

    public ScoreboardObjective registerObjective(String name, IScoreboardCriteria criteria) {
        return new ScoreboardObjective(name);
    }
}
