// Stand-in for a Minecraft server: it loads the plug-in and takes the console lines in README.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final Map<String, Object> description;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();
    // Every player who joined in this run, online or not; then all that is online.
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Entity> entities = new LinkedHashMap<>();
    private final CommandSender console = message -> System.out.println(ChatColor.stripColor(message));

    // Loads and enables the plug-in that plugin.yml names.
    public Server(File folder) throws ReflectiveOperationException {
        this.folder = folder;
        // Every new Server overwrites this, so the newest one serves all static calls;
        // Bukkit.setServer throws once a server is set.
        Bukkit.server = this;
        description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        declared.forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        // Only onEnable runs; Bukkit calls onLoad first.
        plugin.onEnable();
        System.out.println(description.get("name") + " is enabled");
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line = input.readLine();
        while (line != null && server.console(line)) {
            line = input.readLine();
        }
    }

    // Handles one console line; false once it is "stop".
    public boolean console(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "stop" -> {
                    return false;
                }
                case "join" -> join(words[1]);
                // Fires no PlayerQuitEvent, which Bukkit does on each quit.
                case "quit" -> entities.remove(player(words[1]).getName());
                case "kick" -> {
                    pluginManager.callEvent(new PlayerKickEvent(player(words[1])));
                    entities.remove(words[1]);
                }
                case "respawn" -> {
                    // Only health returns; fire, freeze, potion effects and position stay, where a
                    // Bukkit respawn brings back a fresh player at a spawn point.
                    player(words[1]).setHealth(20);
                    pluginManager.callEvent(new PlayerRespawnEvent(player(words[1])));
                }
                case "look" -> System.out.println(entity(words[1]));
                case "op" -> player(words[1]).setOp(true);
                case "hold" -> player(words[1]).getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                case "spawn" -> entities.put(words[1], new LivingEntity(words[1], new Location(world, 0, 64, 0)));
                case "place" -> entities.put(words[1], new Entity(words[1], new Location(world, 0, 64, 0)));
                case "hit" -> hit(entity(words[1]), entity(words[2]), Double.parseDouble(words[3]));
                case "tick" -> tick(Integer.parseInt(words[1]));
                default -> {
                    if (words[0].startsWith("/")) {
                        command(console, words, 0);
                    } else if (words.length > 1 && words[1].startsWith("/")) {
                        command(player(words[0]), words, 1);
                    } else {
                        System.out.println("Unknown console line: " + line);
                    }
                }
            }
        } catch (RuntimeException e) {
            System.out.println("Error: " + e.getMessage());
        }
        return true;
    }

    // hasPlayedBefore is false on a player's first join in this run only.
    private void join(String name) {
        Player player = players.get(name);
        if (player == null) {
            player = new Player(name, new Location(world, 0, 64, 0));
            players.put(name, player);
        } else {
            player.setPlayedBefore(true);
        }
        entities.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
    }

    private void hit(Entity damager, Entity target, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, target, damage);
        pluginManager.callEvent(event);
        System.out.println(damager.getName() + " hit " + target.getName() + " for " + event.getDamage());
        if (target instanceof LivingEntity living) {
            // Takes the event's damage straight off health, with none of Bukkit's armor or
            // invulnerability handling.
            living.setHealth(Math.max(0, living.getHealth() - event.getDamage()));
        }
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            for (Entity entity : entities.values()) {
                // Burning only counts down here and never hurts, unlike in Minecraft.
                entity.setFireTicks(Math.max(0, entity.getFireTicks() - 1));
                entity.setFreezeTicks(Math.max(0, entity.getFreezeTicks() - 1));
            }
        }
    }

    // words[at] is "/LABEL"; the words after it are the args. A false result shows the usage.
    private void command(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return;
        }
        if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length))) {
            // Sends the usage as written; Bukkit puts the label in place of <command> in it.
            sender.sendMessage(command.getUsage());
        }
    }

    private Entity entity(String name) {
        Entity entity = entities.get(name);
        if (entity == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return entity;
    }

    private Player player(String name) {
        if (entity(name) instanceof Player player) {
            return player;
        }
        throw new IllegalArgumentException(name + " is not a player");
    }

    public File getPluginFolder() {
        return new File(folder, "plugins/" + description.get("name"));
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Player getPlayer(String name) {
        // Exact name only; Bukkit's also matches the nearest online name starting with it,
        // ignoring case.
        return entities.get(name) instanceof Player player ? player : null;
    }

    public void broadcastMessage(String message) {
        console.sendMessage(message);
        for (Entity entity : entities.values()) {
            if (entity instanceof Player player) {
                player.sendMessage(message);
            }
        }
    }
}
