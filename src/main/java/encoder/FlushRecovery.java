package encoder;

/** Marks an encoder input that survives a codec flush, so the codec can be kept. */
public interface FlushRecovery {
}
