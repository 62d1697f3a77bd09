/*
 * Compares each constant of the app's and the base library's R classes with the R.txt table whose
 * path the build passes in android.rTxt. Every field of every nested class must be in that table
 * with the same value, int or int array.
 */
package com.melrirex.mianchongsleep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** The committed R classes must equal the table aapt2 linked (res/values/public.xml pins their IDs). */
public class ResourceIdsTest {

    @Test
    public void committedIdsEqualLinkedTable() throws Exception {
        Map<String, String> linked = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("android.rTxt")))) {
            // The limit of 4 keeps a styleable array such as "{ 0x7f010001, 0x7f010002 }" whole in
            // p[3].
            String[] p = line.split(" ", 4);
            // Dots and colons become underscores as in R field names: "style Theme.App" is keyed
            // "style/Theme_App".
            linked.put(p[1] + "/" + p[2].replaceAll("[.:]", "_"), p[3]);
        }
        for (Class<?> r : new Class<?>[] {com.melrirex.mianchongsleep.R.class, com.lk.baselibrary.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field f : type.getDeclaredFields()) {
                    String key = type.getSimpleName() + "/" + f.getName();
                    String value = linked.get(key);
                    assertNotNull(r.getName() + ": " + key + " is not in the linked table", value);
                    if (f.getType() == int[].class) {
                        int[] expected = Arrays.stream(value.replaceAll("[{}\\s]", "").split(","))
                                .filter(s -> !s.isEmpty()).mapToInt(s -> Integer.decode(s)).toArray();
                        assertArrayEquals(r.getName() + ": " + key, expected, (int[]) f.get(null));
                    } else {
                        // Long.decode then the cast accepts hex above Integer.MAX_VALUE, e.g.
                        // 0x80000000, which Integer.decode would reject.
                        assertEquals(r.getName() + ": " + key, (int) Long.decode(value).longValue(), f.getInt(null));
                    }
                }
            }
        }
    }
}
