/* Stand-in for Bukkit's YamlConfigurationOptions: the header that a saved file begins with */
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	String header;

	public YamlConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
