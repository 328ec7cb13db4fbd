/*
 * ConsoleServer
 * Purpose: Stand-in for the server that loads the plugin. It reads plugin.yml, enables the plugin in plugins/<name>/ with
 * one world "world" and an in-memory economy (none with --no-economy), then takes one action a line from standard input.
 */
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

/**
 * Creates the plugin from the main class named in plugin.yml and hands it the shared server. The
 * first word of each input line picks an action. A line that fails is reported on standard error,
 * and reading goes on.
 */
public class ConsoleServer {
	private final World world = new World("world");
	private final Server server = new Server(world);
	private final Map<String, Double> balances = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		run(new File("."), !Arrays.asList(args).contains("--no-economy"), new BufferedReader(new InputStreamReader(System.in)));
	}

	@SuppressWarnings("unchecked")
	public static void run(File folder, boolean withEconomy, BufferedReader in) throws Exception {
		ConsoleServer console = new ConsoleServer();
		Map<String, Object> yml = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		console.commands = (Map<String, Map<String, Object>>) yml.get("commands");
		if (withEconomy) {
			console.server.getServicesManager().register(Economy.class, console.new MemoryEconomy());
		}
		String name = (String) yml.get("name");
		console.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		console.plugin.init(console.server, new File(folder, "plugins/" + name), name);
		System.out.println("Enabling " + name + " " + yml.get("version"));
		console.plugin.onEnable();
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				console.act(line.trim().split("\\s+"));
			} catch (Exception e) {
				System.err.println("Could not do \"" + line + "\": " + e);
			}
		}
	}

	private void act(String[] a) throws Exception {
		switch (a[0]) {
		case "":
			break;
		case "join":
			Player joined = new Player(a[1], new Location(world, 0.5, 64, 0.5));
			joined.setOp(a.length > 2 && a[2].equals("op"));
			players.put(a[1], joined);
			System.out.println(a[1] + " joined the game");
			break;
		case "perm":
			player(a[1]).addPermission(a[2]);
			break;
		case "money":
			player(a[1]);
			balances.put(a[1], Double.valueOf(a[2]));
			break;
		case "hold":
			Material item = Material.getMaterial(Integer.parseInt(a[2]));
			if (item == null) {
				throw new IllegalArgumentException("no item " + a[2]);
			}
			player(a[1]).setItemInHand(new ItemStack(item));
			break;
		case "left":
		case "right":
			Action action = a[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			server.getPluginManager().callEvent(new PlayerInteractEvent(player(a[1]), action, world.getBlockAt(i(a[2]), i(a[3]), i(a[4]))));
			break;
		case "move":
			Player p = player(a[1]);
			boolean look = a.length > 6 && !a[5].equals("sneak");
			Location to = new Location(world, Double.valueOf(a[2]), Double.valueOf(a[3]), Double.valueOf(a[4]),
					look ? Float.valueOf(a[5]) : 0, look ? Float.valueOf(a[6]) : 0);
			p.setSneaking(a[a.length - 1].equals("sneak"));
			p.teleport(to);
			// The last push has passed: a velocity shows only what this move gave
			p.setVelocity(new Vector());
			server.getPluginManager().callEvent(new PlayerMoveEvent(p, to));
			System.out.println(p.getName() + ": walk speed " + p.getWalkSpeed() + ", effects " + p.getActivePotionEffects()
					+ ", velocity " + p.getVelocity());
			break;
		case "block":
			System.out.println(a[1] + " " + a[2] + " " + a[3] + " " + world.getBlockAt(i(a[1]), i(a[2]), i(a[3])).getType());
			break;
		default:
			// Only a command's own name from plugin.yml is looked up, so a declared alias is not
			// found, unlike on Bukkit.
			Map<String, Object> declared = a.length > 1 && a[1].startsWith("/") ? commands.get(a[1].substring(1)) : null;
			if (declared == null) {
				throw new IllegalArgumentException("unknown action or command");
			}
			Command command = new Command(a[1].substring(1), (String) declared.get("usage"));
			// The command goes straight to onCommand, without the check Bukkit makes against a
			// permission declared for it in plugin.yml.
			if (!plugin.onCommand(player(a[0]), command, command.getName(), Arrays.copyOfRange(a, 2, a.length))) {
				player(a[0]).sendMessage(command.getUsage().replace("<command>", command.getName()));
			}
		}
	}

	private Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException("no player " + name + " has joined");
		}
		return players.get(name);
	}

	private static int i(String number) {
		return Integer.parseInt(number);
	}

	/* Stand-in for an economy plugin: a balance for each player name, 0 until set by "money" */
	private class MemoryEconomy implements Economy {
		@Override
		public double getBalance(String playerName) {
			return balances.getOrDefault(playerName, 0.0);
		}

		@Override
		public EconomyResponse withdrawPlayer(String playerName, double amount) {
			balances.put(playerName, getBalance(playerName) - amount);
			return new EconomyResponse();
		}
	}
}
