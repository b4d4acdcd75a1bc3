package co.uk.talmeno.framework.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Objects;
import java.util.Properties;

/**
 * Reads a properties resource from the classpath. A system property with the same key wins over
 * the file.
 */
public class PropertiesResourceManager {

    private final Properties properties = new Properties();

    /**
     * Loads the resource
     *
     * @param resourceName name of the resource on the classpath, e.g. "selenium.properties"
     */
    public PropertiesResourceManager(String resourceName) {
        try (InputStream stream = PropertiesResourceManager.class.getClassLoader().getResourceAsStream(resourceName)) {
            properties.load(Objects.requireNonNull(stream, resourceName));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns the value of a key
     *
     * @param key the key
     * @return the system property of that key if set, else the file's value, else null
     */
    public String getProperty(String key) {
        return System.getProperty(key, properties.getProperty(key));
    }

    /**
     * Returns the value of a key or a default
     *
     * @param key the key
     * @param defaultValue returned when neither a system property nor the file holds the key
     * @return the value
     */
    public String getProperty(String key, String defaultValue) {
        String value = getProperty(key);
        return value == null ? defaultValue : value;
    }
}
