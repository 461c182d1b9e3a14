// Stand-in for Mod Menu, which no registry here serves.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /**
     * Abstract here; Mod Menu's default gives a factory returning null.
     */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
