/*
 * Common mod entry point whose onInitialize performs no work at all.
 */
package su.selleria.core;

import net.fabricmc.api.ModInitializer;

public class Core implements ModInitializer {

    @Override
    public void onInitialize() {
    }

}
