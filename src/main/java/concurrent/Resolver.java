package concurrent;

/** The future a completer handle settles. */
public class Resolver extends future.FutureResult {
}
