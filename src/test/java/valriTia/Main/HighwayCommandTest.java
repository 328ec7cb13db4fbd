/*
 * Drives /hw create and /hw set through scripted clicks, then reads blocks back to check what was
 * placed and which cases leave the world untouched.
 */
package valriTia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valriTia.Console.count;
import static valriTia.Console.run;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HighwayCommandTest {
	@TempDir
	File dir;

	@Test
	void createFillsThreeLayersWhateverTheCornerOrder() throws Exception {
		// Point 1 and point 2 as x, z: each order walks the rectangle from another corner
		int[][] orders = { { 0, 0, 4, 2 }, { 4, 2, 0, 0 }, { 4, 0, 0, 2 }, { 0, 2, 4, 0 } };
		for (int[] o : orders) {
			// Point 1 sits at y 5 and point 2 at y 10, yet the expected layers are y 8 to 10, so
			// the height follows point 2.
			List<String> lines = new ArrayList<>(List.of("join bob op", "hold bob 369", "left bob " + o[0] + " 5 " + o[1],
					"right bob " + o[2] + " 10 " + o[3], "bob /hw create stone"));
			List<String> expected = new ArrayList<>();
			// The probe runs one block past each edge, x -1 to 5 and z -1 to 3, where AIR is
			// expected, so the rectangle's bounds are inclusive and go no further.
			for (int x = -1; x <= 5; x++) {
				for (int z = -1; z <= 3; z++) {
					boolean inside = x >= 0 && x <= 4 && z >= 0 && z <= 2;
					String[] layers = { "IRON_BLOCK", "GLASS", "STONE" };
					for (int y = 8; y <= 10; y++) {
						lines.add("block " + x + " " + y + " " + z);
						expected.add(x + " " + y + " " + z + " " + (inside ? layers[y - 8] : "AIR"));
					}
				}
			}
			// Each order gets its own folder, such as "42" for 4, 2, so no run sees the points
			// stored by another.
			String out = run(new File(dir, o[0] + "" + o[1]), true, lines.toArray(new String[0]));
			for (String line : expected) {
				assertTrue(out.contains(line + "\n"), line + "\n" + out);
			}
		}
	}

	@Test
	void createAndSetRefuse() throws Exception {
		// Three refusals ask for both points (none chosen for the first create, only point 1 for
		// the next create and set), two name the unknown material fast, and a bare create shows
		// the usage; amy lacks hw.admin for both of her commands.
		String out = run(dir, true, "join bob op", "hold bob 369", "bob /hw create stone", "left bob 0 10 0", "bob /hw create stone",
				"bob /hw set stone", "right bob 2 10 2", "bob /hw create fast", "bob /hw set fast", "bob /hw create",
				"join amy", "hold amy 369", "left amy 0 10 0", "right amy 2 10 2", "amy /hw create stone", "amy /hw set stone",
				"hold bob 1", "left bob 5 10 5", "block 0 10 0", "block 2 9 2");
		assertEquals(3, count(out, "[to bob] Choose both points first"), out);
		assertEquals(2, count(out, "[to bob] \"fast\" is no material."), out);
		assertTrue(out.contains("[to bob] /hw create <material>"), out);
		assertEquals(2, count(out, "[to amy] You don't have permission to use this command!"), out);
		// A click with another item chooses nothing
		assertTrue(!out.contains("5, 10, 5"), out);
		assertTrue(out.contains("0 10 0 AIR\n") && out.contains("2 9 2 AIR\n"), out);
	}

	@Test
	void setChangesTheBlockAtPointOne() throws Exception {
		String out = run(dir, true, "join bob op", "hold bob 369", "left bob 1 10 1", "right bob 3 10 3", "bob /hw set goldblock",
				"block 1 10 1", "block 3 10 3");
		assertTrue(out.contains("1 10 1 GOLD_BLOCK\n") && out.contains("3 10 3 AIR\n"), out);
	}
}
