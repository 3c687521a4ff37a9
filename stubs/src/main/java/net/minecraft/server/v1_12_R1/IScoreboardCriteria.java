// Stand-in for the Minecraft 1.12.2 server's interface of this name; b is the dummy criteria.
package net.minecraft.server.v1_12_R1;

public interface IScoreboardCriteria {

    IScoreboardCriteria b = new IScoreboardCriteria() {
    };
}
