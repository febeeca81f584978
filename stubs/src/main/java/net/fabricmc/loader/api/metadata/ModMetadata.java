// Stand-in for Fabric Loader's ModMetadata: the fields of a fabric.mod.json as Gson reads them.
// Authors are plain names, entrypoints plain class names; Version and ContactInformation fold in.
package net.fabricmc.loader.api.metadata;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ModMetadata {
	private String id;
	private String name;
	private String version;
	private List<String> authors = List.of();
	private Map<String, String> contact = Map.of();
	private Map<String, List<String>> entrypoints = Map.of();

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Version getVersion() {
		return () -> version;
	}

	public Collection<Person> getAuthors() {
		return authors.stream().map(author -> (Person) () -> author).toList();
	}

	public ContactInformation getContact() {
		return key -> Optional.ofNullable(contact.get(key));
	}

	public List<String> getEntrypoints(String key) {
		return entrypoints.getOrDefault(key, List.of());
	}

	public interface Version {
		String getFriendlyString();
	}

	public interface ContactInformation {
		Optional<String> get(String key);
	}
}
