/*
 * Empty public class with no fields, constructors or methods declared.
 */
package extractor.stream;

public class StreamPlaceholder {}
