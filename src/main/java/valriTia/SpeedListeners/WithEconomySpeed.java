package valriTia.SpeedListeners;

import valriTia.Main.Main;
import valriTia.SpeedAlgorithm.SpeedAlgorithm;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/*
 * WithEconomySpeed
 * Purpose: If the plugin uses a economy plugin, this class will count off the amount specified in the config and apply the speeds.
 */
public class WithEconomySpeed {
	private Main plugin; // Main-class
	/**
	 * Players are tracked by name and stay in hasPayed until removeHasPayed is called, so one
	 * payment covers every move until then.
	 */
	private ArrayList<String> hasPayed; // Players who have payed
	private ArrayList<String> cannotPay; // Players who can't pay(They will get a warning messages)
	private float balance; // Balance of a specific player
	private SpeedAlgorithm spa; // Algorithm to apply/remove the speed

	/*
	 * Constructor: WithEconomySpeed
	 * Purpose: Initializes ArrayLists and assigns references
	 */
	public WithEconomySpeed(final Main plugin) {
		this.plugin = plugin;
		hasPayed = new ArrayList<>();
		cannotPay = new ArrayList<>();
		spa = new SpeedAlgorithm(plugin);
	}

	/*
	 * Function: onPlayerMoveWithEco
	 * Purpose: Does all the work of payments and speed-applying
	 */
	public void onPlayerMoveWithEco(final Player p) {
		final Economy eco = plugin.getEconomy();
		
		// Speed is handled before the payment check, so the move on which a player pays gives no
		// speed. Speed starts from the next move.
		if(plugin.getEffectType().equals("strong") && hasPayed.contains(p.getName())) {
			// With invert on, speed is removed and given back only while sneaking.
			if((p.isSneaking() && plugin.getNormalSpeedWhenSneaking()) || plugin.isInvert()) {
				spa.removeWithStrongEffectSpeed(p);
				if(p.isSneaking() && plugin.isInvert())
					spa.SetWithStrongEffectSpeed(p);
			} else
				spa.SetWithStrongEffectSpeed(p);
		} else if(plugin.getEffectType().equals("low") && hasPayed.contains(p.getName())) {
			if((p.isSneaking() && plugin.getNormalSpeedWhenSneaking()) || plugin.isInvert()) {
				spa.removeWithLowEffectSpeed(p);
				if(p.isSneaking() && plugin.isInvert())
					spa.SetWithLowEffectSpeed(p);
			} else
				spa.SetWithLowEffectSpeed(p);
		} else if(plugin.getEffectType().equals("none") && hasPayed.contains(p.getName())) {
			if((p.isSneaking() && plugin.getNormalSpeedWhenSneaking()) || plugin.isInvert()) {
				spa.removeWithoutEffectSpeed(p);
				if(p.isSneaking() && plugin.isInvert())
					spa.SetWithoutEffectSpeed(p);
			} else
				spa.SetWithoutEffectSpeed(p);
		}

		// Any exception here, such as no economy being present, is treated as a missing economy
		// and switches EnableEco off.
		try {
			balance = (float) eco.getBalance(p.getName());
			if(balance >= plugin.getHighwayCost() && !hasPayed.contains(p.getName())) {
				eco.withdrawPlayer(p.getName(), plugin.getHighwayCost());
				p.sendMessage(plugin.getCostsMessage() + " " + plugin.getHighwayCost() + plugin.getCostsSymbol());
				hasPayed.add(p.getName());

				// Clearing cannotPay lets the warning show again if the player runs short after
				// removeHasPayed.
				if(cannotPay.contains(p.getName()))
					cannotPay.remove(p.getName());
			} else if(eco.getBalance(p.getName()) < plugin.getHighwayCost() && !hasPayed.contains(p.getName()) && !cannotPay.contains(p.getName())) {
				p.sendMessage("You don't have enough money to use the highway!");
				// Recording the player limits the warning to one message until removeCannotPay or
				// a later payment.
				cannotPay.add(p.getName());
			}
		} catch(Exception e) {
			System.err.println("[" + plugin.getLogo() + "] " + ChatColor.RED + "Error: No economy System installed OR found!");
			System.err.println("[" + plugin.getLogo() + "] " + ChatColor.RED + "Error: Automatical disabling \"EnableEco\" in the config.yml!");
			plugin.setEnableEcoInConfig(false);
		}
	}

	/*
	 * Function: removeHasPayed
	 * Purpose: Remove player name from ArrayList
	 */
	public void removeHasPayed(final String name) {
		if(hasPayed.contains(name))
			hasPayed.remove(name);
	}

	/*
	 * Function: removeCannotPay
	 * Purpose: Removes player name from ArrayList
	 */
	public void removeCannotPay(final String name) {
		if(cannotPay.contains(name))
			cannotPay.remove(name);
	}
}
