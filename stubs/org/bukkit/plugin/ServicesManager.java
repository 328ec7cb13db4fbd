/* Stand-in for Bukkit's ServicesManager: the providers of services, such as an economy */
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	private final Map<Class<?>, Object> providers = new HashMap<>();

	public <T> void register(Class<T> service, T provider) {
		providers.put(service, provider);
	}

	// null when nothing provides the service
	public <T> T load(Class<T> service) {
		return service.cast(providers.get(service));
	}
}
