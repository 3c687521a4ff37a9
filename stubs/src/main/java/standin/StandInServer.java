// The stand-in server, not a Minecraft server (see README): it loads the plug-ins in plugins/ by their plugin.yml,
// plays the host's part for them and runs one console command a line from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager, BukkitScheduler, ConsoleCommandSender {

    public static StandInServer server;

    public final String version;
    public final int maxPlayers;
    public final List<String> out = new ArrayList<>();
    public final Map<String, Plugin> plugins = new LinkedHashMap<>();
    public final Map<Plugin, PluginDescriptionFile> descriptions = new HashMap<>();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<String, Double> balances = new HashMap<>();
    private long tick;

    public StandInServer(String version, int maxPlayers, boolean vault) {
        this.version = version;
        this.maxPlayers = maxPlayers;
        server = this;
        if (vault) {
            plugins.put("Vault", new Plugin() {
            });
            services.put(Economy.class, (Economy) player -> balances.getOrDefault(((Player) player).getName(), 0.0));
        }
    }

    /** Start settings: -Dmc=1.12.2 (Minecraft version), -Dmaxplayers=20, -Dvault=false. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer server = new StandInServer(System.getProperty("mc", "1.12.2"), Integer.getInteger("maxplayers", 20), Boolean.getBoolean("vault"));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        // Loads the jars in whatever order the file system lists them and ignores depend and
        // softdepend, which Bukkit uses to order plug-in loading.
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }

    /** Loads a plug-in jar (or classes folder) by its plugin.yml, registers its commands and enables it. */
    public void load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<?, ?> yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugins.put((String) yml.get("name"), plugin);
        descriptions.put(plugin, new PluginDescriptionFile(yml));
        Object names = yml.get("commands");
        for (Object name : names instanceof Map ? ((Map<?, ?>) names).keySet() : new HashSet<>()) {
            commands.put((String) name, new PluginCommand());
        }
        // Enables the plug-in straight after constructing it, without calling onLoad first, which
        // Bukkit does for every plug-in before any is enabled.
        plugin.onEnable();
    }

    /** Runs one console line and answers what it printed. */
    public List<String> run(String line) throws Exception {
        int from = out.size();
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join":
                join(words);
                break;
            case "tick":
                for (long n = words.length > 1 ? Long.parseLong(words[1]) : 1; n > 0; n--) {
                    tick++;
                    for (int i = 0; i < tasks.size(); i++) {
                        Task task = tasks.get(i);
                        if (task.due == tick) {
                            task.due += task.period;
                            task.run.run();
                        }
                    }
                }
                break;
            case "cmd":
                CommandSender sender = words[1].equals("console") ? this : players.get(words[1]);
                commands.get(words[2]).execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
                break;
            case "money":
                balances.put(words[1], Double.parseDouble(words[2]));
                break;
            default:
                if (!words[0].isEmpty()) {
                    print("Unknown console command: " + words[0] + " (join, tick, cmd, money)");
                }
        }
        return new ArrayList<>(out.subList(from, out.size()));
    }

    private void join(String[] words) throws Exception {
        String name = words[1];
        boolean hasId = words.length > 2 && words[2].matches("[0-9a-fA-F-]{36}");
        UUID id = hasId ? UUID.fromString(words[2]) : UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        Set<String> permissions = new HashSet<>(Arrays.asList(words).subList(hasId ? 3 : 2, words.length));
        Player player = version.startsWith("1.8.")
                ? new org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer(name, id, permissions)
                : new org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer(name, id, permissions);
        players.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void print(String line) {
        out.add(line);
        System.out.println(line);
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public ServicesManager getServicesManager() {
        return this;
    }

    /**
     * Ignores the plugin argument and keeps the listener with no owner, whereas Bukkit ties each
     * listener to its plug-in so it can be unregistered with it.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        Object provider = services.get(service);
        return provider == null ? null : new RegisteredServiceProvider<>(service.cast(provider));
    }

    /**
     * Ignores the plugin argument, so tasks are not tied to a plug-in as they are in Bukkit, and
     * answers the new task count as the task id.
     */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, tick + Math.max(1, delay), period));
        return tasks.size();
    }

    public void sendMessage(String message) {
        print(message);
    }

    public boolean hasPermission(String name) {
        return true;
    }

    /** A repeating task and the tick it next falls due. */
    private static final class Task {

        final Runnable run;
        long due;
        final long period;

        Task(Runnable run, long due, long period) {
            this.run = run;
            this.due = due;
            this.period = period;
        }
    }
}
