package core;

/**
 * What a {@link app.message.Command} is handled against; the commands read nothing from it yet.
 */
public interface CommandContext {
}
