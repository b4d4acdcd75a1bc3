package co.uk.talmeno.framework.utils;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Number helpers
 */
public class DigitUtils {

    private DigitUtils() {
    }

    /**
     * Returns a random number
     *
     * @param min the lowest value
     * @param max the highest value, included
     * @return a number from min to max
     */
    public static int generateRandomNumber(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}
