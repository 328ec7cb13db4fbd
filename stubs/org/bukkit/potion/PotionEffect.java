/* Stand-in for Bukkit's PotionEffect: a type, a duration in ticks and an amplifier (0 is level I) */
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	@Override
	public String toString() {
		return type.getName() + ":" + duration + "t-x" + amplifier;
	}
}
