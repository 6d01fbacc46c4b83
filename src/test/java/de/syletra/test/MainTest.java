/*
 * Runs Main.main with System.in replaced by a simulated terminal and System.out captured. It then
 * checks that java.util.Scanner returns the rest of the integer's line from nextLine, while
 * PoggyScanner drops it and reads the next line.
 */
package de.syletra.test;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTrue;

public class MainTest {

    // Hands out one line per read and reports nothing available, as a terminal does
    private static InputStream terminal(String... lines) {
        Iterator<String> typed = List.of(lines).iterator();
        return new InputStream() {
            private ByteArrayInputStream line = new ByteArrayInputStream(new byte[0]);

            private ByteArrayInputStream current() {
                // A new line is loaded only once the current one is used up, so one read never
                // returns bytes from two lines; after the last line, reads return -1.
                if (line.available() == 0 && typed.hasNext()) {
                    line = new ByteArrayInputStream((typed.next() + "\n").getBytes());
                }
                return line;
            }

            @Override
            public int read() {
                return current().read();
            }

            @Override
            public int read(byte[] b, int off, int len) {
                return current().read(b, off, len);
            }
        };
    }

    @Test
    public void showsTheDifferenceBetweenBothScanners() {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // Because input arrives one line per read, the first scanner cannot buffer the lines
            // "7 tail", "foo" and "bar" that the PoggyScanner part needs.
            System.setIn(terminal("42 rest", "hello", "7 tail", "foo", "bar"));
            System.setOut(new PrintStream(printed, true));
            Main.main(new String[0]);
        } finally {
            // Restoring the streams in finally keeps later tests on the real console even if main
            // throws.
            System.setIn(in);
            System.setOut(out);
        }
        String text = printed.toString();
        // Cutting the text at the PoggyScanner header makes the second check see only that
        // scanner's output.
        String poggy = text.substring(text.indexOf("de.syletra.scanner.PoggyScanner"));
        // "line =  rest" has two spaces because java.util.Scanner's nextLine returns " rest", the
        // remainder after 42.
        assertTrue(text.contains("java.util.Scanner\ninteger = 42\nline =  rest\nline2 = hello\n"), text);
        assertTrue(poggy.contains("integer = 7\nline = foo\nline2 = bar\n"), text);
    }
}
