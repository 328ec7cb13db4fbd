/*
 * Checks that /hw effect and /hw eco rewrite config.yml, and that the new values act only on the
 * following start. Each test gets a fresh temporary folder, and the runs within one test share its
 * config.yml, which lets one start write a value and the next one read it.
 */
package valriTia.Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valriTia.Console.BUILD;
import static valriTia.Console.config;
import static valriTia.Console.count;
import static valriTia.Console.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigCommandTest {
	@TempDir
	File dir;

	@Test
	void effectAndEcoWriteConfigForTheNextStart() throws Exception {
		String out = run(dir, true, "join bob op", "bob /hw effect low", "bob /hw eco true", "bob /hw eco");
		assertTrue(out.contains("[to bob] EffectType: low is written to config.yml; it takes effect on the next start."), out);
		// "/hw eco" alone has fewer than two arguments, so onCommand returns false and the usage
		// comes back.
		assertTrue(out.contains("[to bob] /hw create <material>"), out);
		String config = Files.readString(config(dir));
		assertTrue(config.contains("EffectType: low") && config.contains("EnableEco: true"), config);

		// The next start builds a paid highway (glass over gold) and gives the Speed potion once paid
		out = run(dir, true, BUILD, "block 0 8 0", "join carl", "money carl 5", "move carl 2 11 1", "move carl 3 11 1");
		assertTrue(out.contains("0 8 0 GOLD_BLOCK") && out.contains("[to carl] The highway costs: 1.5$"), out);
		assertTrue(out.contains("carl: walk speed 0.2, effects [SPEED:500t-x3]"), out);
	}

	@Test
	void withoutAdminConfigStaysAsItWas() throws Exception {
		run(dir, true);
		String before = Files.readString(config(dir));
		// amy is no op, so both subcommands are refused before config.yml is touched.
		String out = run(dir, true, "join amy", "amy /hw effect strong", "amy /hw eco true");
		assertEquals(2, count(out, "[to amy] You don't have permission to use this command!"), out);
		assertEquals(before, Files.readString(config(dir)));
	}
}
