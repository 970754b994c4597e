package me.melvivan.betakey.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	@Before
	public void clean() {
		delete(new File("plugins"));
	}

	static void delete(File file) {
		// Children are deleted first because a directory must be empty before it can be deleted; a
		// path that does not exist is not a directory, gets an empty list and is left alone.
		for (File child : file.isDirectory() ? file.listFiles() : new File[0]) {
			delete(child);
		}
		file.delete();
	}

	static String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		StandInServer.main(null);
		System.setOut(console);
		return printed.toString("UTF-8");
	}

	static String read(String file) throws Exception {
		return Files.readString(Path.of("plugins/BetaKeySystem", file));
	}

	static String counts(String printed, String... texts) {
		String counts = "";
		for (String text : texts) {
			// split takes a regex and, with limit -1, keeps trailing empty parts, so "x a x" split
			// on "x" gives three parts, two matches; each count is appended as a digit, so "12"
			// means 1 then 2.
			counts += printed.split(text, -1).length - 1;
		}
		return counts;
	}

	static String createKey() throws Exception {
		String printed = run("join Admin", "op Admin", "Admin betakey create");
		return printed.substring(printed.lastIndexOf("§e") + 2).trim();
	}

	@Test
	public void startRegistersCommandsAndWritesConfig() throws Exception {
		assertEquals("0", counts(run("join A", "A betakey", "A key"), "Unknown"));
		assertTrue(read("config.yml").contains("Total-Uses: Coming feature"));
	}

	@Test
	public void createStoresNewKeys() throws Exception {
		String first = createKey(), second = createKey();
		// The two keys together must be exactly 20 characters, each a letter or a digit from 1 to
		// 9.
		assertTrue((first + second).matches("[A-Za-z1-9]{20}"));
		assertTrue(read("config.yml").contains("BetaKeys: [" + first + ", " + second + "]"));
	}

	@Test
	public void listShowsStoredKeys() throws Exception {
		String key = createKey();
		assertTrue(run("join A", "op A", "A betakey list").contains("§e[" + key + "]"));
	}

	@Test
	public void deleteRemovesOnlyAStoredKey() throws Exception {
		String key = createKey();
		String printed = run("join A", "op A", "A betakey delete " + key, "A betakey delete " + key, "A betakey delete");
		assertEquals("12", counts(printed, "entfernt", "nicht gefunden"));
		assertTrue(read("config.yml").contains("BetaKeys: []"));
	}

	@Test
	public void betakeyGuards() throws Exception {
		String printed = run("join A", "A betakey create", "console betakey create", "op A", "A betakey", "A betakey x");
		// Expected: one refusal before op, one console refusal, two usage replies for the bare and
		// the unknown subcommand, and no created key.
		assertEquals("1120", counts(printed, "Keine Rechte", "Du musst ein Spieler sein", "/betakey <list>", "erstellt"));
	}

	@Test
	public void keyRegistersThePlayer() throws Exception {
		String key = createKey(), printed = run("join A", "join B", "A key x", "A key", "A key " + key, "B key " + key, "tick 200");
		assertEquals("2114", counts(printed, "nicht gefunden", "§c/key <BetaKey>", "freigeschaltet", "Gebe einen"));
		assertTrue(read("registered-users.yml").contains(": .registered"));
	}

	@Test
	public void joinRemindsUnregisteredAndGreetsRegistered() throws Exception {
		String reminders = counts(run("join A", "tick 1"), "Gebe einen") + counts(run("join A", "tick 60"), "Gebe einen");
		// Expected 1, 1, 2: a second reminder appears only once 61 ticks have passed.
		assertEquals("112", reminders + counts(run("join A", "tick 61"), "Gebe einen"));
		run("join A", "A key " + createKey());
		assertEquals("1", counts(run("join A"), "Willkommen §6A"));
	}

	@Test
	public void moveIsCancelledUntilRegistered() throws Exception {
		assertEquals("1", counts(run("join A", "move A"), "A cannot move"));
		run("join A", "A key " + createKey());
		assertEquals("1", counts(run("join A", "move A"), "A moved"));
	}
}
