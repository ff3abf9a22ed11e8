/*
 * Loads the plug-in named by the test class path's plugin.yml on the in-process server, and checks
 * its crafting, its config handling and its loretag subcommands. Every test calls start first,
 * which rewrites ops.txt and the config file. craft turns a compact grid text into slots and
 * returns the crafter's held item as text.
 */
package br.net.dorvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class LoreTagTest {
	Server s;
	Player steve, alex;
	CommandSender console;

	void start(String config) throws Exception {
		Files.write(new File("ops.txt").toPath(), "Steve".getBytes());
		File f = new File("plugins/LoreTag/config.yml");
		f.delete();
		if (config != null){
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), config.getBytes());
		}
		s = new Server();
		s.load(getClass().getClassLoader());
		steve = s.getPlayer("Steve");
		alex = s.getPlayer("Alex");
		console = Bukkit.getConsoleSender();
	}

	/**
	 * A "-" is an empty slot and MATERIAL=Name gives a named item; see Server.item.
	 */
	String craft(Player p, String grid){
		s.craft(p, Arrays.stream(grid.split(" ")).map(Server::item).toArray(ItemStack[]::new));
		return p.getItemInHand().toString();
	}

	@Test
	public void craftingWritesTheTagsNamesInSlotOrder() throws Exception {
		start(null);
		// Tags sit at slots 1, 4 and 7, counting from 0, so the unnamed middle one gives an empty
		// lore line.
		assertEquals("DIAMOND_SWORD name=null lore=[Fast, , Light]", craft(steve, "DIAMOND_SWORD NAME_TAG=Fast - - NAME_TAG - - NAME_TAG=Light -"));
	}

	@Test
	public void paperIsTheTagOn152() throws Exception {
		// The version property is set only while the plug-in enables, so later tests see the
		// default.
		System.setProperty("bukkit.version", "1.5.2-R1.0");
		try {
			start(null);
		} finally {
			System.clearProperty("bukkit.version");
		}
		assertEquals("BOW name=null lore=[Far]", craft(steve, "BOW PAPER=Far - - - - - - -"));
	}

	@Test
	public void invalidItemIsReportedAndTheRestCraft() throws Exception {
		// NOPE is only warned about, and BOW still gets its recipe.
		start("item-list: [NOPE, BOW]");
		assertTrue(console.messages.contains("LoreTag: [\u00a76Invalid item: NOPE\u00a7r]"));
		assertEquals("BOW name=null lore=[A]", craft(steve, "BOW NAME_TAG=A - - - - - - -"));
	}

	@Test
	public void infoAndReload() throws Exception {
		start(null);
		s.dispatch(console, "loretag");
		assertEquals("\u00a7bLoreTag v1.0, developed by ExampleDev!", console.messages.get(1));
		// Reload logs disable and then enable; the non-operator gets no reply.
		s.dispatch(steve, "/loretag reload");
		assertEquals("LoreTag: [\u00a7c\u00a7lLoreTag v1.0 disabled.\u00a7r]", console.messages.get(2));
		assertEquals("LoreTag: [\u00a7a\u00a7lLoreTag v1.0 enabled.\u00a7r]", console.messages.get(3));
		assertEquals(Arrays.asList("\u00a7bLoreTag v1.0 reloaded!"), steve.messages);
		s.dispatch(alex, "/loretag reload");
		assertTrue(alex.messages.isEmpty());
	}

	@Test
	public void setLore() throws Exception {
		start(null);
		steve.setItemInHand(new ItemStack(Material.IRON_SWORD));
		s.dispatch(steve, "/loretag sl 2 &cText");
		assertEquals("IRON_SWORD name=null lore=[, \u00a7cText ]", steve.getItemInHand().toString());
		assertEquals("\u00a7a[Loretag] \u00a7bLore line 2: \u00a7r\u00a7cText ", steve.messages.get(0));
		s.dispatch(steve, "/loretag sl 1 a b");
		assertEquals("IRON_SWORD name=null lore=[a b , \u00a7cText ]", steve.getItemInHand().toString());
		s.dispatch(steve, "/loretag setlore 1 clear");
		assertEquals("IRON_SWORD name=null lore=null", steve.getItemInHand().toString());
		steve.messages.clear();
		// Line numbers outside 1 to 6, and non-numbers, each give the usage message.
		for (String line : new String[]{"0", "7", "x"})
			s.dispatch(steve, "/loretag sl " + line + " a");
		assertEquals(Collections.nCopies(3, "\u00a7cUsage: /loretag setlore <1-6> <Text to Lore>"), steve.messages);
		alex.setItemInHand(new ItemStack(Material.BOW));
		s.dispatch(alex, "/loretag sl 1 a");
		assertEquals("BOW name=null lore=null", alex.getItemInHand().toString());
	}
}
