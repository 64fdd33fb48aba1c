/*
 * Drives UnityPlayerActivity under Robolectric from a text file and echoes each call, plus any
 * return value, to standard output. Each line's first field must name a public activity method
 * that takes exactly as many String parameters as there are remaining fields. The lines run in
 * file order on the one launched activity, so earlier calls can change what later ones see.
 */
package com.dradatia.hero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start example: plays the game's part. It launches UnityPlayerActivity under Robolectric, then
 * calls one activity method a line of the command file, the method's name and its string arguments
 * tab-separated (ExecuteSDK, Login and an empty param: "ExecuteSDK\tLogin\t"). It prints each call,
 * what it returns and the log, the messages sent to HeroSdk among them. Lines that are blank or start
 * with # are skipped.
 *
 * mvn -q test -Dtest=HeroSdkExample -Dcommands=FILE (without -Dcommands, the sample in
 * src/test/resources/commands.txt)
 */
@RunWith(RobolectricTestRunner.class)
public class HeroSdkExample {
    @Test
    public void play() throws Exception {
        // Sends Log output to stdout, so the SDK and player logs interleave with the echoed calls.
        ShadowLog.stream = System.out;
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

        String file = System.getProperty("commands", "src/test/resources/commands.txt");
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            // The -1 limit keeps trailing empty fields. A line that ends in a tab therefore gives
            // three parts and finds the two-String ExecuteSDK. Without it, the empty param would
            // be dropped and the one-String lookup would fail.
            String[] parts = line.split("\t", -1);
            Class<?>[] types = new Class<?>[parts.length - 1];
            Arrays.fill(types, String.class);
            // A wrong name or argument count makes getMethod throw, which ends the run at this
            // line after the earlier lines have already run.
            Method method = UnityPlayerActivity.class.getMethod(parts[0], types);

            System.out.println("> " + line.replace('\t', ' '));
            // The cast passes the copied fields as the argument list itself, one String per
            // parameter.
            Object result = method.invoke(activity, (Object[]) Arrays.copyOfRange(parts, 1, parts.length));
            // A void method prints no "=" line, while a non-void method that returns null prints
            // "= null".
            if (method.getReturnType() != void.class) System.out.println("= " + result);
        }
    }
}
