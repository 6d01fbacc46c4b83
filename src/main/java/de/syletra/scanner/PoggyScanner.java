/*
 * Wraps a java.util.Scanner so that each token-reading call also discards the rest of the line the
 * token came from. A later nextLine then returns the next full line instead of the leftover tail.
 * Each constructor builds the wrapped Scanner from the given source. The hasNext checks and the
 * configuration calls pass straight through without consuming input, and only the token readers go
 * through clearLine.
 */
package de.syletra.scanner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

public class PoggyScanner {
    /**
     * The one wrapped scanner does all reading and configuring, and closing it also closes its
     * underlying source where that source is closeable.
     */
    private final Scanner scanner;

    public PoggyScanner(InputStream source) {
        this.scanner = new Scanner(source);
    }

    public PoggyScanner(Readable source) {
        this.scanner = new Scanner(source);
    }

    /**
     * An unknown charset name makes Scanner throw IllegalArgumentException here, as it does in the
     * other name-taking constructors.
     */
    public PoggyScanner(InputStream source, String charsetName) {
        this.scanner = new Scanner(source, charsetName);
    }

    public PoggyScanner(File source) throws FileNotFoundException {
        this.scanner = new Scanner(source);
    }

    public PoggyScanner(File source, String charsetName) throws FileNotFoundException {
        this.scanner = new Scanner(source, charsetName);
    }

    public PoggyScanner(Path source) throws IOException {
        this.scanner = new Scanner(source);
    }

    public PoggyScanner(Path source, String charsetName) throws IOException {
        this.scanner = new Scanner(source, charsetName);
    }

    public PoggyScanner(Path source, Charset charset) throws IOException {
        this.scanner = new Scanner(source, charset);
    }

    /**
     * The string itself is the text to scan; it is not treated as a file name.
     */
    public PoggyScanner(String source) {
        this.scanner = new Scanner(source);
    }

    public PoggyScanner(ReadableByteChannel source) {
        this.scanner = new Scanner(source);
    }

    public PoggyScanner(ReadableByteChannel source, String charsetName) {
        this.scanner = new Scanner(source, charsetName);
    }

    public PoggyScanner(ReadableByteChannel source, Charset charset) {
        this.scanner = new Scanner(source, charset);
    }

    /**
     * Reads a token and drops the rest of its line, e.g. input "a b\nc" returns "a", loses "b",
     * and a following nextLine returns "c".
     */
    public String next() {
        String value = scanner.next();
        clearLine();
        return value;
    }

    public boolean hasNext() {
        return scanner.hasNext();
    }

    /**
     * No clearLine here, since reading the line already consumes its terminator.
     */
    public String nextLine() {
        return scanner.nextLine();
    }

    public boolean hasNextLine() {
        return scanner.hasNextLine();
    }

    public Long nextLong() {
        Long value = scanner.nextLong();
        clearLine();
        return value;
    }

    public boolean hasNextLong() {
        return scanner.hasNextLong();
    }

    /**
     * A token that is not an int makes Scanner throw InputMismatchException before clearLine runs,
     * so the bad token and its line stay unread. For input "5 x\nhi" this returns 5, discards "
     * x", and nextLine then yields "hi".
     */
    public Integer nextInt() {
        Integer value = scanner.nextInt();
        clearLine();
        return value;
    }

    public boolean hasNextInt() {
        return scanner.hasNextInt();
    }

    public Short nextShort() {
        Short value = scanner.nextShort();
        clearLine();
        return value;
    }

    public boolean hasNextShort() {
        return scanner.hasNextShort();
    }

    public Byte nextByte() {
        Byte value = scanner.nextByte();
        clearLine();
        return value;
    }

    public boolean hasNextByte() {
        return scanner.hasNextByte();
    }

    /**
     * The token is parsed under the locale set with useLocale, which decides things like the
     * decimal separator.
     */
    public Double nextDouble() {
        Double value = scanner.nextDouble();
        clearLine();
        return value;
    }

    public boolean hasNextDouble() {
        return scanner.hasNextDouble();
    }

    public Boolean nextBoolean() {
        Boolean value = scanner.nextBoolean();
        clearLine();
        return value;
    }

    public boolean hasNextBoolean() {
        return scanner.hasNextBoolean();
    }

    public BigDecimal nextBigDecimal() {
        BigDecimal value = scanner.nextBigDecimal();
        clearLine();
        return value;
    }

    public boolean hasNextBigDecimal() {
        return scanner.hasNextBigDecimal();
    }

    public BigInteger nextBigInteger() {
        BigInteger value = scanner.nextBigInteger();
        clearLine();
        return value;
    }

    public boolean hasNextBigInteger() {
        return scanner.hasNextBigInteger();
    }

    public void close() {
        scanner.close();
    }

    public IOException ioException() {
        return scanner.ioException();
    }

    public Pattern delimiter() {
        return scanner.delimiter();
    }

    /**
     * Returns the wrapped Scanner rather than this wrapper, so calls chained on the result read
     * from it directly without the line discarding.
     */
    public Scanner useDelimiter(Pattern pattern) {
        return scanner.useDelimiter(pattern);
    }

    public Scanner useDelimiter(String pattern) {
        return scanner.useDelimiter(pattern);
    }

    public Locale locale() {
        return scanner.locale();
    }

    public Scanner useLocale(Locale locale) {
        return scanner.useLocale(locale);
    }

    public int radix() {
        return scanner.radix();
    }

    /**
     * The radix governs how nextInt, nextLong, nextShort, nextByte and nextBigInteger parse their
     * tokens.
     */
    public Scanner useRadix(int radix) {
        return scanner.useRadix(radix);
    }

    public MatchResult match() {
        return scanner.match();
    }

    @Override
    public String toString() {
        return scanner.toString();
    }

    // Discards the rest of the current line after a token has been read
    private void clearLine() {
        // The guard keeps nextLine from throwing NoSuchElementException when the token was the
        // last input. On console input the check may wait until a line end arrives.
        if (scanner.hasNextLine()) {
            scanner.nextLine();
        }
    }

}
