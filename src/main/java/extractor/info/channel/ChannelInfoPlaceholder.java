/*
 * Empty public class with no fields, constructors or methods declared.
 */
package extractor.info.channel;

public class ChannelInfoPlaceholder {}
