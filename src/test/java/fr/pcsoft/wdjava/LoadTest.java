/*
 * Starts the app, then lists each top-level class file under four runtime packages in
 * target/classes and loads each one with initialisation, so its static initialisers run. The test
 * fails on the first class that cannot be loaded or initialised.
 */
package fr.pcsoft.wdjava;

import static org.junit.Assert.assertTrue;

import dornevel.mercis_magazijn.Gebruiker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every class of the runtime's fragments loads: their hidden strings, empty, pass the decoders. */
@RunWith(RobolectricTestRunner.class)
public class LoadTest {
    @Test
    public void everyFragmentClassLoads() throws IOException, ClassNotFoundException {
        Gebruiker.start();
        Path root = Paths.get("target/classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(root.resolve("fr/pcsoft/wdjava"))) {
            names = files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.matches("fr/pcsoft/wdjava/(net|media|ui/menu|ui/champs/time/calendar)/[^/$]+\\.class"))
                    .map(n -> n.replace('/', '.').replaceAll("\\.class$", ""))
                    .collect(Collectors.toList());
        }
        // Makes sure a wrong path or an empty folder cannot pass without loading anything.
        assertTrue(names.size() > 60);
        for (String name : names) {
            // Passing true forces class initialisation, not just loading.
            Class.forName(name, true, getClass().getClassLoader());
        }
    }
}
