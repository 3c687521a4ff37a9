/*
 * Renders a player's sidebar like V12Scoreboard but through the 1.8 server classes: placeholders
 * are substituted into each configured line, scores are assigned top-down, and raw scoreboard
 * packets go straight to the player's connection. Each call builds a fresh objective named after
 * the title.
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

import net.minecraft.server.v1_8_R3.IScoreboardCriteria;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_8_R3.Scoreboard;
import net.minecraft.server.v1_8_R3.ScoreboardObjective;
import net.minecraft.server.v1_8_R3.ScoreboardScore;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class V8Scoreboard {

    // The title each online player was last sent, so that title's objective is the one removed.
    private static final Map<Player, String> sentTitles = new WeakHashMap<>();
    
    public static void send(Player p, String Scoreboardname, List<String> lines, List<String> rangs) {

        Scoreboard board = new Scoreboard();

        // The title is both objective name and display name, so every distinct title is a separate
        // objective.
        ScoreboardObjective obj = board.registerObjective(Scoreboardname, IScoreboardCriteria.b);
        PacketPlayOutScoreboardObjective createPacket = new PacketPlayOutScoreboardObjective(obj, 0);
        PacketPlayOutScoreboardObjective removePacket = new PacketPlayOutScoreboardObjective(new Scoreboard().registerObjective(sentTitles.getOrDefault(p, Scoreboardname), IScoreboardCriteria.b), 1);
        // Display slot 1 is the sidebar.
        PacketPlayOutScoreboardDisplayObjective display = new PacketPlayOutScoreboardDisplayObjective(1, obj);


        obj.setDisplayName(Scoreboardname);

        List<PacketPlayOutScoreboardScore> scorePackets = new LinkedList<>();
        // Scores count down from size minus one so the first line is listed on top: 15 lines get
        // scores 14 down to 0.
        int Score = lines.size()-1;
        for (int i = 0; i <= lines.size()-1; i++) {
            String line = lines.get(i);
            // Custom placeholders run before colour conversion here, so "&" codes in a handler's
            // result become "§" codes, and a placeholder name containing "&" can still match.
            for (CustomPlaceHolder customPlaceHolder : ScoreBoard.customPlaceH) {
                if (line.contains(customPlaceHolder.getPlaceHolder())) {
                    String handled = customPlaceHolder.getHandler().handle(p);
                    line = line.replaceAll(customPlaceHolder.getPlaceHolder(), Matcher.quoteReplacement(String.valueOf(handled)));
                }
            }

            line = line.replaceAll("&", "§");

            // installvault is re-run for every line and refreshes the stored provider; without
            // Vault, %eco% stays in the text.
            if (ScoreBoard.getPlugin(ScoreBoard.class).installvault()) {
                line = line.replaceAll("%eco%", String.valueOf(ScoreBoard.getPlugin(ScoreBoard.class).getEco().getBalance(p)));
            }
            line = line.replaceAll("%onlineplayer%", String.valueOf(Bukkit.getOnlinePlayers().size()));
            line = line.replaceAll("%maxplayer%", String.valueOf(Bukkit.getMaxPlayers()));
            line = line.replaceAll("%playername%", p.getName());

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ScoreBoard.configfile.getString("ScoreBoard.DateFormat"));

            line = line.replaceAll("%playername-d%", Matcher.quoteReplacement(p.getDisplayName()));
            line = line.replaceAll("%datum%", simpleDateFormat.format(new Date()));
            // The first entry whose permission the player holds fills %rang% and later ones find
            // nothing to replace; a player with simplescoreboard.admin but not
            // simplescoreboard.inhaber gets "§cAdmin" under the defaults. A "&7Lade.." entry
            // applies without any permission check.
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

        // Removing the objective last sent (on the first send, this title's) before creation means
        // the objective is rebuilt from scratch before it is displayed and filled with scores.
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
