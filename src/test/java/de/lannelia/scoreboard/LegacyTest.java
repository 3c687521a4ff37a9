/*
 * Checks the 1.8.8 path without Vault. Alice's join output is compared with the v1_8_R3 packets
 * that `sidebar` expects. Her two board lines are then read back from the score packets.
 */
package de.lannelia.scoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.lannelia.scoreboard.api.CustomPlaceHolder;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A 1.8.8 server without Vault, with the default ranks and a custom placeholder registered. */
class LegacyTest extends ServerTest {

    static List<String> joined;

    @BeforeAll
    static void joinAlice() throws Exception {
        start("1.8.8", false, "scoreboard.yml", "ScoreBoard:\n  Board:\n  - '&a%coins%'\n  - '%rang% %eco%'\n");
        // Registered after `start` but before the join. The handler gives "&e$" plus the name
        // length, so "&e$5" for Alice.
        ScoreBoard.addHandler(new CustomPlaceHolder("coins", player -> "&e$" + player.getName().length()));
        joined = run("join Alice");
    }

    @Test
    void theSidebarGoesThroughTheV1_8_R3Classes() {
        // The expected list reuses the printed line texts, so this compares only packet classes,
        // order, objective and scores.
        assertEquals(sidebar("Alice", "v1_8_R3", "§bMeinServer.net", lines(joined).toArray(String[]::new)), joined);
    }

    @Test
    void customPlaceholderIsReplacedBeforeColours() {
        // "&a%coins%" becomes "&a&e$5", and both codes turn into `§`, so here replacement came
        // before colouring.
        assertEquals("§a§e$5", lines(joined).get(0));
    }

    @Test
    void rankAndBalanceStayWithoutAHeldRankOrVault() {
        assertEquals("%rang% %eco%", lines(joined).get(1));
    }
}
