// Stand-in for Fabric Loader's Person: an author, by name.
package net.fabricmc.loader.api.metadata;

public interface Person {
	String getName();
}
