package de.lannelia.scoreboard;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import standin.StandInServer;

/** Starts the stand-in server with the plug-in in a clean folder; surefire gives each test class its own JVM. */
abstract class ServerTest {

    static final Path FOLDER = Path.of("plugins/SimpleScoreBoard");
    static final String PREFIX = "§c§lSSB §8» ";
    static final Pattern LINE = Pattern.compile("Score .* line \"(.*)\" score");
    static StandInServer server;

    /** files: pairs of a file name and the text it holds before the plug-in loads. */
    static void start(String version, boolean vault, String... files) throws Exception {
        if (Files.exists(FOLDER)) {
            try (Stream<Path> paths = Files.walk(FOLDER)) {
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        Files.createDirectories(FOLDER);
        for (int i = 0; i < files.length; i += 2) {
            Files.writeString(FOLDER.resolve(files[i]), files[i + 1]);
        }
        server = new StandInServer(version, 20, vault);
        server.load(new File(System.getProperty("plugin")));
    }

    static List<String> run(String line) throws Exception {
        return server.run(line);
    }

    static String file(String name) throws IOException {
        return Files.readString(FOLDER.resolve(name));
    }

    /** The packets a player receives for a sidebar with these lines. */
    static List<String> sidebar(String player, String version, String title, String... lines) {
        String to = player + " <- " + version + ".PacketPlayOutScoreboard";
        String objective = title + " \"" + title + "\"";
        List<String> packets = new ArrayList<>(List.of(to + "Objective " + objective + " mode 1",
                to + "Objective " + objective + " mode 0", to + "DisplayObjective " + objective + " slot 1"));
        for (int i = 0; i < lines.length; i++) {
            packets.add(to + "Score " + objective + " line \"" + lines[i] + "\" score " + (lines.length - 1 - i));
        }
        return packets;
    }

    /** The line texts of the score packets among the printed lines. */
    static List<String> lines(List<String> printed) {
        return printed.stream().map(LINE::matcher).filter(Matcher::find).map(matcher -> matcher.group(1)).toList();
    }
}
