// Part of the server replacement for the app's backend (test/start use only): the peace bell settings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class BellRoutes {
    // Bell settings ({bells, medicineboxSN, phone}) kept under the medicineboxSN sent; a key not
    // seen yet answers two default windows, both off, and no phone.
    static void register(BackendServer s) {
        Map<String, JsonObject> bells = s.state.data(null, "bells", ConcurrentHashMap::new);
        s.route("smb-box/seniors/safelyBellInfo", c -> {
            String sn = c.param("medicineboxSN");
            return sn == null ? Reply.fail("medicineboxSN不能为空") : bells.computeIfAbsent(sn, BellRoutes::defaults);
        });
        s.route("smb-box/seniors/updateSafelyBell", c -> {
            JsonObject req = c.body(JsonObject.class);
            JsonElement sn = req == null ? null : req.get("medicineboxSN");
            if (sn == null || sn.isJsonNull() || !req.has("bells")) {
                return Reply.fail("参数错误");
            }
            bells.put(sn.getAsString(), req);
            return new JsonObject();
        });
    }

    private static JsonObject defaults(String sn) {
        JsonArray list = new JsonArray();
        list.add(bell("08:00", "10:00"));
        list.add(bell("20:00", "22:00"));
        JsonObject o = new JsonObject();
        o.add("bells", list);
        o.addProperty("medicineboxSN", sn);
        o.addProperty("phone", "");
        return o;
    }

    private static JsonObject bell(String start, String end) {
        JsonObject b = new JsonObject();
        b.addProperty("startTime", start);
        b.addProperty("endTime", end);
        b.addProperty("status", 0);
        return b;
    }
}
