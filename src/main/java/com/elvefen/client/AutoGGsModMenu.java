/*
 * Gives Mod Menu a factory for the config screen. The constructor reference takes the parent
 * screen the factory receives.
 */
package com.elvefen.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AutoGGsModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return AutoGGsConfigScreen::new;
    }
}
