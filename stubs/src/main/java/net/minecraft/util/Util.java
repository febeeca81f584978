// Stand-in for Minecraft's Util: there is no desktop here, so the platform only says which file it would open.
package net.minecraft.util;

import java.io.File;

public class Util {
	public static Util getPlatform() {
		return new Util();
	}

	public void openFile(File file) {
		System.out.println("Would open " + file);
	}
}
