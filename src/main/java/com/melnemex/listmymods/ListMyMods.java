/*
 * Runs the mod's common Fabric initialization, creating a logger named after the mod ID and
 * logging one startup message.
 */
package com.melnemex.listmymods;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListMyMods implements ModInitializer {
    public static final String MOD_ID = "list-my-mods";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
