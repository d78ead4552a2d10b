/*
 * Stand-in for Bukkit's Server (not served), and the stand-in server console that is the start: it loads a plugin
 * jar as a server does, plays the host's part for the stand-in plugins and reads console lines from standard input.
 * No Minecraft server is rebuilt here.
 */
package org.bukkit;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.WrappedWatchableObject;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.wasteofplastic.askyblock.ASkyBlockAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    private static final List<String> STAND_INS = Arrays.asList("HolographicDisplays", "Vault", "PlaceholderAPI", "ProtocolLib", "ASkyBlock");

    public final PrintStream out;
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public long currentTick;
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, Player> players = new LinkedHashMap<>();

    public Server(PrintStream out, File pluginsFolder) {
        this.out = out;
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Server server = new Server(out, new File("plugins"));
        server.start(new File(args[0]), Arrays.asList(args).subList(1, args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.run(line.trim());
        }
        server.stop();
    }

    /** Enables the named stand-in plugins (all when none is named), then loads and enables the plugin. */
    public JavaPlugin start(File pluginFile, List<String> standIns) throws Exception {
        for (String name : standIns.isEmpty() ? STAND_INS : standIns) {
            JavaPlugin standIn = new JavaPlugin();
            standIn.init(new PluginDescriptionFile(name, "stand-in", null), null);
            pluginManager.addPlugin(standIn);
            if (name.equals("Vault")) {
                servicesManager.register(Economy.class, new Economy(), standIn);
            } else if (name.equals("ProtocolLib")) {
                new ProtocolManager();
            } else if (name.equals("ASkyBlock")) {
                new ASkyBlockAPI();
            }
            pluginManager.enablePlugin(standIn);
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, Server.class.getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        for (String command : description.getCommands().keySet()) {
            commands.put(command.toLowerCase(), new PluginCommand(command, plugin));
        }
        pluginManager.addPlugin(plugin);
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    /** Runs one console line; what it throws is printed and the server goes on. */
    public void run(String line) {
        String[] words = line.split(" ");
        try {
            switch (words[0]) {
                case "join":
                    Player joining = players.computeIfAbsent(words[1], Player::new);
                    joining.online = true;
                    if (words.length > 2) {
                        economy().setBalance(joining, Double.parseDouble(words[2]));
                    }
                    out.println(joining.getName() + " joined the game");
                    break;
                case "quit":
                    Player leaving = players.get(words[1]);
                    leaving.closeInventory();
                    leaving.online = false;
                    out.println(leaving.getName() + " left the game");
                    break;
                case "money":
                    economy().setBalance(players.get(words[1]), Double.parseDouble(words[2]));
                    break;
                case "island":
                    ASkyBlockAPI.getInstance().setIslandLevel(players.get(words[1]).getUniqueId(), Long.parseLong(words[2]));
                    break;
                case "as":
                    dispatchCommand(players.get(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
                    break;
                case "click":
                    click(players.get(words[1]), Integer.parseInt(words[2]), words.length > 3 ? ClickType.valueOf(words[3].toUpperCase()) : ClickType.LEFT);
                    break;
                case "tick":
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        tick();
                    }
                    break;
                case "holo":
                    holo(line.substring(4).trim());
                    break;
                default:
                    dispatchCommand(console, line);
            }
        } catch (Exception error) {
            error.printStackTrace(out);
        }
    }

    private Economy economy() {
        return servicesManager.getRegistration(Economy.class).getProvider();
    }

    private void click(Player player, int slot, ClickType click) {
        InventoryClickEvent event = new InventoryClickEvent(player, player.open, slot, click);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            // Not cancelled: the player takes the item out of the slot.
            player.open.setItem(slot, null);
        }
    }

    /** Advances one tick and runs the tasks that fall due, async ones too, in the order they were scheduled. */
    public void tick() {
        currentTick++;
        // Async tasks run here on the same thread, between the sync ones, unlike Bukkit, which
        // runs them on other threads.
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (!task.isCancelled() && task.nextRun <= currentTick) {
                task.nextRun += task.period;
                try {
                    task.run();
                } catch (Exception error) {
                    out.println("Plugin " + task.getOwner().getName() + " generated an exception while executing task");
                    error.printStackTrace(out);
                }
            }
        }
        tasks.removeIf(BukkitRunnable::isCancelled);
    }

    /** Shows a hologram line as HolographicDisplays does; with ProtocolLib, sends it to each online player. */
    private void holo(String text) {
        String line = HologramsAPI.replacePlaceholders(text);
        if (!pluginManager.isPluginEnabled("ProtocolLib")) {
            out.println("[holo] " + line);
            return;
        }
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.ENTITY_METADATA);
        packet.getWatchableCollectionModifier().write(0, new ArrayList<>(Collections.singletonList(new WrappedWatchableObject(2, line))));
        for (Player player : getOnlinePlayers()) {
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet);
        }
    }

    /** Disables the plugins, the last enabled first. */
    public void stop() {
        List<Plugin> enabled = Arrays.asList(pluginManager.getPlugins());
        Collections.reverse(enabled);
        enabled.forEach(pluginManager::disablePlugin);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // The reply is fixed and nothing is reloaded, unlike HolographicDisplays, whose reload
        // rereads its files.
        if (commandLine.equalsIgnoreCase("hd reload") && pluginManager.isPluginEnabled("HolographicDisplays")) {
            sender.sendMessage("[HolographicDisplays] Configuration reloaded successfully.");
            return true;
        }
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public String getVersion() {
        // A fixed string; a Bukkit server reports its own build and Minecraft version here.
        return "stand-in server 1.0 (MC: 1.12.2)";
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Collection<Player> getOnlinePlayers() {
        // A new list of the players online now, unlike Bukkit, which returns a read-only view.
        return players.values().stream().filter(Player::isOnline).collect(Collectors.toList());
    }

    public OfflinePlayer[] getOfflinePlayers() {
        // Only players who joined since the start; Bukkit also lists those in its saved player
        // data.
        return players.values().toArray(new OfflinePlayer[0]);
    }

    public OfflinePlayer getOfflinePlayer(UUID id) {
        // Null for an unknown UUID, unlike Bukkit, which returns an OfflinePlayer for any UUID.
        return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }
}
