/*
 * Callback that takes an endpoint string and a JSON object for each report.
 */
package app.stats.internal;

import org.json.JSONObject;

public interface JsonReportCallback {
    void onReport(String endpoint, JSONObject json);
}
