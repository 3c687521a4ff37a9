/*
 * Bootstraps the plugin: at class load it reads four YAML files, and on enable it writes their
 * defaults back, builds the chat prefix, looks up a Vault economy and starts a repeating sync
 * task. Each run of that task picks a title, either the next animation frame or the fixed
 * configured one, and passes it with the board lines and rank list to V8Scoreboard or
 * V12Scoreboard for every online player. Those senders read configfile, customPlaceH and getEco
 * back from this class, so the static files and registry are state shared across all of them.
 */
package de.lannelia.scoreboard;

import de.lannelia.scoreboard.api.CustomPlaceHolder;
import de.lannelia.scoreboard.commands.SSBCommand;
import de.lannelia.scoreboard.scoreboard.V12Scoreboard;
import de.lannelia.scoreboard.scoreboard.V8Scoreboard;
import de.lannelia.scoreboard.utils.AnimationManager;
import de.lannelia.scoreboard.utils.JoinListener;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ScoreBoard extends JavaPlugin {

    /**
     * Vault economy provider; stays null until installvault finds both the Vault plugin and a
     * registered Economy service, and is overwritten on each successful call.
     */
    Economy eco = null;

    /**
     * Set only in onEnable, so getPrefix returns null before the plugin has been enabled.
     */
    private static String Prefix;

    public static File scorefilemeta = new File("plugins//SimpleScoreBoard//scoreboard.yml");
    public static File configfilemeta = new File("plugins//SimpleScoreBoard//config.yml");
    public static File animationfilemeta = new File("plugins//SimpleScoreBoard//titleanimation.yml");
    public static File messagefilemeta = new File("plugins//SimpleScoreBoard//message.yml");

    /**
     * Loaded when the class is initialised, before onEnable; a missing file yields an empty
     * configuration that the defaults below fill in.
     */
    public static YamlConfiguration configfile = YamlConfiguration.loadConfiguration(configfilemeta);
    public static YamlConfiguration animationfile = YamlConfiguration.loadConfiguration(animationfilemeta);
    public static YamlConfiguration scorefile = YamlConfiguration.loadConfiguration(scorefilemeta);
    public static YamlConfiguration messagefile = YamlConfiguration.loadConfiguration(messagefilemeta);

    /**
     * Placeholders registered through addHandler; both scoreboard senders walk this list for every
     * line they render.
     */
    public static List<CustomPlaceHolder> customPlaceH = new LinkedList<>();

    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
        configfile.addDefault("UpdateTime", 10);
        List<String> rangs = new LinkedList<>();
        rangs.add("&4Inhaber:simplescoreboard.inhaber");
        rangs.add("&cAdmin:simplescoreboard.admin");
        rangs.add("&7Spieler:simplescoreboard.spieler");
        configfile.addDefault("ScoreBoard.DateFormat", "dd-MM-yyyy");
        configfile.addDefault("ScoreBoard.Range", rangs);
        messagefile.addDefault("Prefix", "&c&lSSB &8%>%");
        scorefile.addDefault("ScoreBoard.settings.Title", "&bMeinServer.net");
        List<String> animation = new LinkedList<>();
        animation.add("&4M&beinServer");
        animation.add("&bM&ce&binServer");
        animation.add("&bMe&ci&bnServer");
        animation.add("&bMei&cn&bServer");
        animation.add("&bMein&4S&berver");
        animation.add("&bMeinS&ce&brver");
        animation.add("&bMeinSe&cr&bver");
        animation.add("&bMeinSer&cv&Ber");
        animation.add("&bMeinServ&ce&br");
        animation.add("&bMeinServe&cr");
        animationfile.addDefault("Animation", false);
        animationfile.addDefault("NextTitleTime", 20);
        animationfile.addDefault("ATitle", animation);
        List<String> scoreboard = new LinkedList<>();
        scoreboard.add("&a1");
        scoreboard.add("&a2");
        scoreboard.add("&a3");
        scoreboard.add("&a4");
        scoreboard.add("&a5");
        scoreboard.add("&a6");
        scoreboard.add("&a7");
        scoreboard.add("&a8");
        scoreboard.add("&a9");
        scoreboard.add("&a10");
        scoreboard.add("&a11");
        scoreboard.add("&a12");
        scoreboard.add("&a13");
        scoreboard.add("&a14");
        scoreboard.add("&a15");
        scorefile.addDefault("ScoreBoard.Board", scoreboard);
        // copyDefaults makes the saves below write every missing key into the files, so the first
        // start creates complete files while values already present are kept.
        scorefile.options().copyDefaults(true);
        configfile.options().copyDefaults(true);
        animationfile.options().copyDefaults(true);
        messagefile.options().copyDefaults(true);

        messagefile.options().header("-> SimpleScoreBoard <-");
        animationfile.options().header("Bei der TitleAnimation wird die UpdateRange in der config.yml nicht verwendet!");
        scorefile.options().header("%eco%, %onlineplayer%, %maxplayer%, %playername%, %playername-d%, %rang%, %datum%");
        try {
            configfile.save(configfilemeta);
            scorefile.save(scorefilemeta);
            animationfile.save(animationfilemeta);
            messagefile.save(messagefilemeta);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With the default "&c&lSSB &8%>%", these steps give "§c§lSSB §8» ", ending in a space so
        // messages can be appended directly.
        Prefix = messagefile.getString("Prefix");
        Prefix = Prefix + " ";
        Prefix = Prefix.replaceAll("&", "§");
        Prefix = Prefix.replaceAll("%>%", "»");
        Prefix = Prefix.replaceAll("%<%", "«");
        if (installvault()) {
            Bukkit.getConsoleSender().sendMessage(Prefix + "§aVault wurde gefunden.");
        } else {
            Bukkit.getConsoleSender().sendMessage(Prefix + "§cVault wurde nicht gefunden.");
        }
        if (AnimationManager.isAnimation()) {
            Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
                @Override
                public void run() {
                    // getTitle and nextTitle run once per run, so every online player receives
                    // the same frame and the next run shows the next one.
                    String Title = AnimationManager.getTitle();
                    AnimationManager.nextTitle();
                    Title = Title.replaceAll("&", "§");
                    for (Player ps : Bukkit.getOnlinePlayers()) {
                        // Any server version string without "1.8.8" is sent through the 1.12
                        // packet classes.
                        if (Bukkit.getVersion().contains("1.8.8")) {
                            V8Scoreboard.send(ps, Title, scorefile.getStringList("ScoreBoard.Board"), configfile.getStringList("ScoreBoard.Range"));

                        } else {
                            V12Scoreboard.send(ps, Title, scorefile.getStringList("ScoreBoard.Board"), configfile.getStringList("ScoreBoard.Range"));

                        }
                    }
                }
            }, 0, AnimationManager.getUpdateRange());
        } else {
            // The period is in ticks at 20 per second: the default UpdateTime of 10 gives 200
            // ticks, one redraw every ten seconds, and the first run has no delay.
            Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
                @Override
                public void run() {
                    for (Player ps : Bukkit.getOnlinePlayers()) {
                        // Read from the in-memory scorefile each run, so edits on disk show only
                        // after the file is loaded again.
                        String Title = scorefile.getString("ScoreBoard.settings.Title");
                        Title = Title.replaceAll("&", "§");
                        if (Bukkit.getVersion().contains("1.8.8")) {
                            V8Scoreboard.send(ps, Title, scorefile.getStringList("ScoreBoard.Board"), configfile.getStringList("ScoreBoard.Range"));

                        } else {
                            V12Scoreboard.send(ps, Title, scorefile.getStringList("ScoreBoard.Board"), configfile.getStringList("ScoreBoard.Range"));

                        }
                    }
                }
            }, 0, 20 * configfile.getInt("UpdateTime"));
        }

        getCommand("ssb").setExecutor(new SSBCommand());
    }

    /**
     * Returns false when the Vault plugin is absent or no Economy service is registered; on
     * success it also stores the provider in eco, which the senders read through getEco right
     * after calling this.
     */
    public boolean installvault() {
        if (Bukkit.getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        eco = rsp.getProvider();
        return true;
    }

    /**
     * No duplicate check: registering the same placeholder twice keeps both, and the later one
     * finds nothing left once the first has substituted its text.
     */
    public static void addHandler(CustomPlaceHolder customPlaceHolder) {
        customPlaceH.add(customPlaceHolder);
    }

    public Economy getEco() {
        return eco;
    }

    public static String getPrefix() {
        return Prefix;
    }


}
