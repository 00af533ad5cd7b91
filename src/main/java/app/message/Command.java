/*
 * Base class for commands that carry a kind and a size and act on a CommandContext through handle.
 */
package app.message;

import android.support.annotation.NonNull;

import core.CommandContext;

public abstract class Command
{
    public final int kind;
    public final int size;

	public Command(int src, int size)
    {
        this.kind = src;
        this.size = size;
    }

    abstract public void handle(@NonNull CommandContext context);
}
