/*
 * Builds one JSON report per call from the registry's models and passes it to the static callback
 * under a fixed endpoint name. report does nothing until callback is assigned. toJson reads each
 * model's public instance fields by reflection, so a new public field on the model class becomes a
 * new key with no change here. A JSON or reflection error drops the whole report after printing
 * its stack trace.
 */
package app.stats.internal;

import app.preload.resource.update.core.client.ClientContext;

import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;
import com.bykv.vk.openvk.preload.geckox.statistic.model.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Hands a request's statistics to the callback as JSON: one object per channel model, each model
 * field under its own name, and the download failures as url/reason pairs.
 */
public class StatisticsReporter {
    static final String ENDPOINT = "resource_update_statistics";
    /** Set by the client that loads these listeners. */
    public static JsonReportCallback callback;

    static void report(ClientContext clientContext, StatisticsRegistry registry) {
        // Checked first, so no model is serialized when nobody listens.
        if (callback == null) {
            return;
        }
        try {
            JSONArray models = new JSONArray();
            for (a_2 model : registry.getModels()) {
                models.put(toJson(model));
            }
            JSONObject json = new JSONObject();
            json.put("package", clientContext.getContext().getPackageName());
            json.put("models", models);
            callback.onReport(ENDPOINT, json);
        } catch (JSONException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static JSONObject toJson(a_2 model) throws JSONException, IllegalAccessException {
        JSONObject json = new JSONObject();
        // getFields returns only public fields, inherited ones included; their order does not
        // matter because each becomes a key by its name.
        for (Field field : a_2.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(model);
            if (value instanceof List) {
                JSONArray records = new JSONArray();
                for (Object o : (List<?>) value) {
                    // Elements are cast to download failure records, so any List field on the
                    // model must hold only those.
                    StatisticModel.PackageStatisticModel.DownloadFailRecords r = (StatisticModel.PackageStatisticModel.DownloadFailRecords) o;
                    records.put(new JSONObject().put("url", r.url).put("reason", r.reason));
                }
                value = records;
            }
            // A null becomes JSONObject.NULL because JSONObject.put with a null value removes the
            // key instead of keeping it.
            json.put(field.getName(), value == null ? JSONObject.NULL : value);
        }
        return json;
    }
}
