/*
 * Reads from standard input first with a plain Scanner and then with a PoggyScanner, printing an
 * int and two lines from each so their handling of the text after a number can be compared.
 * PoggyScanner wraps Scanner rather than extending it, so scan needs two overloads.
 */
package de.syletra.test;

import de.syletra.scanner.PoggyScanner;

import java.util.Scanner;

public class Main {

    public static void main(String[] args) {

        Scanner scanner = new Scanner(System.in);
        PoggyScanner pscanner = new PoggyScanner(System.in);
        System.out.println("-----------------------------------");
        scan(scanner);
        System.out.println("-----------------------------------");
        scan(pscanner);
        System.out.println("-----------------------------------");
        scanner.close();
        pscanner.close();
    }

    private static void scan(Scanner scanner) {
        System.out.println(scanner.getClass().getName());
        int integer = scanner.nextInt();
        System.out.println("integer = " + integer);
        // The plain Scanner leaves the rest of the number's line, so for input "7\n" line is empty
        // and line2 is the following line.
        String line = scanner.nextLine();
        System.out.println("line = " + line);
        String line2 = scanner.nextLine();
        System.out.println("line2 = " + line2);
    }

    private static void scan(PoggyScanner scanner) {
        System.out.println(scanner.getClass().getName());
        int integer = scanner.nextInt();
        System.out.println("integer = " + integer);
        // The wrapper already discarded the number's line, so line here is the whole next line.
        String line = scanner.nextLine();
        System.out.println("line = " + line);
        String line2 = scanner.nextLine();
        System.out.println("line2 = " + line2);
    }


}
