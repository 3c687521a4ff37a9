// Stand-in for the Minecraft 1.12.2 server's class of this name.
package net.minecraft.server.v1_12_R1;

/**
 * Holds no criteria, unlike the server's class.
 */
public class ScoreboardObjective {

    private final String name;
    private String displayName;

    ScoreboardObjective(String name) {
        this.name = name;
        displayName = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return name + " \"" + displayName + "\"";
    }
}
