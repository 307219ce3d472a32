package futures;

/** Given the handle of a fresh future, starts the work that settles it and returns a debug tag. */
public interface Completer {
    Object attachCompleter(CompleterHandle completerHandle);
}
