/*
 * Interface with a single uptimeUs method returning a long.
 */
package common;

public interface Clock {
    long uptimeUs();
}
