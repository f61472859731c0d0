/*
 * Builds the upload body for a report: the event name goes under "event_name" and its params map,
 * serialised by Gson, under "params".
 */
package app.report;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.tencent.upgrade.bean.HttpPostParams;
import com.tencent.upgrade.bean.ReportParam;

public class ReportParamConverter {
    public static HttpPostParams toPostParams(ReportParam param) {
        JsonObject json = new JsonObject();
        json.addProperty("event_name", param.getEventName());
        json.add("params", new Gson().toJsonTree(param.getParams()));
        return new HttpPostParams(json.toString());
    }
}
