// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path and in mods/, and makes
// the entrypoints the mods name.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
	private static FabricLoader instance;
	private final Map<String, ModContainer> mods = new LinkedHashMap<>();
	private final ClassLoader classLoader;

	private FabricLoader(File modsFolder) throws IOException {
		File[] jars = Optional.ofNullable(modsFolder.listFiles()).orElse(new File[0]);
		URL[] urls = new URL[jars.length];
		for (int i = 0; i < jars.length; i++) {
			urls[i] = jars[i].toURI().toURL();
		}
		classLoader = new URLClassLoader(urls, FabricLoader.class.getClassLoader());
		for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
			try (Reader in = new InputStreamReader(url.openStream())) {
				ModMetadata metadata = new Gson().fromJson(in, ModMetadata.class);
				mods.put(metadata.getId(), () -> metadata);
			}
		}
	}

	public static FabricLoader load(File modsFolder) throws IOException {
		instance = new FabricLoader(modsFolder);
		return instance;
	}

	public static FabricLoader getInstance() {
		return instance;
	}

	public Collection<ModContainer> getAllMods() {
		// Only mods with a fabric.mod.json resource; Fabric Loader also lists built-in mods such
		// as minecraft and java.
		return mods.values();
	}

	public Optional<ModContainer> getModContainer(String id) {
		return Optional.ofNullable(mods.get(id));
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (ModContainer mod : mods.values()) {
			for (String className : mod.getMetadata().getEntrypoints(key)) {
				try {
					entrypoints.add(type.cast(Class.forName(className, true, classLoader).getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					// Fabric Loader reports this as EntrypointException instead.
					throw new IllegalStateException(e);
				}
			}
		}
		return entrypoints;
	}
}
