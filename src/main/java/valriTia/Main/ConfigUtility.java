package valriTia.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Handles reading and creation of config.yml file
 */
public class ConfigUtility {

	// Plugin instance
	Main plugin;

	// MaterialList instance
	private MaterialList matList;

	// The VersionNumber
	private double versionNumberStorage = 1.5;

	// material variables
	private String material = "material.";										//needed PathInputs
	/**
	 * Public fields hold the defaults until loadConfig replaces them. createConfig writes whatever
	 * they hold at that moment.
	 */
	public String materialNoEco1 = "glass";
	/**
	 * The dot nests the key, so this resolves to "material.2nd": key 2nd inside section material.
	 */
	private String materialNoEco1Path = material + "2nd";
	public String materialNoEco2 = "ironblock";
	private String materialNoEco2Path = material + "3rd";

	// economy variables
	private String eco = "economy.";											//needed PathInputs
	public boolean enableEco = false;
	private String enableEcoPath = eco + "EnableEco";
	public float highwayCost = 1.5f;
	private String highwayCostPath = eco + "HighwayCost";
	public String materialEco1 = "glass";
	private String materialEco1Path = eco + "2nd";
	public String materialEco2 = "goldblock";
	private String materialEco2Path = eco + "3rd";

	// general options
	private String general = "general.";										//needed PathInputs
	public float walkSpeedWithHighEffect = .4f;
	private String walkSpeedWithHighEffectPath = general
			+ "WalkSpeedWithHighEffect";
	public int walkSpeedWithLowEffect = 3;
	private String walkSpeedWithLowEffectPath = general
			+ "WalkSpeedWithLowEffect";
	public String effectType = "none"; // none, low or strong
	private String effectTypePath = general + "EffectType";
	public boolean defaultSpeedWithoutPermission = true;
	private String defaultSpeedWithoutPermissionPath = general
			+ "DefaultSpeedWithoutPermission";
	public boolean getNormalSpeedWhenSneaking = true;
	private String getNormalSpeedWhenSneakingPath = general
			+ "GetNormalSpeedWhenSneaking";
	public int opSpeed = 6;
	private String opSpeedPath = general + "OpSpeed";
	public int[] speedGroups = {2, 3, 4, 5, 6}; // SpeedGroup1 to SpeedGroup5
	private String speedGroupPath = general + "SpeedGroup";
	public boolean invert = false;
	private String invertPath = general + "Invert";

	// createHighway variables
	private String createHighway = "createHighway.";							//needed PathInputs
	public int itemID = 369;
	private String itemIDPath = createHighway + "ItemID";

	// messageOptions
	private String messages = "messageOptions.";								//needed PathInputs
	public boolean messagePlayer = true; 
	private String messagePlayerPath = messages + "MessagePlayer";
	public String message = "You are now on a highway!";
	private String messagePath = messages + "Message";
	public String noPermMessage = "You don't have permission to use this command!";
	private String noPermMessagePath = messages + "NoPermMessage";
	public String costsMessage = "The highway costs:";
	/**
	 * The file key is messageOptions.PlayerPayMessage, which does not match the field name. Keep
	 * both in step when renaming either.
	 */
	private String costsMessagePath = messages + "PlayerPayMessage";
	public String costsSymbol = "$";
	private String costsSymbolPath = messages + "Symbol";

	// VersionNumber variables
	public double versionNumber = versionNumberStorage;
	/**
	 * Top-level key with no section prefix.
	 */
	private String versionNumberPath = "VersionNumber";

	public ConfigUtility(Main plugin) {
		this.plugin = plugin;
		// create new MaterialList Object
		matList = new MaterialList();
		// Load configuration (create it if it doesn't exist)
		loadConfig();
	}

	private void loadConfig() {		
		
		// Create config file handle and configuration object
		File configFile = new File(plugin.getDataFolder(), "config.yml");
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(configFile);

		
		// A missing file gets the current defaults written. A stored VersionNumber below
		// versionNumber, which starts at 1.5, moves the old file aside and writes fresh defaults.
		// A missing or non-numeric VersionNumber counts as 0, so such a file is moved aside too.
		// No old values are carried over; they stay only in configOld.yml. In both cases the
		// fields keep their defaults for this run.
		if (!configFile.exists()) {
			System.out.println("... Starting config creation ...");
			createConfig();
		} else if (config.getDouble(versionNumberPath) < versionNumber) {
			
			System.out.println("... New version detected ...");
			
			System.out.println("... Backing up old config ...");
						
			try{
				File oldConfigFile = new File(plugin.getDataFolder(), "configOld.yml");
				// Any earlier backup is removed first so the rename target is free, so only one
				// backup is kept.
				if(oldConfigFile.exists()){
					oldConfigFile.delete();
				}
				// A failed rename leaves config.yml as it is, so no settings are lost without a backup.
				if (!configFile.renameTo(oldConfigFile)) {
					throw new IOException("config.yml can't be renamed to configOld.yml");
				}
				createConfig();
			}catch (Exception e) {
				System.err.println("Can't backup the OLD config file, see info below:");
				e.printStackTrace();
			}
			
			// Create the config file if it still doesn't exist
			if (!configFile.exists()) {
				// Second attempt, reached only when the backup step left no config.yml behind.
				System.out.println("... Starting NEW config creation ...");
				createConfig();
				try {
					config.save(configFile);
					System.out.println("... Finished NEW config creation!");
				} catch (IOException e) {
					System.err
							.println("Can't create the NEW config file, see info below:");
					e.printStackTrace();
				}
			}

		} else { // else if the file does exist
			
			// Set walkSpeedWithHighEffect if value is set, and is between 0.0
			// and 1.0
			try {
				if (Float.valueOf(config.getString(walkSpeedWithHighEffectPath, "")) <= 1
						&& Float.valueOf(config
								.getString(walkSpeedWithHighEffectPath)) >= 0) {
					// Accepted only from 0 to 1 inclusive; anything else logs and falls back to 0.4.
					walkSpeedWithHighEffect = Float.valueOf(config
							.getString(walkSpeedWithHighEffectPath));
				} else {
					System.err
							.println("... Something went wrong while setting the \"WalkSpeedWithHighEffect\", using default walkspeed (0.4f). ...");
					walkSpeedWithHighEffect = .4f;
				}
			} catch (NumberFormatException e) {
				System.err
						.println("... Something went wrong while setting the \"WalkSpeedWithHighEffect\", using default walkspeed (0.4f). ...");
				walkSpeedWithHighEffect = .4f;
			}
			// Set walkSpeedWithLowEffect if value is set, and is between 0
			// and 10
			try {
				if (Integer.valueOf(config.getString(walkSpeedWithLowEffectPath, "")) <= 10
						&& Integer.valueOf(config
								.getString(walkSpeedWithLowEffectPath)) >= 0) {
					// Accepted only from 0 to 10 inclusive; anything else falls back to 3.
					walkSpeedWithLowEffect = Integer.valueOf(config
							.getString(walkSpeedWithLowEffectPath));
				} else {
					System.err
							.println("... Something went wrong while setting the \"WalkSpeedWithLowtEffect\", using default walkspeed (3). ...");
					walkSpeedWithLowEffect = 3;
				}
			} catch (NumberFormatException e) {
				System.err
						.println("... Something went wrong while setting the \"WalkSpeedWithLowtEffect\", using default walkspeed (3). ...");
				walkSpeedWithLowEffect = 3;
			}
			// Set effectType if value is valid
			if (!(config.getString(effectTypePath, "").compareToIgnoreCase("strong") == 0)
					&& !(config.getString(effectTypePath, "").compareToIgnoreCase(
							"low") == 0)
					&& !(config.getString(effectTypePath, "").compareToIgnoreCase(
							"none") == 0)) {
				System.err
						.println("... Something went wrong while setting the \"EffectType\", using default effect setting (none). ...");
				effectType = "none";
			} else {
				// The check ignores case and the value is kept in lower case, as the listeners compare it, so
				// "Strong" is stored as "strong".
				effectType = config.getString(effectTypePath).toLowerCase();
			}
			// Set defaultSpeedWithoutPermission if value is valid
			if (!(config.getString(defaultSpeedWithoutPermissionPath, "")
					.compareToIgnoreCase("true") == 0)
					&& !(config.getString(defaultSpeedWithoutPermissionPath, "")
							.compareToIgnoreCase("false") == 0)) {
				System.err
						.println("... Something went wrong while setting the \"DefaultSpeedWithoutPermission\", using default setting (true). ...");
				defaultSpeedWithoutPermission = true;
			} else {
				// Only "true" or "false" pass, in any case. Boolean.valueOf also ignores case, so
				// "TRUE" gives true.
				defaultSpeedWithoutPermission = Boolean.valueOf(config
						.getString(defaultSpeedWithoutPermissionPath));
			}

			// Set messagePlayer if value is valid
			if (!(config.getString(messagePlayerPath, "").compareToIgnoreCase(
					"true") == 0)
					&& !(config.getString(messagePlayerPath, "")
							.compareToIgnoreCase("false") == 0)) {
				System.err
						.println("... Something went wrong while setting the \"MessagePlayer\", using default setting (true). ...");
				messagePlayer = true;
			} else {
				messagePlayer = Boolean.valueOf(config
						.getString(messagePlayerPath));
			}

			// Set message if value is set
			if (config.getString(messagePath, "").isEmpty()) {
				// An empty string counts as unset and the default text is used instead.
				System.err
						.println("... Something went wrong while setting the \"Message\", using default message (You are now on a highway!). ...");
				message = "You are now on a highway!";
			} else {
				message = config.getString(messagePath);
			}
			
			// Set costsMessage if value is set
			if (config.getString(costsMessagePath, "").isEmpty()) {
				System.err
						.println("... Something went wrong while setting the \"PlayerPayMessage\", using default message (The highway costs:). ...");
				costsMessage = "The highway costs:";
			} else {
				costsMessage = config.getString(costsMessagePath);
			}
			
			// Set costsSymbol if value is set
			if (config.getString(costsSymbolPath, "").isEmpty()) {
				System.err
						.println("... Something went wrong while setting the \"Symbol\", using default symbol ($). ...");
				costsSymbol = "$";
			} else {
				costsSymbol = config.getString(costsSymbolPath);
			}
		
			
			// Set material that is in the 2nd row of the highway if value is set
			if (matList.umwandeln(config.getString(materialNoEco1Path)) != null) {
				// A material name is kept only if MaterialList converts it to a non-null value.
				// The name string is stored, not the converted material.
				materialNoEco1 = config.getString(materialNoEco1Path);
			} else {
				System.err
						.println("... Something went wrong while setting the \"2nd-Row\" in Material settings, using default row material (glass). ...");
				materialNoEco1 = "glass";
			}

			// Set material that is in the 3rd row of the highway if value is set
			if (matList.umwandeln(config.getString(materialNoEco2Path)) != null) {
				materialNoEco2 = config.getString(materialNoEco2Path);
			} else {
				System.err
						.println("... Something went wrong while setting the \"3rd-Row\" in Material settings, using default row material (ironblock). ...");
				materialNoEco2 = "ironblock";
			}
			
			// Set material that is in the 2nd row of the eco highway if value
			// is set
			if (matList.umwandeln(config.getString(materialEco1Path)) != null) {
				materialEco1 = config.getString(materialEco1Path);
			} else {
				System.err
						.println("... Something went wrong while setting the \"2nd-Row\" in Economy settings, using default economy row material (glass). ...");
				materialEco1 = "glass";
			}

			// Set material that is in the 3rd row of the eco highway if value is
			// set
			if (matList.umwandeln(config.getString(materialEco2Path)) != null) {
				materialEco2 = config.getString(materialEco2Path);
			} else {
				System.err
						.println("... Something went wrong while setting the \"3rd-Row\" in Economy settings, using default row material (goldblock). ...");
				materialEco2 = "goldblock";
			}

			
			//Set noPermMessage if the value is set
			if (config.getString(noPermMessagePath, "").isEmpty()) {
				System.err
						.println("... Something went wrong while setting the \"NoPermMessage\", using default message (You don't have permission to use this command!). ...");
				noPermMessage = "You don't have permission to use this command!";
			} else {
				noPermMessage = config.getString(noPermMessagePath);
			}

			// Set itemID if value is set and is a number!
			if (config.getString(itemIDPath, "").isEmpty()) {
				System.err
						.println("... Something went wrong while setting the \"ItemID\", using default itemID (369). ...");
				itemID = 369;
			} else {
				try {
					// Any integer is taken as it is; only a non-numeric value falls back to 369.
					itemID = Integer.parseInt(config.getString(itemIDPath));
				} catch (NumberFormatException e) {
					System.err
							.println("... Something went wrong while setting the \"ItemID\", be sure you use an integer value, using default itemID (369) - (Blaze Rod). ...");
					itemID = 369;
				}
			}

			// Set highwayCosts if value is set
			try {
				if (Float.valueOf(config.getString(highwayCostPath, "")) >= 0) {
					// Zero is allowed, so a highway can cost nothing; only negative values fall back
					// to 1.5.
					highwayCost = Float.valueOf(config.getString(highwayCostPath));
				} else {
					System.err
							.println("... Something went wrong while setting the \"HighwayCost\", using default costs (1.5f). ...");
					highwayCost = 1.5f;
				}
			} catch (NumberFormatException e) {
				System.err
						.println("... Something went wrong while setting the \"HighwayCost\", using default costs (1.5f). ...");
				highwayCost = 1.5f;
			}

			// Set getNormalSpeedWhenSneaking if value is valid
			if (!(config.getString(getNormalSpeedWhenSneakingPath, "")
					.compareToIgnoreCase("true") == 0)
					&& !(config.getString(getNormalSpeedWhenSneakingPath, "")
							.compareToIgnoreCase("false") == 0)) {
				System.err
						.println("... Something went wrong while setting the \"GetNormalSpeedWhenSneaking\", using default setting (true). ...");
				getNormalSpeedWhenSneaking = true;
			} else {
				getNormalSpeedWhenSneaking = Boolean.valueOf(config
						.getString(getNormalSpeedWhenSneakingPath));
			}

			// Set opSpeed if value is set and is a number!
			if (config.getString(opSpeedPath, "").isEmpty()) {
				System.err
						.println("... Something went wrong while setting the \"OpSpeed\", using default value (6). ...");
				opSpeed = 6;
			} else {
				try {
					// Same integer-only rule as ItemID, with no range check.
					opSpeed = Integer.parseInt(config.getString(opSpeedPath));
				} catch (NumberFormatException e) {
					System.err
							.println("... Something went wrong while setting the \"OpSpeed\", be sure you use an integer value, using default value (6). ...");
					opSpeed = 6;
				}
			}

			// Set speedGroups if values are numbers; a missing key keeps the default
			for (int i = 0; i < speedGroups.length; i++) {
				if (config.getString(speedGroupPath + (i + 1)) != null) {
					try {
						speedGroups[i] = Integer.parseInt(config.getString(speedGroupPath + (i + 1)));
					} catch (NumberFormatException e) {
						System.err
								.println("... Something went wrong while setting the \"SpeedGroup" + (i + 1) + "\", be sure you use an integer value, using default value (" + speedGroups[i] + "). ...");
					}
				}
			}

			// Set invert if it's set
			if (!(config.getString(invertPath, "").compareToIgnoreCase("true") == 0)
					&& !(config.getString(invertPath, "").compareToIgnoreCase(
							"false") == 0)) {
				System.err
						.println("... Something went wrong while setting the \"Invert\", using default setting (false). ...");
				invert = false;
			} else {
				invert = Boolean.valueOf(config.getString(invertPath));
			}

			// Set enableEco if it's set
			if (!(config.getString(enableEcoPath, "").compareToIgnoreCase("true") == 0)
					&& !(config.getString(enableEcoPath, "").compareToIgnoreCase(
							"false") == 0)) {
				System.err
						.println("... Something went wrong while setting the \"EnableEco\", using default setting (false). ...");
				enableEco = false;
			} else {
				enableEco = Boolean.valueOf(config.getString(enableEcoPath));
			}

			// Set versionNumber if value is set
			if (!config.getString(versionNumberPath).isEmpty()) {
				// After a normal load this holds the version read from the file rather than
				// versionNumberStorage.
				versionNumber = Double.valueOf(config
						.getString(versionNumberPath));
			} else {
				System.err
						.println("... Something went wrong while setting the \"VersionNumber\", using default version number please don't touch this ("
								+ versionNumberStorage + "). ...");
				versionNumber = versionNumberStorage;
			}

	
		}
	}

	private void createConfig() {
		// Create a new config file
		File configFile = new File(plugin.getDataFolder(), "config.yml");
		// When config.yml is absent the loaded configuration is empty, so the new file holds only
		// the keys set below.
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(configFile);

		// Set comments to explain options
		config.options()
				.header("Info:\n"
						+ "WalkSpeed with StrongEffect: a number lower than 1 (should not be above 0.7, if you want to know \"Why not?\" simply try it out ;).\n"
						+ "WalkSpeed with LowEffect: a number lower than 10.\n"
						+ "The 1st row can be every material (should not be air; but air is also allowed).\n"
						+ "The 2nd and the 3rd row is the material you choose in the option below.\n"
						+ "If you set \"defaultSpeedWithoutPermission\" to false; The default group needs also permissions to use the highway.\n"
						+ "If you set \"defaultSpeedWithoutPermission\" to false; The other groups also needs the permission: \"hw.group.default\" to use the speed ways.\n"
						+ "The item to edit and create highways is at the moment the item: 369 (Blaze Rod).\n"
						+ "EffectType - Allowed types: strong, low, none ; This would change the distortion-effect of every highway.\n"
						+ "!!ATTENTION: Please do not touch the version number!!");

		// Set input values in "general" settings
		config.set(walkSpeedWithLowEffectPath, walkSpeedWithLowEffect);
		config.set(effectTypePath, effectType);
		config.set(walkSpeedWithHighEffectPath, walkSpeedWithHighEffect);
		config.set(defaultSpeedWithoutPermissionPath, defaultSpeedWithoutPermission);
		config.set(getNormalSpeedWhenSneakingPath, getNormalSpeedWhenSneaking);
		config.set(opSpeedPath, opSpeed);
		for (int i = 0; i < speedGroups.length; i++) {
			config.set(speedGroupPath + (i + 1), speedGroups[i]);
		}
		config.set(invertPath, invert);
		
		// Set input values in "economy" settings
		config.set(enableEcoPath, enableEco);
		config.set(highwayCostPath, highwayCost);
		config.set(materialEco1Path, materialEco1);
		config.set(materialEco2Path, materialEco2);
		
		// Set input values in "messageOptions"
		config.set(messagePlayerPath, messagePlayer);
		config.set(messagePath, message);
		config.set(noPermMessagePath, noPermMessage);
		config.set(costsMessagePath, costsMessage);
		config.set(costsSymbolPath, costsSymbol);
		
		// set values in createHighway
		config.set(itemIDPath, itemID);
		
		// set values in material
		config.set(materialNoEco1Path, materialNoEco1);
		config.set(materialNoEco2Path, materialNoEco2);

		// Set input values in "VersionNumber" settings
		config.set(versionNumberPath, versionNumber);

		// Save config to file
		try {
			// A failed save is only logged. The fields keep their values, so the plugin runs on
			// defaults.
			config.save(configFile);
			System.out.println("... Finished config creation!");
		} catch (IOException e) {
			System.err
					.println("Can't create config file, see info below:");
			e.printStackTrace();
		}

	}

	/**
	 * Writes straight to config.yml without updating effectType or checking the value. The field
	 * changes only on the next load, where an unknown type falls back to none.
	 */
	public void setEffectType(String type){
		File configFile = new File(plugin.getDataFolder(), "config.yml");
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(configFile);
		
		config.set(effectTypePath, type);
		
		try {
			config.save(configFile);
		} catch (IOException e) {
			System.err.println("Can't save effectType to config.yml, see info below:");
			e.printStackTrace();
		}
	}
	
	/**
	 * Like setEffectType, this changes only the file. enableEco keeps its current value until the
	 * config is loaded again.
	 */
	public void setEnableEco(boolean b){
		File configFile = new File(plugin.getDataFolder(), "config.yml");
		YamlConfiguration config = YamlConfiguration
				.loadConfiguration(configFile);
		
		config.set(enableEcoPath, b);
		
		try {
			config.save(configFile);
		} catch (IOException e) {
			System.err.println("Can't save enableEco to config.yml, see info below:");
			e.printStackTrace();
		}
	}
}
