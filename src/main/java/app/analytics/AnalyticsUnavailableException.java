/*
 * Checked exception for when the analytics store cannot be obtained; the no-argument form carries
 * a fixed message about including the SDK dependency.
 */
package app.analytics;

public final class AnalyticsUnavailableException extends Exception {
    public AnalyticsUnavailableException() {
        super("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }

    public AnalyticsUnavailableException(String message) {
        super(message);
    }

    public AnalyticsUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
