package valriTia.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class BlockSelectorConfigUtility {

	// Plugin instance
	Main plugin;

	public BlockSelectorConfigUtility(Main plugin) {
		this.plugin = plugin;
		// Recreate the temp file
		loadConfig();
	}

	private void loadConfig() {

		// Create temp file handle
		File configFile = new File(plugin.getDataFolder(), "temp.yml");
		try {

			// Delete an old temp file and create a fresh one
			if (configFile.exists()) {
				configFile.delete();
			}

			if (!configFile.exists()) {
				System.out.println("... Starting temp creation ...");
				createConfig();
			}
		} catch (Exception e) {
			// Log error
			System.err.println("Can't create temp file, see info below:");
			e.printStackTrace();
		}

	}

	private void createConfig() {
		// Create a new config file
		File configFile = new File(plugin.getDataFolder(), "temp.yml");
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(configFile);

		config.options()
				.header("Info:\nDo not edit or delete this file!");

		try {
			config.save(configFile);
			System.out.println("... Finished new temp creation!");
		} catch (IOException e) {
			System.err.println("Can't create temp file, see info below:");
			e.printStackTrace();
		}
	}

	public String getData(String name) {
		File configFile = new File(plugin.getDataFolder(), "temp.yml");
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(configFile);
		
		String worldname;
		int x1, y1, z1, x2, y2, z2;
		worldname = (String) config.get(name + ".world");
		x1 = config.getInt(name + ".x1");
		y1 = config.getInt(name + ".y1");
		z1 = config.getInt(name + ".z1");
		x2 = config.getInt(name + ".x2");
		y2 = config.getInt(name + ".y2");
		z2 = config.getInt(name + ".z2");
		
		if (worldname == null || config.get(name + ".x1") == null || config.get(name + ".x2") == null){
			return null;
		} else {
			return worldname + "," + x1 + "," + y1 + "," + z1 + "," + x2 + "," + y2 + "," + z2;
		}

	}

	public void setPunkt1(String name, int x, int y, int z) {
		File configFile = new File(plugin.getDataFolder(), "temp.yml");
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(configFile);

		config.set(name + ".x1", x);
		config.set(name + ".y1", y);
		config.set(name + ".z1", z);

		try {
			if (!configFile.exists()) {
				createConfig();
			}
			config.save(configFile);
		} catch (IOException e) {
			System.err.println("Can't create temp file, see info below:");
			e.printStackTrace();
		}

	}

	public void setPunkt2(String name, int x, int y, int z) {
		File configFile = new File(plugin.getDataFolder(), "temp.yml");
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(configFile);

		
		config.set(name + ".x2", x);
		config.set(name + ".y2", y);
		config.set(name + ".z2", z);

		try {
			if (!configFile.exists()) {
				createConfig();
			}
			config.save(configFile);
		} catch (IOException e) {
			System.err.println("Can't create temp file, see info below:");
			e.printStackTrace();
		}


	}

	public void setWorld(String name, String worldname) {
		File configFile = new File(plugin.getDataFolder(), "temp.yml");
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(configFile);

		config.set(name + ".world", worldname);

		try {
			if (!configFile.exists()) {
				createConfig();
			}
			config.save(configFile);
		} catch (IOException e) {
			System.err.println("Can't create temp file, see info below:");
			e.printStackTrace();
		}

	}

}
