/*
 * Implements RequestMarker with no members; it only marks the type.
 */
package app.http;

public class DefaultRequestMarker implements RequestMarker {
}
