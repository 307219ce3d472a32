// Stand-in for Sentry Android's io.sentry.android.core.SentryAndroidOptions.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class SentryAndroidOptions extends SentryOptions {
}
