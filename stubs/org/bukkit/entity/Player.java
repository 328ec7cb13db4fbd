/* Stand-in for Bukkit's Player: a player on the console stand-in server, whose messages are printed */
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Keeps a player's state in plain fields and prints each message to standard output rather than
 * sending it to a client.
 */
public class Player implements CommandSender {
	private final String name;
	private boolean op, sneaking;
	private final Set<String> permissions = new HashSet<>();
	private float walkSpeed = 0.2F;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private Vector velocity = new Vector();
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private Location location;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	// An op has every permission
	@Override
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	public void addPermission(String name) {
		permissions.add(name);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float value) {
		if (value < -1 || value > 1) {
			throw new IllegalArgumentException(value + " is too high");
		}
		walkSpeed = value;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}

	public Vector getVelocity() {
		// Returns the stored vector itself, so changing it changes the player's velocity; Bukkit
		// returns a new copy.
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}
}
