package org.bukkit.plugin;

/* Stand-in for Bukkit's Plugin: what owns registered listeners */
public interface Plugin {
}
