/*
 * Checks the title animation from the output lines that `run` returns. The setup reads the ATitle
 * frames back from the file the plug-in filled in, and turns `&` into `§` so they compare equal to
 * the colour-coded objective names in the packets. The first test pairs each player with the frame
 * they were sent. The second checks how the plug-in merged its defaults into the given file.
 */
package de.lannelia.scoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A 1.12.2 server whose titleanimation.yml holds only Animation: true; Alice and Bob are online. */
class AnimationTest extends ServerTest {

    /**
     * Matches only whole lines ending in "mode 0", so removals (mode 1) and DisplayObjective lines
     * ("slot 1") drop out. For example, "Alice <- v1_12_R1.PacketPlayOutScoreboardObjective X
     * \"X\" mode 0" yields group 1 "Alice" and group 2 "X".
     */
    static final Pattern CREATED = Pattern.compile("(\\w+) <- \\S+Objective (\\S+) .* mode 0");
    static List<String> frames;

    @BeforeAll
    static void joinTwoPlayers() throws Exception {
        start("1.12.2", false, "titleanimation.yml", "Animation: true\n");
        // Read after `start`, so the list is whatever the plug-in left in the file, defaults
        // included.
        frames = YamlConfiguration.loadConfiguration(FOLDER.resolve("titleanimation.yml").toFile())
                .getStringList("ATitle").stream().map(frame -> frame.replace("&", "§")).toList();
    }

    /** Who got which title, in order. */
    static List<String> titles(List<String> printed) {
        return printed.stream().map(CREATED::matcher).filter(Matcher::matches).map(m -> m.group(1) + " " + m.group(2)).toList();
    }

    @Test
    void everyNextTitleTimeEachPlayerGetsTheNextFrame() throws Exception {
        assertEquals(List.of("Alice " + frames.get(0)), titles(run("join Alice")));
        run("join Bob");
        // The first tick after both joins is expected to send frame 0 to both, not yet frame 1.
        assertEquals(List.of("Alice " + frames.get(0), "Bob " + frames.get(0)), titles(run("tick")));
        // With NextTitleTime 20, the following 19 ticks print nothing at all.
        assertEquals(List.of(), run("tick 19"));
        assertEquals(List.of("Alice " + frames.get(1), "Bob " + frames.get(1)), titles(run("tick")));
        // 160 ticks hold 8 changes (frames 2 to 9), each sent to two players, so 16 titles;
        // indices 14 and 15 are the pair for frame 9.
        assertEquals(List.of("Alice " + frames.get(9), "Bob " + frames.get(9)), titles(run("tick 160")).subList(14, 16));
        // Frame 9 is the last of the 10, so the next change wraps back to frame 0.
        assertEquals(List.of("Alice " + frames.get(0), "Bob " + frames.get(0)), titles(run("tick 20")));
    }

    @Test
    void aValueInTheFileStaysAndMissingKeysAreAdded() throws Exception {
        // The leading newline shows some text (the header) precedes the kept value, and the added
        // key follows it directly.
        assertTrue(file("titleanimation.yml").contains("\nAnimation: true\nNextTitleTime: 20\n"));
        assertEquals(10, frames.size());
    }
}
