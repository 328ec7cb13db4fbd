/*
 * Checks config.yml across starts: the defaults and header of a first start, edited and broken
 * values on the next start, and the move aside of a file with an older or missing version; the
 * last test checks the name lookup of materials. configure starts the server once before editing,
 * so each edit applies to the file as that start left it.
 */
package valriTia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valriTia.Console.BUILD;
import static valriTia.Console.config;
import static valriTia.Console.configure;
import static valriTia.Console.run;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@TempDir
	File dir;

	@Test
	void firstStartWritesDefaultsWithHeader() throws Exception {
		assertTrue(run(dir, true).contains("... Starting config creation ..."));
		String config = Files.readString(config(dir));
		assertTrue(config.startsWith("# Info:\n"), config);
		for (String line : new String[] { "EffectType: none", "WalkSpeedWithHighEffect: 0.4", "OpSpeed: 6", "SpeedGroup1: 2",
				"SpeedGroup5: 6", "EnableEco: false", "HighwayCost: 1.5", "3rd: goldblock", "3rd: ironblock", "ItemID: 369",
				"Message: You are now on a highway!", "VersionNumber: 1.5" }) {
			assertTrue(config.contains(line), line);
		}
	}

	@Test
	void editedConfigIsTakenAndBadValueFallsBack() throws Exception {
		// SpeedGroup2 is missing and keeps its default 3
		configure(dir, "EffectType: none", "EffectType: Strong", "WalkSpeedWithHighEffect: 0.4", "WalkSpeedWithHighEffect: 0.5",
				"SpeedGroup1: 2", "SpeedGroup1: 9", "  SpeedGroup2: 3\n", "");
		// Walk speed comes out as the configured speed over ten: SpeedGroup1 9 gives amy 0.9, the
		// default 3 gives dave 0.3, and carl, in no group, gets the high effect's 0.5 even though
		// EffectType is spelled Strong.
		String out = run(dir, true, BUILD, "join carl", "join amy", "perm amy hw.group.speedGroup1", "join dave",
				"perm dave hw.group.speedGroup2", "move carl 2 11 1", "move amy 2 11 1", "move dave 2 11 1");
		assertTrue(out.contains("carl: walk speed 0.5,"), out);
		assertTrue(out.contains("amy: walk speed 0.9,"), out);
		assertTrue(out.contains("dave: walk speed 0.3,"), out);

		// Numbers that aren't numbers and missing keys fall back too
		configure(dir, "EffectType: Strong", "EffectType: fast", "WalkSpeedWithHighEffect: 0.5", "WalkSpeedWithHighEffect: fast",
				"WalkSpeedWithLowEffect: 3", "WalkSpeedWithLowEffect: 2.5", "  HighwayCost: 1.5\n", "", "  Symbol: $\n", "",
				"  Invert: false\n", "");
		// A word where a number or a known effect is wanted, 2.5 where a whole number is wanted,
		// and the removed cost, symbol and invert keys each print an error that names the key.
		out = run(dir, true, BUILD, "join carl", "move carl 2 11 1");
		for (String key : new String[] { "EffectType", "WalkSpeedWithHighEffect", "WalkSpeedWithLowtEffect", "HighwayCost", "Symbol", "Invert" }) {
			assertTrue(out.contains("Something went wrong while setting the \"" + key + "\""), out);
		}
		// After the fallback carl keeps walk speed 0.2 and is pushed 0.88 along +z, the look of
		// yaw 0, as the none type does.
		assertTrue(out.contains("carl: walk speed 0.2, effects [], velocity 0.00,0.00,0.88"), out);
	}

	@Test
	void olderVersionIsMovedAsideForFreshDefaults() throws Exception {
		configure(dir, "VersionNumber: 1.5", "VersionNumber: 1.0", "EffectType: none", "EffectType: low");
		assertTrue(run(dir, true).contains("... New version detected ..."));
		String old = Files.readString(dir.toPath().resolve("plugins/hw/configOld.yml"));
		assertTrue(old.contains("VersionNumber: 1.0") && old.contains("EffectType: low"), old);
		String config = Files.readString(config(dir));
		assertTrue(config.contains("VersionNumber: 1.5") && config.contains("EffectType: none"), config);

		// A file with no VersionNumber at all also counts as a new version.
		configure(dir, "VersionNumber: 1.5\n", "");
		assertTrue(run(dir, true).contains("... New version detected ..."));
		assertTrue(Files.readString(config(dir)).contains("VersionNumber: 1.5"));
	}

	@Test
	void materialListTurnsNamesIntoMaterials() {
		MaterialList list = new MaterialList();
		assertEquals(Material.GLASS, list.umwandeln("glass"));
		assertEquals(Material.IRON_BLOCK, list.umwandeln("ironblock"));
		assertEquals(Material.IRON_BLOCK, list.umwandeln("IRON_BLOCK"));
		assertNull(list.umwandeln("fast"));
	}
}
