package valriTia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.plugin.java.ConsoleServer;

/*
 * Console
 * Purpose: Runs the console stand-in server on a folder with the given actions and gives back all that it printed
 */
public class Console {
	// An op builds a highway with stone on top from 0, 10, 0 to 4, 10, 2: a player stands on it at y 11
	public static final String BUILD = "join builder op\nhold builder 369\nleft builder 0 10 0\nright builder 4 10 2\nbuilder /hw create stone";

	public static String run(File dir, boolean economy, String... lines) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream capture = new PrintStream(buffer, true, StandardCharsets.UTF_8);
		System.setOut(capture);
		System.setErr(capture);
		try {
			ConsoleServer.run(dir, economy, new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	public static Path config(File dir) {
		return dir.toPath().resolve("plugins/hw/config.yml");
	}

	// Writes the defaults with a first start, then replaces each "from" in config.yml with the "to" after it
	public static void configure(File dir, String... fromTo) throws Exception {
		run(dir, true);
		String text = Files.readString(config(dir));
		for (int i = 0; i < fromTo.length; i += 2) {
			assertTrue(text.contains(fromTo[i]), fromTo[i]);
			text = text.replace(fromTo[i], fromTo[i + 1]);
		}
		Files.writeString(config(dir), text);
	}

	public static int count(String out, String text) {
		return out.split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}
}
