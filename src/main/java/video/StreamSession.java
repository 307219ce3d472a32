package video;

/** The video capture stream whose session config gets the stream-update capture callback. */
public final class StreamSession {
}
