package valriTia.Main;

import valriTia.SpeedListeners.HighwayListener;
import valriTia.SpeedListeners.WithEconomySpeed;
import valriTia.SpeedListeners.WithoutEconomySpeed;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/*
 * Main
 * Purpose: The plugin's main class: loads config.yml, registers the listeners, finds the economy and runs the command /hw
 */
public class Main extends JavaPlugin {
	private ConfigUtility config; // config.yml
	private BlockSelectorConfigUtility selector; // temp.yml, the points that players chose
	private BlockEdit blockEdit; // Sets the blocks of highways
	private Economy economy; // The registered economy, null when there is none

	/*
	 * Function: onEnable
	 * Purpose: Creates the helpers, finds the economy and registers the listeners
	 */
	@Override
	public void onEnable() {
		config = new ConfigUtility(this);
		selector = new BlockSelectorConfigUtility(this);
		blockEdit = new BlockEdit(this);
		economy = getServer().getServicesManager().load(Economy.class);
		getServer().getPluginManager().registerEvents(new BlockSelectorListener(config, selector), this);
		getServer().getPluginManager().registerEvents(new HighwayListener(this, config, new WithEconomySpeed(this), new WithoutEconomySpeed(this)), this);
	}

	/*
	 * Function: onCommand
	 * Purpose: /hw create|set <material> builds with the sender's chosen points, /hw effect|eco <value> writes config.yml; all need hw.admin
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length < 2)
			return false;
		String sub = args[0].toLowerCase();
		if(!sub.equals("create") && !sub.equals("set") && !sub.equals("effect") && !sub.equals("eco"))
			return false;
		if(!sender.hasPermission("hw.admin")) {
			sender.sendMessage(config.noPermMessage);
			return true;
		}

		// The running plugin keeps its values until the next start, as ConfigUtility's setters say
		if(sub.equals("effect")) {
			config.setEffectType(args[1]);
			sender.sendMessage("EffectType: " + args[1] + " is written to config.yml; it takes effect on the next start.");
			return true;
		}
		if(sub.equals("eco")) {
			boolean enableEco = Boolean.valueOf(args[1]);
			config.setEnableEco(enableEco);
			sender.sendMessage("EnableEco: " + enableEco + " is written to config.yml; it takes effect on the next start.");
			return true;
		}

		// getData gives "world,x1,y1,z1,x2,y2,z2", or null unless both points are chosen
		String data = selector.getData(sender.getName());
		if(data == null) {
			sender.sendMessage("Choose both points first: left- and right-click a block with the item " + config.itemID + ".");
		} else if(new MaterialList().umwandeln(args[1]) == null) {
			sender.sendMessage("\"" + args[1] + "\" is no material.");
		} else {
			String[] d = data.split(",");
			int[] c = new int[6];
			for(int i = 0; i < 6; i++)
				c[i] = Integer.parseInt(d[i + 1]);
			if(sub.equals("create")) {
				blockEdit.setBlocks(c[0], c[1], c[2], c[3], c[4], c[5], d[0], args[1]);
				sender.sendMessage("Highway created from " + c[0] + ", " + c[2] + " to " + c[3] + ", " + c[5] + " at height " + c[4] + ".");
			} else {
				blockEdit.setBTB(c[0], c[1], c[2], d[0], args[1]);
				sender.sendMessage("Block at " + c[0] + ", " + c[1] + ", " + c[2] + " set to " + args[1] + ".");
			}
		}
		return true;
	}

	// The values of config.yml that the other classes read
	public int getOpSpeed() {
		return config.opSpeed;
	}

	public int getGroupSpeed1() {
		return config.speedGroups[0];
	}

	public int getGroupSpeed2() {
		return config.speedGroups[1];
	}

	public int getGroupSpeed3() {
		return config.speedGroups[2];
	}

	public int getGroupSpeed4() {
		return config.speedGroups[3];
	}

	public int getGroupSpeed5() {
		return config.speedGroups[4];
	}

	public float getWalkSpeedWithHighEffect() {
		return config.walkSpeedWithHighEffect;
	}

	public int getWalkSpeedWithLowEffect() {
		return config.walkSpeedWithLowEffect;
	}

	public String getEffectType() {
		return config.effectType;
	}

	public boolean getNormalSpeedWhenSneaking() {
		return config.getNormalSpeedWhenSneaking;
	}

	public boolean isInvert() {
		return config.invert;
	}

	public float getHighwayCost() {
		return config.highwayCost;
	}

	public String getCostsMessage() {
		return config.costsMessage;
	}

	public String getCostsSymbol() {
		return config.costsSymbol;
	}

	/*
	 * Function: getRow2, getRow3
	 * Purpose: The 2nd and 3rd row materials of a new highway: the economy rows while EnableEco is on, else the material rows
	 */
	public String getRow2() {
		return config.enableEco ? config.materialEco1 : config.materialNoEco1;
	}

	public String getRow3() {
		return config.enableEco ? config.materialEco2 : config.materialNoEco2;
	}

	public Economy getEconomy() {
		return economy;
	}

	public String getLogo() {
		return getName();
	}

	public void setEnableEcoInConfig(boolean b) {
		config.setEnableEco(b);
	}
}
