/*
 * Tests for PoggyScanner, whose token reads such as next and nextInt also throw away whatever is
 * left on that line, so a later nextLine starts on the following line. Look-ahead checks consume
 * nothing. The tests cover reading from a string, a File and a Path, and changing the delimiter,
 * radix and locale between reads. They also cover closing the scanner and a token that fails to
 * parse.
 */
package de.syletra.scanner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.InputMismatchException;
import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class PoggyScannerTest {

    @Test
    public void tokenReadsDropTheRestOfTheLine() {
        // Each value is followed by " x" on its own line, so a nextLine that returns the next
        // letter rather than " x" shows the rest of the line was dropped.
        PoggyScanner scanner = new PoggyScanner("word x\nA\n1 x\nB\n2 x\nC\n3 x\nD\n4 x\nE\n1.5 x\nF\n"
                + "true x\nG\n2.5 x\nH\n12345678901234567890 x\nI\n");
        // A US locale makes "1.5" and "2.5" parse with a dot as the decimal separator, whatever
        // the default locale is.
        scanner.useLocale(Locale.US);
        assertEquals("word", scanner.next());
        assertEquals("A", scanner.nextLine());
        assertEquals(1L, scanner.nextLong());
        assertEquals("B", scanner.nextLine());
        assertEquals(2, scanner.nextInt());
        assertEquals("C", scanner.nextLine());
        assertEquals((short) 3, scanner.nextShort());
        assertEquals("D", scanner.nextLine());
        assertEquals((byte) 4, scanner.nextByte());
        assertEquals("E", scanner.nextLine());
        assertEquals(1.5, scanner.nextDouble());
        assertEquals("F", scanner.nextLine());
        assertTrue(scanner.nextBoolean());
        assertEquals("G", scanner.nextLine());
        assertEquals(new BigDecimal("2.5"), scanner.nextBigDecimal());
        assertEquals("H", scanner.nextLine());
        // 12345678901234567890 is larger than Long.MAX_VALUE (about 9.22e18), so only the
        // BigInteger read can hold it.
        assertEquals(new BigInteger("12345678901234567890"), scanner.nextBigInteger());
        assertEquals("I", scanner.nextLine());
    }

    @Test
    public void lineReadsAndLookAheadConsumeNothingExtra() {
        PoggyScanner scanner = new PoggyScanner("  two words  \n5 x\n");
        assertTrue(scanner.hasNext());
        // The failed int check must not consume "two", or the nextLine below would not return the
        // full line with its leading and trailing spaces.
        assertFalse(scanner.hasNextInt());
        assertEquals("  two words  ", scanner.nextLine());
        assertTrue(scanner.hasNextInt());
        assertTrue(scanner.hasNextLong());
        assertTrue(scanner.hasNextShort());
        assertTrue(scanner.hasNextByte());
        assertTrue(scanner.hasNextDouble());
        assertTrue(scanner.hasNextBigDecimal());
        assertTrue(scanner.hasNextBigInteger());
        // "5" is neither true nor false, so only the boolean check fails.
        assertFalse(scanner.hasNextBoolean());
        assertEquals(5, scanner.nextInt());
        // Reading 5 dropped " x", which leaves no line at all.
        assertFalse(scanner.hasNextLine());
    }

    @Test
    public void readsFilesAndPaths(@TempDir Path dir) throws Exception {
        Path path = Files.writeString(dir.resolve("input.txt"), "grüße 1\nzwei\n", StandardCharsets.UTF_8);
        // The File constructor takes the charset by name and the Path constructor takes a Charset;
        // both must decode ü and ß.
        PoggyScanner fromFile = new PoggyScanner(path.toFile(), "UTF-8");
        assertEquals("grüße", fromFile.next());
        assertEquals("zwei", fromFile.nextLine());
        PoggyScanner fromPath = new PoggyScanner(path, StandardCharsets.UTF_8);
        // The second scanner opens the file again and starts from its beginning.
        assertEquals("grüße 1", fromPath.nextLine());
        // This token read drops the line end after "zwei", which leaves nothing to read.
        assertEquals("zwei", fromPath.next());
        assertFalse(fromPath.hasNextLine());
        assertThrows(FileNotFoundException.class, () -> new PoggyScanner(new File(dir.toFile(), "missing.txt")));
    }

    @Test
    public void settingsChangeHowTheNextTokenIsRead() {
        PoggyScanner scanner = new PoggyScanner("one two;x\nff\n3,5\n");
        // With ";" as delimiter the space is part of the token, so it reads "one two".
        scanner.useDelimiter(";");
        assertEquals("one two", scanner.next());
        scanner.useDelimiter("\\s+");
        scanner.useRadix(16);
        // The leftover ";x" was dropped with its line, so the next token is "ff", which is
        // 15·16+15 = 255 in radix 16.
        assertEquals(255, scanner.nextInt());
        scanner.useLocale(Locale.GERMANY);
        // The German locale reads the comma in "3,5" as the decimal separator.
        assertEquals(3.5, scanner.nextDouble());
        scanner.close();
        assertThrows(IllegalStateException.class, scanner::next);
    }

    @Test
    public void wrongTokensStayUnreadAndTheLastTokenNeedsNoNewline() {
        PoggyScanner scanner = new PoggyScanner("abc x\n7");
        // "abc" fails to parse as an int and stays unread, so next still returns it.
        assertThrows(InputMismatchException.class, scanner::nextInt);
        assertEquals("abc", scanner.next());
        // "7" is read even though the input ends without a newline.
        assertEquals(7, scanner.nextInt());
        assertFalse(scanner.hasNext());
    }
}
