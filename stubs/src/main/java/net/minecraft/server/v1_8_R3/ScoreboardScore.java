// Stand-in for the Minecraft 1.8.8 server's class of this name.
package net.minecraft.server.v1_8_R3;

/**
 * Drops the board; the server's setScore notifies it.
 */
public class ScoreboardScore {

    private final ScoreboardObjective objective;
    private final String line;
    private int score;

    public ScoreboardScore(Scoreboard board, ScoreboardObjective objective, String line) {
        this.objective = objective;
        this.line = line;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public String toString() {
        return objective + " line \"" + line + "\" score " + score;
    }
}
