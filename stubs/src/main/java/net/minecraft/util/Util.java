// Stand-in for Minecraft's Util: with no desktop, it only says which file it would open and its size.
package net.minecraft.util;

import java.io.File;

public class Util {
	public static Util getPlatform() {
		return new Util();
	}

	public void openFile(File file) {
		System.out.println("Would open " + file + ", " + file.length() + " bytes");
	}
}
