package valriTia.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class BlockEdit {
	
	Main plugin;
	
	
	public BlockEdit(Main pl){
		this.plugin = pl;
	}
	
	/**
	 * The material name is converted through a new MaterialList on every call.
	 */
	private Material getMaterial(String material){
		return new MaterialList().umwandeln(material);
	}
	
	private void setBlockToBlock(int x, int y, int z, World w, Material mat){
		w.getBlockAt(new Location(w, x, y, z)).setType(mat);
	}
	
	/**
	 * The world is looked up by name on every call.
	 */
	public void setBTB(int x, int y, int z, String wname, String mat){
		World w = plugin.getServer().getWorld(wname);
		setBlockToBlock(x, y, z, w, getMaterial(mat));
	}
	
	
	
	public void setBlocks(int x1, int y1, int z1, int x2, int y2, int z2, String wname, String material){
		int distancex1x2 = getDistance(x1, x2);
		World w = plugin.getServer().getWorld(wname);
		Material mats = getMaterial(material);
		
		int distancez1z2 = getDistance(z1, z2);
		
		
		// Fills the inclusive rectangle between the two corners on layer y2, stepping from x1 and
		// z1 toward x2 and z2. With x1=5 and x2=2 the distance is 3, so xa runs 0..3 and covers
		// x=5,4,3,2.
		for (int za = 0; za <= distancez1z2; za++){
			for (int xa = 0; xa <= distancex1x2; xa++){
				if (x1 >= x2){
					if (z1 >= z2){
						w.getBlockAt(x1 - xa, y2, z1 - za).setType(mats);           //x1 ist größer als x2; z1 ist größer als z2
					} else {																				//x1 ist größer als x2; z1 ist kleiner als z2
						w.getBlockAt(x1 - xa, y2, z1 + za).setType(mats);
					}
				}
					if (x2 > x1){									//x2 ist größer als x1
						if (z1 >= z2){							//z1 ist größer als z2
							w.getBlockAt(x1 + xa, y2, z1 - za).setType(mats);
						} if (z2 > z1){						//z2 ist größer als z1
							w.getBlockAt(x1 + xa, y2, z1 + za).setType(mats);
						}
					}
			}
		}
		
		// Each further layer sits one block lower: the 2nd-row material from the plugin goes here,
		// and the 3rd-row material goes one block below that.
		y2--;
		
		MaterialList ml = new MaterialList();
		mats = ml.umwandeln(plugin.getRow2());
		
		 
		for (int za = 0; za <= distancez1z2; za++){
			for (int xa = 0; xa <= distancex1x2; xa++){
				if (x1 >= x2){
					if (z1 >= z2){
						w.getBlockAt(x1 - xa, y2, z1 - za).setType(mats);           //x1 ist größer als x2; z1 ist größer als z2
					} else {																				//x1 ist größer als x2; z1 ist kleiner als z2
						w.getBlockAt(x1 - xa, y2, z1 + za).setType(mats);
					}
				}
					if (x2 > x1){									//x2 ist größer als x1
						if (z1 >= z2){							//z1 ist größer als z2
							w.getBlockAt(x1 + xa, y2, z1 - za).setType(mats);
						} if (z2 > z1){						//z2 ist größer als z1
							w.getBlockAt(x1 + xa, y2, z1 + za).setType(mats);
						}
					}
			}
		}
		y2--;
		
		mats = ml.umwandeln(plugin.getRow3());
		 
		for (int za = 0; za <= distancez1z2; za++){
			for (int xa = 0; xa <= distancex1x2; xa++){
				if (x1 >= x2){
					if (z1 >= z2){
						w.getBlockAt(x1 - xa, y2, z1 - za).setType(mats);           //x1 ist größer als x2; z1 ist größer als z2
					} else {																				//x1 ist größer als x2; z1 ist kleiner als z2
						w.getBlockAt(x1 - xa, y2, z1 + za).setType(mats);
					}
				}
					if (x2 > x1){									//x2 ist größer als x1
						if (z1 >= z2){							//z1 ist größer als z2
							w.getBlockAt(x1 + xa, y2, z1 - za).setType(mats);
						} if (z2 > z1){						//z2 ist größer als z1
							w.getBlockAt(x1 + xa, y2, z1 + za).setType(mats);
						}
					}
			}
		}		
	
	}
	
	/**
	 * Absolute difference used as the inclusive loop bound, e.g. getDistance(2, 5) == 3, which
	 * gives four blocks.
	 */
	private int getDistance(int a, int b){
		if (a >= b){
			return a - b;
		}else{
			return b - a;
		}
	}
	
	
}
