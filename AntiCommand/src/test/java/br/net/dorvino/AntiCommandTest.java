/*
 * Drives the plug-in named by the test class path's plugin.yml on the in-process server, and
 * checks it through dispatched commands, the console log and the config it writes. Every test
 * calls start first, which rewrites ops.txt so one player is the only operator and resets the
 * config before loading, so the fields are set only after that call.
 */
package br.net.dorvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Test;

public class AntiCommandTest {
	File config = new File("plugins/AntiCommand/config.yml");
	Server s;
	Player steve, alex;
	CommandSender console;

	/**
	 * A null yml leaves no config file, so the plug-in writes its own defaults.
	 */
	void start(String yml) throws Exception {
		Files.write(new File("ops.txt").toPath(), "Steve".getBytes());
		config.delete();
		if (yml != null){
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), yml.getBytes());
		}
		s = new Server();
		s.load(getClass().getClassLoader());
		steve = s.getPlayer("Steve");
		alex = s.getPlayer("Alex");
		console = Bukkit.getConsoleSender();
	}

	@Test
	public void enablingSeedsThePlayerListWithTheOperators() throws Exception {
		start(null);
		assertTrue(new String(Files.readAllBytes(config.toPath())).contains("player-list:\n- Steve\n"));
	}

	@Test
	public void listedCommandsAreBlocked() throws Exception {
		start(null);
		// Only the non-operator is filtered: two lines get the plug-in's own replies, one is
		// dropped silently and three reach the server's fallback.
		for (String line : new String[]{"/PlugIns", "/op Steve", "/version", "/op Alex", "/op Steve x", "/list"}){
			s.dispatch(alex, line);
			s.dispatch(steve, line);
		}
		assertEquals(Arrays.asList("\u00a7cYou may not see the plug-ins.", "\u00a7cThat player is already an operator.",
				"Unknown command.", "Unknown command.", "Unknown command."), alex.messages);
		assertEquals(Collections.nCopies(6, "Unknown command."), steve.messages);
	}

	@Test
	public void infoAndReloadRereadsTheConfig() throws Exception {
		start(null);
		s.dispatch(console, "anticommand");
		assertEquals("\u00a7bAntiCommand v1.0, developed by ExampleDev!", console.messages.get(1));
		// The first /list still runs under the old config; only after reload is it dropped, so one
		// fallback remains.
		Files.write(config.toPath(), "command-list: [/list]\nplayer-list: [Steve]".getBytes());
		s.dispatch(alex, "/list");
		s.dispatch(console, "anticommand reload");
		s.dispatch(alex, "/list");
		assertEquals(Arrays.asList("Unknown command."), alex.messages);
	}

	@Test
	public void invalidConfigShutsThePluginDown() throws Exception {
		// The unclosed bracket fails parsing, and the disabled plug-in's command then falls
		// through to the fallback.
		start("command-list: [/list");
		assertTrue(console.messages.contains("AntiCommand: [\u00a7c\u00a7lError enabling AntiCommand v1.0, plugin will shut down.\u00a7r]"));
		s.dispatch(console, "anticommand");
		assertEquals("Unknown command.", console.messages.get(console.messages.size() - 1));
	}
}
