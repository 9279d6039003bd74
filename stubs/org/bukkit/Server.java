// Stand-in for the Minecraft server, which is a host program and not rebuilt here: it loads the plug-in
// named by plugin.yml, reads console lines from standard input until "stop" and prints what players are
// sent and what the server does for the plug-in. README.md lists the lines it takes.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Server {
    public final File dataFolder;
    public final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;
    final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        @Override
        public boolean isOp() {
            return true;
        }
    };

    /** Loads the plug-in, with its data folder under plugins/ in the given working folder, and enables it. */
    @SuppressWarnings("unchecked")
    public Server(File folder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        dataFolder = new File(folder, "plugins/" + description.get("name"));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, options) -> {
            Command command = new Command();
            commands.put(name, command);
            for (String alias : (List<String>) options.getOrDefault("aliases", List.of())) {
                commands.put(alias, command);
            }
        });
        Bukkit.server = this;
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            server.handle(line);
        }
        server.stop();
    }

    /**
     * Takes one console line: a player joins, moves, is hurt, is granted a node or types a command, or
     * the console runs one.
     */
    public void handle(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join" -> {
                String[] address = words[2].split(":");
                players.put(words[1].toLowerCase(), new Player(words[1],
                        new InetSocketAddress(address[0], Integer.parseInt(address[1])),
                        Integer.parseInt(words[3]), words.length > 4 && words[4].equals("op")));
            }
            case "move" -> {
                Player player = getPlayer(words[1]);
                Location at = player.getLocation();
                player.location = new Location(at.getWorld(), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4]), at.getYaw(), at.getPitch());
            }
            case "hurt" -> {
                Player player = getPlayer(words[1]);
                player.health = Math.max(0, player.health - Double.parseDouble(words[2]));
            }
            case "perm" -> getPlayer(words[1]).permissions.add(words[2]);
            default -> {
                Player player = getPlayer(words[0]);
                if (player != null && words.length > 1 && words[1].startsWith("/")) {
                    dispatch(player, line.substring(line.indexOf('/') + 1));
                } else {
                    dispatch(console, line);
                }
            }
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            // An undeclared name is only printed here, whereas Bukkit's dispatchCommand would run
            // it as a vanilla or other plug-in's command.
            System.out.println("[server] " + commandLine);
            return;
        }
        try {
            // The boolean from onCommand is ignored here, whereas Bukkit shows the command's usage
            // text from plugin.yml when it is false.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }
}
