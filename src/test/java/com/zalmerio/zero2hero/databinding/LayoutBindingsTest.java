package com.zalmerio.zero2hero.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.zalmerio.zero2hero.view.game.StatusBarHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Every compiled ViewBinding inflates its layout, so each bound view is there with the bound type
 * (bind() throws on a missing id, and the cast on a wrong class). The status bar's views need
 * their context to be a StatusBarController, as a game screen is.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        String pom = Files.readString(Path.of("pom.xml"));
        TreeSet<String> names = new TreeSet<>();
        for (File f : new File("src/main/java/com/zalmerio/zero2hero/databinding").listFiles()) {
            String name = f.getName();
            if (name.endsWith("Binding.java") && !pom.contains("databinding/" + name + "</exclude>")) {
                names.add(name.substring(0, name.length() - ".java".length()));
            }
        }
        assertTrue(names.size() > 100);

        LayoutInflater inflater = LayoutInflater.from(new StatusBarHost());
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            try {
                Class.forName(getClass().getPackage().getName() + "." + name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + e.getCause() + " <- " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
