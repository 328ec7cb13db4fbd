package valriTia.SpeedAlgorithm;

import valriTia.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/*
 * SpeedAlgorithm
 * Purpose: Manages all the different options for the speed (5 speed groups, set or remove them)
 */
public class SpeedAlgorithm {
	private Main plugin; // Main-class
	private PotionEffect speedEf; // PotionEffect

	/*
	 * Constructor: SpeedAlgorithm
	 * Purpose: Assigns references
	 */
	public SpeedAlgorithm(final Main plugin) {
		this.plugin = plugin;
	}

	/*
	 * Function: SetWithStrongEffectSpeed
	 * Purpose: Applys the speed when using the "strong"-speed effect by first checking which permissions the player has.
	 */
	public void SetWithStrongEffectSpeed(final Player p) {
		// Operators are checked first, then groups from 5 down to 1, so the first match wins. An
		// op who also holds group permissions still gets the op speed.
		if(p.isOp()) {
			// Config speeds are tenths of a walk speed: 5 gives 0.5, and 2 matches Bukkit's
			// default of 0.2. setWalkSpeed only accepts -1 to 1, so values beyond 10 or -10 throw.
			p.setWalkSpeed((float) plugin.getOpSpeed() / 10);
		} else if(p.hasPermission("hw.group.speedGroup5")) {
			p.setWalkSpeed((float) plugin.getGroupSpeed5() / 10);
		} else if(p.hasPermission("hw.group.speedGroup4")) {
			p.setWalkSpeed((float) plugin.getGroupSpeed4() / 10);
		} else if(p.hasPermission("hw.group.speedGroup3")) {
			p.setWalkSpeed((float) plugin.getGroupSpeed3() / 10);
		} else if(p.hasPermission("hw.group.speedGroup2")) {
			p.setWalkSpeed((float) plugin.getGroupSpeed2() / 10);
		} else if(p.hasPermission("hw.group.speedGroup1")) {
			p.setWalkSpeed((float) plugin.getGroupSpeed1() / 10);
		} else
			p.setWalkSpeed(plugin.getWalkSpeedWithHighEffect());
	}

	/*
	 * Function: SetWithLowEffectSpeed
	 * Purpose: Applys the speed when using the "low"-speed effect by first checking which permissions the player has.
	 */
	public void SetWithLowEffectSpeed(final Player p) {
		if(p.isOp()) {
			// The same config value is used here as the potion amplifier, where 0 is Speed I. The
			// effect lasts 500 ticks, 25 seconds at 20 ticks per second, unless a later call
			// renews it.
			speedEf = new PotionEffect(PotionEffectType.SPEED, 500, plugin.getOpSpeed());
			p.addPotionEffect(speedEf);
		} else if(p.hasPermission("hw.group.speedGroup5")) {
			speedEf = new PotionEffect(PotionEffectType.SPEED, 500, plugin.getGroupSpeed5());
			p.addPotionEffect(speedEf);
		} else if(p.hasPermission("hw.group.speedGroup4")) {
			speedEf = new PotionEffect(PotionEffectType.SPEED, 500, plugin.getGroupSpeed4());
			p.addPotionEffect(speedEf);
		} else if(p.hasPermission("hw.group.speedGroup3")) {
			speedEf = new PotionEffect(PotionEffectType.SPEED, 500, plugin.getGroupSpeed3());
			p.addPotionEffect(speedEf);
		} else if(p.hasPermission("hw.group.speedGroup2")) {
			speedEf = new PotionEffect(PotionEffectType.SPEED, 500, plugin.getGroupSpeed2());
			p.addPotionEffect(speedEf);
		} else if(p.hasPermission("hw.group.speedGroup1")) {
			speedEf = new PotionEffect(PotionEffectType.SPEED, 500, plugin.getGroupSpeed1());
			p.addPotionEffect(speedEf);
		} else {
			speedEf = new PotionEffect(PotionEffectType.SPEED, 500, plugin.getWalkSpeedWithLowEffect());
			p.addPotionEffect(speedEf);
		}
	}
	
	/*
	 * Function: SetWithoutEffectSpeed
	 * Purpose: Applys the speed when using the "none"-speed effect by pushing the player in his looking direction.
	 */
	public void SetWithoutEffectSpeed(final Player p) {
		// Y is zeroed so the push stays horizontal. The flattened vector keeps cos(pitch) of its
		// length, so looking 60 degrees down gives 0.5 × 0.88 = 0.44.
		p.setVelocity(p.getLocation().getDirection().setY(0).multiply(0.88));
	}

	/*
	 * Function: removeWithStrongEffectSpeed
	 * Purpose: Resets the walkspeed to the default when using "strong"-speed effects
	 */
	public void removeWithStrongEffectSpeed(final Player p) {
		// 0.2 is Bukkit's default walk speed.
		p.setWalkSpeed(0.2F);
	}

	/*
	 * Function: removeWithLowEffectSpeed
	 * Purpose: Removes the speed-potion-effect when using "low"-speed effects
	 */
	public void removeWithLowEffectSpeed(final Player p) {
		p.removePotionEffect(PotionEffectType.SPEED);
	}
	
	/*
	 * Function: removeWithoutEffectSpeed
	 * Purpose: Removes the Velocity-speedup
	 */
	public void removeWithoutEffectSpeed(final Player p) {
		p.setVelocity(p.getLocation().getDirection().setY(0).multiply(0));
	}
}
