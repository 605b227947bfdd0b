/*
 * Writes one line into a temporary main.properties, runs MainConfig.load on it, and reads the
 * static field that load sets; it does this twice. The value yes leaves the true default, and
 * FALSE turns the field off.
 */
package com.braviren.jerotesvillage.config;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.StandInModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A switch set to text that is neither true nor false keeps its default; FALSE in any case sets it off. */
class MainConfigTest {
    @Test
    void onlyTrueOrFalseSetsASwitch(@TempDir Path dir) throws IOException {
        StandInModLoader.load(false);
        File file = dir.resolve("main.properties").toFile();
        try {
            Files.writeString(file.toPath(), "BossBaseAttributeCanUseConfig=yes\n");
            MainConfig.load(MainConfig.class, file);
            assertTrue(MainConfig.BossBaseAttributeCanUseConfig);

            Files.writeString(file.toPath(), "BossBaseAttributeCanUseConfig=FALSE\n");
            MainConfig.load(MainConfig.class, file);
            assertFalse(MainConfig.BossBaseAttributeCanUseConfig);
        } finally {
            // The field is static and outlives this test, so it is set back to true whatever the
            // asserts did.
            MainConfig.BossBaseAttributeCanUseConfig = true;
        }
    }
}
