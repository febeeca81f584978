/*
 * Builds a mods folder holding one jar that carries the example fabric.mod.json, starts the game
 * once for the whole class while capturing standard error, and then drives the returned command
 * dispatcher directly. Each test sends a chat line through run or lines, which collect the
 * fed-back components, and checks their plain text, style or click event. All tests share one
 * dispatcher, one captured log and one game folder, so files one test writes stay visible to later
 * ones.
 */
package com.melnemex.listmymods;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in game once, with an example mod in mods/, and types /listmymods in its chat. */
class ListMyModsTest {
	/**
	 * Plain text of the default listing: one line per mod with a source link, Fabric API first.
	 */
	static final List<String> LISTED = List.of("Fabric API: https://github.com/FabricMC/fabric", "Example Mod: https://example.com/example");
	/**
	 * Being static, the folder is made once and shared by every test in the class.
	 */
	@TempDir
	static Path game;
	static CommandDispatcher<FabricClientCommandSource> dispatcher;
	static String log;

	@BeforeAll
	static void start() throws IOException {
		Files.createDirectories(game.resolve("mods"));
		// The jar holds only fabric.mod.json, copied from the test resources; if that resource
		// were missing, getResourceAsStream would give null and setup would fail here.
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(game.resolve("mods/example.jar")))) {
			jar.putNextEntry(new ZipEntry("fabric.mod.json"));
			ListMyModsTest.class.getResourceAsStream("/example/fabric.mod.json").transferTo(jar);
		}
		PrintStream err = System.err;
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		// Standard error is redirected only around start, so the log holds what the entrypoints
		// print; autoflush pushes each println into the buffer.
		System.setErr(new PrintStream(logged, true));
		dispatcher = Minecraft.start(game.toFile());
		System.setErr(err);
		log = logged.toString();
	}

	static List<Component> run(String command) {
		List<Component> chat = new ArrayList<>();
		// The method reference turns the list into the command source, so each sendFeedback call
		// appends one component.
		dispatcher.execute(command, chat::add);
		return chat;
	}

	static List<String> lines(String command) {
		return run(command).stream().map(Component::getString).toList();
	}

	@Test
	void mainEntrypointLogsUnderModId() {
		assertTrue(log.contains("INFO list-my-mods - Hello Fabric world!"), log);
	}

	@Test
	void listsModsWithSourcesAfterFabricApi() {
		// The bare command and "normal" must give the same lines, and repeating the command must
		// not change them.
		assertEquals(LISTED, lines("listmymods"));
		assertEquals(LISTED, lines("listmymods normal"));
		assertEquals(LISTED, lines("listmymods"));
		// Index 1 is the example mod's line; its style must carry an OpenUrl event for the contact
		// link.
		assertEquals(new ClickEvent.OpenUrl(URI.create("https://example.com/example")), run("listmymods").get(1).getStyle().clickEvent());
	}

	@Test
	void extensiveNamesIdVersionAuthorsAndLink() {
		assertEquals(List.of("Fabric API (fabric-api) 0.0.0+stub by examplemaintainer https://github.com/FabricMC/fabric",
				"Example Mod (example) 2.1 by Alice, Bob, https://example.com/example"), lines("listmymods extensive"));
	}

	@Test
	void unknownInputIsRepliedInRed() {
		// The argument is matched case-sensitively, unlike suggestions, so "Normal" is rejected.
		List<Component> reply = run("listmymods Normal");
		assertEquals(List.of("Unknown input \"Normal\""), reply.stream().map(Component::getString).toList());
		assertEquals(List.of(ChatFormatting.RED), reply.get(0).getStyle().formats());
	}

	@Test
	void suggestsByCaseInsensitivePrefix() {
		assertEquals(List.of("md file"), dispatcher.getCompletionSuggestions("listmymods md", null));
		assertEquals(List.of("extensive"), dispatcher.getCompletionSuggestions("listmymods EXT", null));
	}

	@Test
	void exportsTextAndMarkdownUnlessTheFolderIsAFile() throws IOException {
		Path folder = game.resolve("mymodlist");
		// A plain file where the export folder should be makes saving fail.
		Files.createFile(folder);
		assertEquals(List.of("Could not save " + folder.resolve("my-mods.txt")), lines("listmymods file"));
		Files.delete(folder);
		assertEquals(List.of("File saved to " + folder.resolve("my-mods.txt")), lines("listmymods file"));
		assertEquals(LISTED, Files.readAllLines(folder.resolve("my-mods.txt")));
		// Both spellings must write the same markdown file.
		for (String md : List.of("md file", "md_file")) {
			assertEquals(List.of("File saved to " + folder.resolve("my-mods.md")), lines("listmymods " + md));
		}
		// Each markdown link is followed by a blank line.
		assertEquals(List.of("[Fabric API](https://github.com/FabricMC/fabric)", "", "[Example Mod](https://example.com/example)", ""),
				Files.readAllLines(folder.resolve("my-mods.md")));
	}
}
