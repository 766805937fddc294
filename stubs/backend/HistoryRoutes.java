// Part of the server replacement for the app's backend (test/start use only): the medication history and dose state changes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class HistoryRoutes {
    // History per medicineboxSN: state.data(null, "histories", ..) maps the key to a JsonArray of
    // {alarmDate, dataArray: [{id, alarmTime, takeState, alarmState}]}; a key not seen is empty.
    static void register(BackendServer s) {
        Map<String, JsonArray> histories = s.state.data(null, "histories", ConcurrentHashMap::new);
        s.route("smb-box/seniors/getHistories", c -> {
            String sn = c.param("medicineboxSN");
            return sn == null ? Reply.fail("medicineboxSN不能为空") : histories.computeIfAbsent(sn, k -> new JsonArray());
        });
        s.route("smb-box/medicinebox/updateTakeState", c -> {
            String id = c.param("id");
            int state;
            try {
                state = Integer.parseInt(c.param("state"));
            } catch (NumberFormatException e) {
                return Reply.fail("状态错误");
            }
            for (JsonArray days : histories.values()) {
                for (JsonElement day : days) {
                    for (JsonElement dose : day.getAsJsonObject().getAsJsonArray("dataArray")) {
                        JsonObject d = dose.getAsJsonObject();
                        if (d.has("id") && d.get("id").getAsString().equals(id)) {
                            d.addProperty("takeState", state);
                            return null;
                        }
                    }
                }
            }
            return Reply.fail("记录不存在");
        });
    }
}
