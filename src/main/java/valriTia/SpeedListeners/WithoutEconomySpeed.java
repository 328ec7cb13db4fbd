package valriTia.SpeedListeners;

import valriTia.Main.Main;
import valriTia.SpeedAlgorithm.SpeedAlgorithm;

import org.bukkit.entity.Player;

/*
 * WithoutEconomySpeed
 * Purpose: If the plugin does not use a economy plugin, this class will apply the speed.
 */
public class WithoutEconomySpeed {
	Main plugin; // Main-class
	private SpeedAlgorithm spa; // Algorithm to apply/remove the speed

	/*
	 * Constructor:  WithoutEconomySpeed
	 * Purpose: Assign references
	 */
	public WithoutEconomySpeed(final Main plugin) {
		this.plugin = plugin;
		spa = new SpeedAlgorithm(plugin);
	}

	/*
	 * Function: onPlayerMoveWithoutEco
	 * Purpose: Does the speed and removing of speeds
	 */
	public void onPlayerMoveWithoutEco(final Player p) {
		// Effect types are matched case-sensitively. Any value other than strong, low or none
		// applies and removes nothing.
		if(plugin.getEffectType().equals("strong")) {
			// Sneaking and invert are handled the same way as in the economy path, but no payment
			// is needed. With invert on, speed is given only while sneaking.
			if((p.isSneaking() && plugin.getNormalSpeedWhenSneaking()) || plugin.isInvert()) {
				spa.removeWithStrongEffectSpeed(p);
				if(p.isSneaking() && plugin.isInvert())
					spa.SetWithStrongEffectSpeed(p);
			} else
				spa.SetWithStrongEffectSpeed(p);
		} else if(plugin.getEffectType().equals("low")) {
			if((p.isSneaking() && plugin.getNormalSpeedWhenSneaking()) || plugin.isInvert()) {
				spa.removeWithLowEffectSpeed(p);
				if(p.isSneaking() && plugin.isInvert())
					spa.SetWithLowEffectSpeed(p);
			} else
				spa.SetWithLowEffectSpeed(p);
		} else if(plugin.getEffectType().equals("none")) {
			if((p.isSneaking() && plugin.getNormalSpeedWhenSneaking()) || plugin.isInvert()) {
				spa.removeWithoutEffectSpeed(p);
				if(p.isSneaking() && plugin.isInvert())
					spa.SetWithoutEffectSpeed(p);
			} else
				spa.SetWithoutEffectSpeed(p);
		}
	}
}
