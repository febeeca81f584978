// Stand-in for Fabric Loader's Version: a mod's version as written.
package net.fabricmc.loader.api.metadata;

public interface Version {
	String getFriendlyString();
}
