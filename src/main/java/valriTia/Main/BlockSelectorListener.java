package valriTia.Main;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/*
 * BlockSelectorListener
 * Purpose: Stores the corners of a new highway: a left-click with the item stores point 1, a right-click point 2
 */
public class BlockSelectorListener implements Listener {
	private ConfigUtility config; // config.yml's values
	private BlockSelectorConfigUtility selector; // temp.yml, the stored points

	/*
	 * Constructor: BlockSelectorListener
	 * Purpose: Assigns references
	 */
	public BlockSelectorListener(final ConfigUtility config, final BlockSelectorConfigUtility selector) {
		this.config = config;
		this.selector = selector;
	}

	/*
	 * Function: onPlayerInteract
	 * Purpose: Stores the clicked block and its world under the player's name, when he holds the item with the ID from config.yml
	 */
	@EventHandler
	public void onPlayerInteract(final PlayerInteractEvent event) {
		Player p = event.getPlayer();
		Block b = event.getClickedBlock();
		boolean left = event.getAction() == Action.LEFT_CLICK_BLOCK;
		if(p.getItemInHand().getTypeId() != config.itemID || (!left && event.getAction() != Action.RIGHT_CLICK_BLOCK))
			return;

		if(left)
			selector.setPunkt1(p.getName(), b.getX(), b.getY(), b.getZ());
		else
			selector.setPunkt2(p.getName(), b.getX(), b.getY(), b.getZ());
		selector.setWorld(p.getName(), b.getWorld().getName());
		p.sendMessage("Point " + (left ? 1 : 2) + " set to " + b.getX() + ", " + b.getY() + ", " + b.getZ() + " in " + b.getWorld().getName() + ".");
	}
}
