/* Stand-in for Bukkit's PluginManager: hands each event to the @EventHandler methods that take its type */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Unlike Bukkit, ignores the plugin and handler priorities; handlers run in the order they were
 * added.
 */
public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	public void callEvent(Event event) throws Exception {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				m.invoke(h[0], event);
			}
		}
	}
}
