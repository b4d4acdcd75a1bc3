package co.uk.talmeno.framework.utils;

import co.uk.talmeno.framework.browser.enums.Coding;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.commons.io.FileUtils;

/**
 * File helpers
 */
public class FileManager {

    private FileManager() {
    }

    /**
     * Resolves a path against the working directory
     *
     * @param path a relative or absolute path
     * @return the absolute path
     */
    public static String getAbsolutePath(String path) {
        return new File(path).getAbsolutePath();
    }

    /**
     * Reads a whole file in UTF-8
     *
     * @param path path of the file
     * @return the content
     * @throws UncheckedIOException when the file can't be read
     */
    public static String readFileToString(String path) {
        try {
            return FileUtils.readFileToString(new File(path), Coding.UTF.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
