/*
 * Runs players over the highway that Console.BUILD lays at y 8 to 10 and checks the walk speed,
 * effects and push that each effect type, permission, sneaking, invert and payment setting gives,
 * and what stepping off at x 7 takes back. Players stand at y 11, so the listener reads y 9 and y
 * 8 as the 2nd and 3rd rows.
 */
package valriTia.SpeedListeners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static valriTia.Console.BUILD;
import static valriTia.Console.configure;
import static valriTia.Console.count;
import static valriTia.Console.run;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import valriTia.Console;

class HighwayListenerTest {
	@TempDir
	File dir;

	// Runs on a highway built anew, with the "from"s of config.yml replaced by the "to"s after them
	private String drive(File dir, String[] config, String... lines) throws Exception {
		// configure asserts that each "from" is still in the file after a first start, so a folder
		// already edited by an earlier drive would fail; later drives in one test therefore use
		// subfolders.
		configure(dir, config);
		return run(dir, true, BUILD + "\n" + String.join("\n", lines));
	}

	private static final String[] STRONG = { "EffectType: none", "EffectType: strong" };

	@Test
	void strongGivesOpGroupAndDefaultSpeedOnce() throws Exception {
		// builder is op and gets OpSpeed 6 as 0.6, amy's group 2 gives 0.3, and carl gets the high
		// effect's 0.4 until x 7 puts him back at 0.2; his greeting shows once because he stays on
		// the highway between his first two moves.
		String out = drive(dir, STRONG, "join carl", "join amy", "perm amy hw.group.speedGroup2", "move builder 2 11 1", "move amy 2 11 1",
				"move carl 2 11 1", "move carl 3 11 1", "move carl 7 11 1");
		assertTrue(out.contains("builder: walk speed 0.6,") && out.contains("amy: walk speed 0.3,"), out);
		assertTrue(out.contains("carl: walk speed 0.4,") && out.contains("carl: walk speed 0.2,"), out);
		assertEquals(1, count(out, "[to carl] You are now on a highway!"), out);
	}

	@Test
	void lowGivesPotionAndNonePushesAlongTheLook() throws Exception {
		String out = drive(dir, new String[] { "EffectType: none", "EffectType: low" }, "join carl", "move carl 2 11 1", "move carl 7 11 1");
		assertTrue(out.contains("carl: walk speed 0.2, effects [SPEED:500t-x3]"), out);
		assertTrue(out.contains("carl: walk speed 0.2, effects [], velocity 0.00,0.00,0.00"), out);

		// Stepping off a "none" highway stops the push
		out = drive(new File(dir, "none"), new String[0], "join carl", "move carl 2 11 1 90 0", "move carl 7 11 1");
		// Yaw 90 looks along -x, so the push is -0.88 on x, and stepping off sets the velocity
		// back to zero.
		assertTrue(out.contains("carl: walk speed 0.2, effects [], velocity -0.88,0.00,0.00\ncarl: walk speed 0.2, effects [], velocity 0.00,0.00,0.00"), out);
	}

	@Test
	void sneakingGivesNormalSpeedAndInvertTurnsItRound() throws Exception {
		String out = drive(dir, STRONG, "join carl", "move carl 2 11 1 sneak", "move carl 2 11 1", "move carl 2 11 1 sneak");
		assertTrue(out.matches("(?s).*carl: walk speed 0\\.2.*carl: walk speed 0\\.4.*carl: walk speed 0\\.2.*"), out);

		// With Invert on, sneaking is what gives 0.4, and plain walking keeps 0.2.
		out = drive(new File(dir, "invert"), new String[] { "EffectType: none", "EffectType: strong", "Invert: false", "Invert: true" },
				"join carl", "move carl 2 11 1", "move carl 2 11 1 sneak");
		assertTrue(out.matches("(?s).*carl: walk speed 0\\.2.*carl: walk speed 0\\.4.*"), out);
	}

	@Test
	void withoutDefaultSpeedAPlayerNeedsThePermission() throws Exception {
		String out = drive(dir, new String[] { "EffectType: none", "EffectType: strong", "DefaultSpeedWithoutPermission: true",
				"DefaultSpeedWithoutPermission: false" }, "join carl", "join dave", "perm dave hw.group.default",
				"move carl 2 11 1", "move dave 2 11 1");
		// carl lacks hw.group.default, so he gets neither speed nor the greeting.
		assertTrue(out.contains("carl: walk speed 0.2,") && !out.contains("[to carl]"), out);
		assertTrue(out.contains("dave: walk speed 0.4,"), out);
	}

	@Test
	void paidHighwayPaysOnceATripAndWarnsOnce() throws Exception {
		String[] paid = { "EffectType: none", "EffectType: strong", "EnableEco: false", "EnableEco: true" };
		// 3 pays two trips of 1.5; sneaking after paying gives the normal speed
		String out = drive(dir, paid, "join carl", "money carl 3", "move carl 2 11 1", "move carl 3 11 1", "move carl 7 11 1",
				"move carl 2 11 1", "move carl 3 11 1 sneak", "move carl 7 11 1", "move carl 2 11 1", "move carl 3 11 1", "move carl 7 11 1", "move carl 2 11 1");
		// Each trip costs 1.5 of the 3: trips one and two pay, while trips three and four warn
		// once each because stepping off clears the warned state; 0.4 shows only once because the
		// second trip's later move is made sneaking.
		assertEquals(2, count(out, "[to carl] The highway costs: 1.5$"), out);
		assertEquals(2, count(out, "[to carl] You don't have enough money to use the highway!"), out);
		assertTrue(out.contains("[to carl] The highway costs: 1.5$\ncarl: walk speed 0.2,"), out);
		assertEquals(1, count(out, "carl: walk speed 0.4,"), out);
	}

	@Test
	void withoutEconomyEnableEcoIsSwitchedOff() throws Exception {
		configure(dir, "EnableEco: false", "EnableEco: true");
		// false starts the server with no economy, so the plugin reports it and writes EnableEco
		// false back to config.yml.
		String out = run(dir, false, BUILD, "join carl", "move carl 2 11 1");
		assertTrue(out.contains("Error: No economy System installed OR found!"), out);
		assertTrue(Files.readString(Console.config(dir)).contains("EnableEco: false"));
	}
}
