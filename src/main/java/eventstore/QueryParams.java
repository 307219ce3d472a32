package eventstore;

/** Limits for reading events back. */
public final class QueryParams {
    public final int loadBatchSize;

    public QueryParams(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
