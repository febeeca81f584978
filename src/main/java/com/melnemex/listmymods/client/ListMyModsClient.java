/*
 * Registers a client-side /listmymods command that reports installed mods with their source links,
 * either in chat or in files under the game directory. The mod list is read once at client
 * initialization and shared by every run of the command, as are the styled Fabric API header
 * components. The format argument picks the output: chat lines, a plain text file, a Markdown
 * file, or a chat listing with ID, version and authors. A second registration gives the bare
 * command the plain chat listing, and every listing puts Fabric API first, then each mod whose
 * sources contact exists and is not the Fabric API repository link.
 */
package com.melnemex.listmymods.client;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.util.Collection;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.metadata.Person;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Util;

public class ListMyModsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Read once here, so the command lists the mods loaded at startup and each command run
		// reuses this same collection.
		Collection<ModContainer> mods = FabricLoader.getInstance().getAllMods();
		// These header components are shared by every run, so callers append only to a copy;
		// append mutates in place, and without the copy each run would add another ": link" to the
		// same header.
		MutableComponent cFabricName = Component.literal("Fabric API").withStyle(ChatFormatting.GOLD);
		MutableComponent cFabricLink = Component.literal("https://github.com/FabricMC/fabric")
				.withStyle(ChatFormatting.DARK_AQUA, ChatFormatting.UNDERLINE)
				.withStyle(style -> style.withClickEvent(
						new ClickEvent.OpenUrl(URI.create("https://github.com/FabricMC/fabric"))));
		// Plain-string forms of the header, used when writing files, where styles and click events
		// do not apply.
		String fabricName = "Fabric API";
		String fabricLink = "https://github.com/FabricMC/fabric";

		// Define the current suggestions
		String[] currentSuggestions = {"normal", "file", "md file", "extensive"};

		// Create a suggestion provider for the current suggestions
		SuggestionProvider<FabricClientCommandSource> suggestions = (context, builder) -> {
			// Matching is a case-insensitive prefix test, so typed "m" suggests only "md file",
			// while "" suggests all four formats.
			String lowercase = builder.getRemainingLowerCase();
			for (String s : currentSuggestions) {
				if (s.toLowerCase().startsWith(lowercase)) {
					builder.suggest(s);
				}
			}
			return builder.buildFuture();
		};

		// A greedy string argument takes the rest of the input, so the two-word format "md file"
		// arrives as one value.
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
				dispatcher.register(ClientCommands.literal("listmymods")
						.then(ClientCommands.argument("format", StringArgumentType.greedyString()).suggests(suggestions)
								.executes(context -> {
									// Check the format input by the user
									String format = StringArgumentType.getString(context, "format");
									switch (format) {
										// The empty string falls into the same case as "normal".
										case "normal", ""  -> {
											// Send all fabric mods to chat as clickable links as normal text
											context.getSource().sendFeedback(cFabricName.copy().append(": ").append(cFabricLink));
											for (ModContainer mc : mods) {
												String name = mc.getMetadata().getName();
												MutableComponent nameC = Component.literal(name).withStyle(ChatFormatting.GOLD);
												// Mods without a sources contact are skipped, and so
												// is any mod whose sources link equals the Fabric
												// API link, because that entry was already sent as
												// the header.
												boolean isURLPresent = mc.getMetadata().getContact().get("sources").isPresent();
												String url = isURLPresent ? mc.getMetadata().getContact().get("sources").get() : "";
												MutableComponent urlC = Component.literal(url).withStyle(ChatFormatting.DARK_AQUA, ChatFormatting.UNDERLINE);
												if (!url.equals("https://github.com/FabricMC/fabric") && isURLPresent) {
													// The style is applied to the whole composed line,
													// so clicking the name or the URL opens the link;
													// nameC is built fresh for each mod, so appending to
													// it does not leak between entries.
													context.getSource().sendFeedback(nameC.append(": ").append(urlC).withStyle(style -> style.withClickEvent(openUrl(url))));
												}
											}
										}
										case "file" -> {
											// Build the output directory inside the Minecraft game directory
											File dir = new File(Minecraft.getInstance().gameDirectory.getAbsolutePath() + "/mymodlist");
											// The same path is reused on each run, and FileWriter
											// truncates it, so each export replaces the previous
											// one rather than adding to it.
											File file = new File(dir, "my-mods.txt");
											try {
												// Create the directory and file if it doesn't exist
												Files.createDirectories(dir.toPath());
												file.createNewFile();
												file.setWritable(true);

												// Write the mod info to the file
												try (FileWriter writer = new FileWriter(file)) {
													// Write Fabric info first
													writer.write(fabricName + ": " + fabricLink + "\n");
													// Same filter as the chat listing: only mods with a
													// sources link that differs from the Fabric API link
													// are written, one "name: url" line each.
													for (ModContainer mc : mods) {
														String name = mc.getMetadata().getName();
														boolean isURLPresent = mc.getMetadata().getContact().get("sources").isPresent();
														String url = isURLPresent ? mc.getMetadata().getContact().get("sources").get() : "";
														if (!url.equals("https://github.com/FabricMC/fabric") && isURLPresent) {
															try {
																writer.write(name + ": " + url + "\n");
															} catch (IOException e) {
																// A write failure here is rethrown unchecked, and the
																// catch below handles it too.
																throw new UncheckedIOException(e);
															}
														}
													}
												}
												// Open the file with the default application
												Util.getPlatform().openFile(file);
												// Tell the user where the file was saved
												context.getSource().sendFeedback(Component.literal("File saved to " + file.getAbsolutePath()));
											} catch (IOException | UncheckedIOException e) {
												// Any failure to create or write the file ends here,
												// so the file is not opened and the user sees the
												// red message in place of the saved path.
												e.printStackTrace();
												context.getSource().sendFeedback(Component.literal("Could not save " + file.getAbsolutePath()).withStyle(ChatFormatting.RED));
											}
										}
										// Both the spaced form offered by the suggestions and the
										// underscore form select Markdown output.
										case "md file", "md_file" -> {
											// Build the output directory inside the Minecraft game directory
											File dir = new File(Minecraft.getInstance().gameDirectory.getAbsolutePath() + "/mymodlist");
											File file = new File(dir, "my-mods.md");
											try {
												// Create the directory and file if it doesn't exist
												Files.createDirectories(dir.toPath());
												file.createNewFile();
												file.setWritable(true);

												// Write the mod info to the file
												try (FileWriter writer = new FileWriter(file)) {
													// Write Fabric info first in markdown clickable form
													writer.write("[" + fabricName + "](" + fabricLink + ")" + "\n\n");
													for (ModContainer mc : mods) {
														String name = mc.getMetadata().getName();
														boolean isURLPresent = mc.getMetadata().getContact().get("sources").isPresent();
														String url = isURLPresent ? mc.getMetadata().getContact().get("sources").get() : "";
														if (!url.equals("https://github.com/FabricMC/fabric") && isURLPresent) {
															try {
																writer.write("[" + name + "](" + url + ")" + "\n\n");
															} catch (IOException e) {
																throw new UncheckedIOException(e);
															}
														}
													}
												}
												// Open the file with the default application
												Util.getPlatform().openFile(file);
												// Tell the user where the file was saved
												context.getSource().sendFeedback(Component.literal("File saved to " + file.getAbsolutePath()));
											} catch (IOException | UncheckedIOException e) {
												e.printStackTrace();
												context.getSource().sendFeedback(Component.literal("Could not save " + file.getAbsolutePath()).withStyle(ChatFormatting.RED));
											}
										}
										// Adds mod ID, version and authors to each chat line; the
										// link filter matches the other formats.
										case "extensive" -> {
											// Fabric itself
											Component cFabricOwner = Component.literal("examplemaintainer");
											Component cFabricId = Component.literal("fabric-api").withStyle(ChatFormatting.GRAY);
											// The version is looked up from the loaded fabric-api
											// container at run time.
											Component cFabricVer = Component.literal(FabricLoader.getInstance().getModContainer("fabric-api").get().getMetadata().getVersion().getFriendlyString()).withStyle(ChatFormatting.DARK_GREEN);

											// cFabricName is copied for the same reason as in the
											// normal listing, while the other parts are new each
											// run.
											context.getSource().sendFeedback(cFabricName.copy().append(" (").append(cFabricId).append(") ").append(cFabricVer).append(" by ").append(cFabricOwner).append(" ").append(cFabricLink));
											for (ModContainer mc : mods) {
												/* Collect Mod Data */
												String name = mc.getMetadata().getName();
												String id = mc.getMetadata().getId();
												String version = mc.getMetadata().getVersion().getFriendlyString();

												Collection<Person> authors = mc.getMetadata().getAuthors();

												/* Coloring */
												MutableComponent nameC = Component.literal(name).withStyle(ChatFormatting.GOLD);
												MutableComponent idC = Component.literal(id).withStyle(ChatFormatting.GRAY);
												MutableComponent ver = Component.literal(version).withStyle(ChatFormatting.GREEN);
												// Authors accumulate into this empty component in
												// metadata order.
												MutableComponent author = Component.literal("");

												for (Person person : authors) {
													// Every author gets a trailing separator, so two
													// authors A and B give "A, B, " and the URL follows
													// directly after it; with no authors the line reads
													// "by " and then the URL.
													author.append(person.getName() + ", "); // Add a ", " after each author
												}

												boolean isURLPresent = mc.getMetadata().getContact().get("sources").isPresent();
												String url = isURLPresent ? mc.getMetadata().getContact().get("sources").get() : "";
												MutableComponent urlC = Component.literal(url).withStyle(ChatFormatting.DARK_AQUA, ChatFormatting.UNDERLINE);
												if (!url.equals("https://github.com/FabricMC/fabric") && isURLPresent) {
													// The click event covers the whole line, including
													// name, ID, version and authors.
													context.getSource().sendFeedback(nameC.append(" (").append(idC).append(") ").append(ver).append(" by ").append(author).append(urlC).withStyle(style -> style.withClickEvent(openUrl(url))));
												}
											}
										}
										// Any other text, such as a mistyped format, is echoed
										// back in quotes in red.
										case null, default -> {
											// Send smth like "Unknown input "per thread""
											context.getSource().sendFeedback(Component.literal("Unknown input \"" + format + "\"").withStyle(ChatFormatting.RED));
										}
									}
									// Brigadier treats the returned count as success, and it is 1
									// for every format, including failed file writes and unknown
									// input.
									return 1;
								}))));

		// Registering the same literal again merges into the existing node, giving the bare
		// /listmymods an executor alongside the format argument; its body repeats the "normal"
		// listing.
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
				dispatcher.register(ClientCommands.literal("listmymods").executes(context -> {
					// Send all fabric mods to chat as clickable links
					context.getSource().sendFeedback(cFabricName.copy().append(": ").append(cFabricLink));
					for (ModContainer mc : mods) {
						String name = mc.getMetadata().getName();
						MutableComponent nameC = Component.literal(name).withStyle(ChatFormatting.GOLD);
						boolean isURLPresent = mc.getMetadata().getContact().get("sources").isPresent();
						String url = isURLPresent ? mc.getMetadata().getContact().get("sources").get() : "";
						MutableComponent urlC = Component.literal(url).withStyle(ChatFormatting.DARK_AQUA, ChatFormatting.UNDERLINE);
						if (!url.equals("https://github.com/FabricMC/fabric") && isURLPresent) {
							context.getSource().sendFeedback(nameC.append(": ").append(urlC).withStyle(style -> style.withClickEvent(openUrl(url))));
						}
					}
					// Returns 1 whether or not any mod line was sent.
					return 1;
				})));
	}

	// A sources contact that is not a valid URI is still listed, only without the click.
	private static ClickEvent openUrl(String url) {
		try {
			// Building the URI with the checked constructor lets malformed links fall through to
			// the catch, where URI.create would throw an unchecked exception instead.
			return new ClickEvent.OpenUrl(new URI(url));
		} catch (URISyntaxException e) {
			return null;
		}
	}
}
