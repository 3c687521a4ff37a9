// Stand-in for the Minecraft 1.8.8 server's interface of this name; b is the dummy criteria.
package net.minecraft.server.v1_8_R3;

public interface IScoreboardCriteria {

    IScoreboardCriteria b = new IScoreboardCriteria() {
    };
}
