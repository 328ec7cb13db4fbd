package valriTia.Main;

import org.bukkit.Material;

/*
 * MaterialList
 * Purpose: Turns a material name as config.yml writes it ("glass", "ironblock", also "IRON_BLOCK") into the Material
 */
public class MaterialList {

	/*
	 * Function: umwandeln
	 * Purpose: Returns the Material whose name matches, ignoring case and underscores; null for a name that is no material
	 */
	public Material umwandeln(String name) {
		for (Material mat : Material.values()) {
			if (name != null && mat.name().replace("_", "").equalsIgnoreCase(name.replace("_", ""))) {
				return mat;
			}
		}
		return null;
	}
}
