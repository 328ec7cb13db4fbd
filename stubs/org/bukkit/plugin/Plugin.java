/* Stand-in for Bukkit's Plugin: what owns registered listeners */
package org.bukkit.plugin;

public interface Plugin {
}
