// Stand-in for the Minecraft server's Bukkit API: the host that loads and runs the plug-in.
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * StandIn - Host
 * Loads a plug-in by its plugin.yml and runs console lines against it
 *
 */
public class StandIn {

    private final Server server;
    private final JavaPlugin plugin;

    private StandIn(Server server, JavaPlugin plugin) {
        this.server = server;
        this.plugin = plugin;
    }

    /**
     * Takes the plug-in jar's path, then console lines until stop or the end of input.
     */
    public static void main(String[] args) throws Exception {
        StandIn s = start(Path.of(args[0]), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            s.line(line);
        }
        s.stop();
    }

    /**
     * Reads plugin.yml from the jar or classes folder, creates its main class, gives it the
     * declared commands and enables it.
     */
    @SuppressWarnings("unchecked")
    public static StandIn start(Path path, PrintStream out) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {path.toUri().toURL()}, StandIn.class.getClassLoader());
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        Server server = new Server(out);
        Bukkit.setServer(server);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) yml.get("commands");
        if (commands != null) {
            commands.keySet().forEach(plugin::declareCommand);
        }
        plugin.onEnable();
        return new StandIn(server, plugin);
    }

    /**
     * Runs one console line: join NAME, quit NAME, as NAME COMMAND ARGS..., reload, or COMMAND
     * ARGS...
     */
    public void line(String line) {
        String[] w = line.trim().split(" +");
        CommandSender sender = server.getConsoleSender();
        if (w[0].equals("reload")) {
            // Players stay online while the plug-in is disabled and enabled again.
            plugin.onDisable();
            server.getPluginManager().clear();
            plugin.onEnable();
            return;
        }
        if (w.length > 1 && w[0].equals("join")) {
            server.join(w[1]);
            return;
        }
        if (w.length > 1 && (w[0].equals("quit") || w[0].equals("as"))) {
            Player p = server.getPlayer(w[1]);
            if (p == null) {
                sender.sendMessage("Player is not online: " + w[1]);
                return;
            }
            if (w[0].equals("quit")) {
                server.quit(p);
                return;
            }
            sender = p;
            w = Arrays.copyOfRange(w, 2, w.length);
        }
        if (w.length == 0 || w[0].isEmpty()) {
            return;
        }
        Command cmd = plugin.getCommand(w[0]);
        if (cmd == null) {
            server.getConsoleSender().sendMessage("Unknown command: " + w[0]);
            return;
        }
        cmd.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
    }

    public void stop() {
        plugin.onDisable();
    }

}
