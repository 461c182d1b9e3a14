/*
 * Common entrypoint whose onInitialize only writes one info line through LOGGER, a logger named
 * after the MOD_ID string.
 */
package com.elvefen;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common (client/server) entrypoint.
 */
public class AutoGGs implements ModInitializer {

    public static final String MOD_ID = "autoggs";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
