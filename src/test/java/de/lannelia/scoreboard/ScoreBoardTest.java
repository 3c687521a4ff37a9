/*
 * Checks a 1.12.2 server started from an empty folder, with all tests sharing the one server
 * started in `enable`. It covers the four files and defaults written on enable, the sidebar sent
 * on join and resent on each update, and what the ssb command prints to the console and to
 * players. Because test order is not fixed, update checks use `containsAll` rather than exact
 * output.
 */
package de.lannelia.scoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A 1.12.2 server without Vault, started from an empty folder. */
class ScoreBoardTest extends ServerTest {

    /**
     * The expected default board: "§a1" through "§a15", top to bottom.
     */
    static final String[] BOARD = IntStream.rangeClosed(1, 15).mapToObj(i -> "§a" + i).toArray(String[]::new);

    @BeforeAll
    static void enable() throws Exception {
        start("1.12.2", false);
    }

    @Test
    void enableWritesTheFourFilesAndTellsVaultIsMissing() throws Exception {
        // The Vault notice is the first console line after enabling.
        assertEquals(PREFIX + "§cVault wurde nicht gefunden.", server.out.get(0));
        YamlConfiguration config = YamlConfiguration.loadConfiguration(FOLDER.resolve("config.yml").toFile());
        // UpdateTime 10 goes with the 200-tick gap checked in the update test.
        assertEquals(10, config.getInt("UpdateTime"));
        assertEquals("dd-MM-yyyy", config.getString("ScoreBoard.DateFormat"));
        assertEquals(List.of("&4Inhaber:simplescoreboard.inhaber", "&cAdmin:simplescoreboard.admin", "&7Spieler:simplescoreboard.spieler"),
                config.getStringList("ScoreBoard.Range"));
        YamlConfiguration board = YamlConfiguration.loadConfiguration(FOLDER.resolve("scoreboard.yml").toFile());
        // The header lists every placeholder, followed by a newline before the YAML.
        assertTrue(file("scoreboard.yml").startsWith("# %eco%, %onlineplayer%, %maxplayer%, %playername%, %playername-d%, %rang%, %datum%\n"));
        assertEquals("&bMeinServer.net", board.getString("ScoreBoard.settings.Title"));
        assertEquals(15, board.getStringList("ScoreBoard.Board").size());
        YamlConfiguration animation = YamlConfiguration.loadConfiguration(FOLDER.resolve("titleanimation.yml").toFile());
        // The header line comes first, and Animation: false is the first key.
        assertTrue(file("titleanimation.yml").startsWith("# Bei der TitleAnimation wird die UpdateRange in der config.yml nicht verwendet!\nAnimation: false\n"));
        assertEquals(20, animation.getInt("NextTitleTime"));
        assertEquals(10, animation.getStringList("ATitle").size());
        assertEquals("# -> SimpleScoreBoard <-\nPrefix: '&c&lSSB &8%>%'\n", file("message.yml"));
    }

    @Test
    void aJoiningPlayerGetsTheSidebar() throws Exception {
        assertEquals(sidebar("Alice", "v1_12_R1", "§bMeinServer.net", BOARD), run("join Alice"));
    }

    @Test
    void everyUpdateTimeEachOnlinePlayerGetsTheBoardAgain() throws Exception {
        run("join Carol");
        List<String> carol = sidebar("Carol", "v1_12_R1", "§bMeinServer.net", BOARD);
        // Other players joined by earlier tests may also get packets, so only Carol's sidebar is
        // required.
        assertTrue(run("tick").containsAll(carol));
        // The 199 ticks after an update print nothing.
        assertEquals(List.of(), run("tick 199"));
        assertTrue(run("tick").containsAll(carol));
    }

    @Test
    void ssbGivesAnAdminFourLines() throws Exception {
        String rule = PREFIX + "§8~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~";
        // The console gets exactly four lines: rule, notice, wishes link, rule.
        assertEquals(List.of(rule, PREFIX + "§cFolgt..", PREFIX + "§4Wünsche: §7https://www.spigotmc.org/threads/simplescoreboard.373448/", rule),
                run("cmd console ssb"));
    }

    @Test
    void ssbShowsThePluginOnlyToTheFixedUuid() throws Exception {
        run("join Dan 00000000-0000-0000-0000-000000000000");
        run("join Eve");
        // Dan is answered with the version, main class and authors from the plug-in's description.
        assertEquals(List.of("Dan: " + PREFIX + "§7Version: §c1.0", "Dan: " + PREFIX + "§7Main: §cde.lannelia.scoreboard.ScoreBoard",
                "Dan: " + PREFIX + "§7Author: §c[lannelia]"), run("cmd Dan ssb"));
        // Eve gets nothing printed.
        assertEquals(List.of(), run("cmd Eve ssb"));
    }
}
