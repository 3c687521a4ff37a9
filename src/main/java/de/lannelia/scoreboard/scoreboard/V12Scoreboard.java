/*
 * Builds one player's sidebar by substituting placeholders into the configured lines and sending
 * 1.12 scoreboard packets directly to that player's connection, outside the Bukkit scoreboard API.
 * Each call builds a fresh objective named after the title text.
 */
package de.lannelia.scoreboard.scoreboard;

import de.lannelia.scoreboard.ScoreBoard;
import de.lannelia.scoreboard.api.CustomPlaceHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;

import net.minecraft.server.v1_12_R1.IScoreboardCriteria;
import net.minecraft.server.v1_12_R1.Packet;
import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardObjective;
import net.minecraft.server.v1_12_R1.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_12_R1.Scoreboard;
import net.minecraft.server.v1_12_R1.ScoreboardObjective;
import net.minecraft.server.v1_12_R1.ScoreboardScore;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class V12Scoreboard {

    // The title each online player was last sent, so that title's objective is the one removed.
    private static final Map<Player, String> sentTitles = new WeakHashMap<>();

    public static void send(Player p, String Scoreboardname, List<String> lines, List<String> rangs) {

        Scoreboard board = new Scoreboard();

        // The title serves as both objective name and display name, so every distinct title is a
        // separate objective.
        ScoreboardObjective obj = board.registerObjective(Scoreboardname, IScoreboardCriteria.b);
        PacketPlayOutScoreboardObjective createPacket = new PacketPlayOutScoreboardObjective(obj, 0);
        PacketPlayOutScoreboardObjective removePacket = new PacketPlayOutScoreboardObjective(new Scoreboard().registerObjective(sentTitles.getOrDefault(p, Scoreboardname), IScoreboardCriteria.b), 1);
        // Display slot 1 is the sidebar.
        PacketPlayOutScoreboardDisplayObjective display = new PacketPlayOutScoreboardDisplayObjective(1, obj);


        obj.setDisplayName(Scoreboardname);

        List<PacketPlayOutScoreboardScore> scorePackets = new LinkedList<>();
        // Scores count down from size minus one, so the first configured line gets the highest
        // score and is listed on top: 15 lines get 14 down to 0.
        int Score = lines.size() - 1;
        for (int i = 0; i <= lines.size() - 1; i++) {
            String line = lines.get(i);

            // Colour codes are converted before custom placeholders run, so text returned by a
            // handler keeps any "&" as typed, and a placeholder name containing "&" no longer
            // matches.
            line = line.replaceAll("&", "§");

            for (CustomPlaceHolder customPlaceHolder : ScoreBoard.customPlaceH) {
                if (line.contains(customPlaceHolder.getPlaceHolder())) {
                    String handled = customPlaceHolder.getHandler().handle(p);
                    line = line.replaceAll(customPlaceHolder.getPlaceHolder(), Matcher.quoteReplacement(String.valueOf(handled)));
                }
            }

            // installvault runs again for every line, querying the service registry each time;
            // without Vault, %eco% stays in the text.
            if (ScoreBoard.getPlugin(ScoreBoard.class).installvault()) {
                line = line.replaceAll("%eco%", String.valueOf(ScoreBoard.getPlugin(ScoreBoard.class).getEco().getBalance(p)));
            }
            line = line.replaceAll("%onlineplayer%", String.valueOf(Bukkit.getOnlinePlayers().size()));
            line = line.replaceAll("%maxplayer%", String.valueOf(Bukkit.getMaxPlayers()));
            line = line.replaceAll("%playername%", p.getName());

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ScoreBoard.configfile.getString("ScoreBoard.DateFormat"));

            line = line.replaceAll("%playername-d%", Matcher.quoteReplacement(p.getDisplayName()));
            line = line.replaceAll("%datum%", simpleDateFormat.format(new Date()));
            // The first rank entry whose permission the player holds replaces %rang%, and later
            // entries find nothing left; with the defaults, a player holding
            // simplescoreboard.admin but not simplescoreboard.inhaber gets "§cAdmin". An entry
            // labelled "&7Lade.." applies regardless of permission, and if nothing matches, %rang%
            // stays.
            for (int rang = 0; rang < rangs.size(); rang++) {
                String[] srang = rangs.get(rang).split(":");
                String show = srang[0].replaceAll("&", "§");
                if (srang[0].equalsIgnoreCase("&7Lade..")) {
                    line = line.replaceAll("%rang%", "§7Lade..");
                } else if (p.hasPermission(srang[1])) {
                    line = line.replaceAll("%rang%", show);
                }
            }

            ScoreboardScore s = new ScoreboardScore(board, obj, line);
            s.setScore(Score);
            Score--;
            scorePackets.add(new PacketPlayOutScoreboardScore(s));
        }

        // Removal of the objective last sent (on the first send, this title's) comes first, so the
        // objective is created anew before the display slot is set and the scores are added to it.
        sendPacket(p, removePacket);

        sendPacket(p, createPacket);
        sentTitles.put(p, Scoreboardname);

        sendPacket(p, display);


        for (PacketPlayOutScoreboardScore score : scorePackets) {
            sendPacket(p, score);
        }


    }

    public static void sendPacket(Player p, Packet<?> packet) {
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
    }


}
