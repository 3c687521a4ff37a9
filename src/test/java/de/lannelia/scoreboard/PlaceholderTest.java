/*
 * Checks, on a 1.12.2 server with Vault, each built-in placeholder, the rank chosen from the Range
 * list and a custom placeholder. Two players join with different permissions and balances, and
 * their board texts are compared line by line.
 */
package de.lannelia.scoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.lannelia.scoreboard.api.CustomPlaceHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A 1.12.2 server with Vault, its board made of placeholders, and a custom placeholder registered. */
class PlaceholderTest extends ServerTest {

    static List<String> alice;
    static List<String> bob;

    @BeforeAll
    static void joinTwoPlayers() throws Exception {
        // Each Range entry is "text:permission", and the last has no permission.
        start("1.12.2", true,
                "scoreboard.yml", "ScoreBoard:\n  Board:\n  - '%onlineplayer%/%maxplayer% %playername% %playername-d% %datum% %eco%'\n  - '%rang%'\n  - '&a%coins%'\n",
                "config.yml", "ScoreBoard:\n  Range: ['&4Inhaber:rank.owner', '&cAdmin:rank.admin', '&7Spieler:rank.player', '&7Lade..']\n");
        ScoreBoard.addHandler(new CustomPlaceHolder("coins", player -> "&e$" + player.getName().length()));
        // Alice's balance is set before she joins, so her first board already shows it.
        run("money Alice 150");
        alice = lines(run("join Alice rank.admin rank.player"));
        bob = lines(run("join Bob"));
    }

    @Test
    void linesShowTheServerAndThePlayer() {
        // Alice joined alone, so 1 is online, and 20 is the maximum the server was built with. The
        // date uses today's dd-MM-yyyy, and the balance prints as the double 150.0.
        assertEquals("1/20 Alice Alice " + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + " 150.0", alice.get(0));
    }

    @Test
    void rankIsTheFirstHeldElseLade() {
        // Alice holds both rank.admin and rank.player, and Admin is listed before Spieler.
        assertEquals("§cAdmin", alice.get(1));
        // Bob holds no listed permission, so he falls to the entry without one.
        assertEquals("§7Lade..", bob.get(1));
    }

    @Test
    void customPlaceholderShowsTheHandlersTextAfterColours() {
        // The handler's "&e" stays raw here, unlike LegacyTest, so on this server colours were
        // applied before the custom text went in.
        assertEquals("§a&e$5", alice.get(2));
        assertEquals("§a&e$3", bob.get(2));
    }

    @Test
    void enableTellsVaultIsFound() {
        assertEquals(PREFIX + "§aVault wurde gefunden.", server.out.get(0));
    }
}
