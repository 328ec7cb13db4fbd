package valriTia.SpeedListeners;

import valriTia.Main.ConfigUtility;
import valriTia.Main.Main;
import valriTia.Main.MaterialList;
import valriTia.SpeedAlgorithm.SpeedAlgorithm;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/*
 * HighwayListener
 * Purpose: Finds out whether a moving player stands on a highway, hands the move to WithEconomySpeed or WithoutEconomySpeed, and takes the speed away when he steps off.
 */
public class HighwayListener implements Listener {
	private Main plugin; // Main-class
	private ConfigUtility config; // config.yml's values
	private WithEconomySpeed withEco; // Paid highways
	private WithoutEconomySpeed withoutEco; // Free highways
	private SpeedAlgorithm spa; // Algorithm to remove the speed
	private Material row2, row3, ecoRow2, ecoRow3; // The 2nd and 3rd rows of free and of paid highways
	private HashSet<String> onHighway = new HashSet<>(); // Players who are on a highway

	/*
	 * Constructor: HighwayListener
	 * Purpose: Assigns references and turns the row materials of config.yml into materials
	 */
	public HighwayListener(final Main plugin, final ConfigUtility config, final WithEconomySpeed withEco, final WithoutEconomySpeed withoutEco) {
		this.plugin = plugin;
		this.config = config;
		this.withEco = withEco;
		this.withoutEco = withoutEco;
		spa = new SpeedAlgorithm(plugin);
		MaterialList matList = new MaterialList();
		row2 = matList.umwandeln(config.materialNoEco1);
		row3 = matList.umwandeln(config.materialNoEco2);
		ecoRow2 = matList.umwandeln(config.materialEco1);
		ecoRow3 = matList.umwandeln(config.materialEco2);
	}

	/*
	 * Function: onPlayerMove
	 * Purpose: A player is on a highway when the blocks two and three below his feet are a highway's 2nd and 3rd rows; the top row may be anything.
	 */
	@EventHandler
	public void onPlayerMove(final PlayerMoveEvent event) {
		Player p = event.getPlayer();
		Location to = event.getTo();
		World w = to.getWorld();
		Material under2 = w.getBlockAt(to.getBlockX(), to.getBlockY() - 2, to.getBlockZ()).getType();
		Material under3 = w.getBlockAt(to.getBlockX(), to.getBlockY() - 3, to.getBlockZ()).getType();
		boolean ecoRows = under2 == ecoRow2 && under3 == ecoRow3;

		// With DefaultSpeedWithoutPermission false, a player without hw.group.default gets nothing from a highway
		if((ecoRows || (under2 == row2 && under3 == row3)) && (config.defaultSpeedWithoutPermission || p.hasPermission("hw.group.default"))) {
			if(onHighway.add(p.getName()) && config.messagePlayer)
				p.sendMessage(config.message);
			if(ecoRows && config.enableEco)
				withEco.onPlayerMoveWithEco(p);
			else
				withoutEco.onPlayerMoveWithoutEco(p);
		} else if(onHighway.remove(p.getName())) {
			// Stepped off: the next trip on a paid highway is paid again, and the warning can show again
			if(plugin.getEffectType().equals("strong"))
				spa.removeWithStrongEffectSpeed(p);
			else if(plugin.getEffectType().equals("low"))
				spa.removeWithLowEffectSpeed(p);
			else if(plugin.getEffectType().equals("none"))
				spa.removeWithoutEffectSpeed(p);
			withEco.removeHasPayed(p.getName());
			withEco.removeCannotPay(p.getName());
		}
	}
}
