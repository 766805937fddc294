// Part of the server replacement for the app's backend (test/start use only): the start-up uploads.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class UpgradeRoutes {
    // Keeps every upload in arrival order, shared by all users (the uploads carry no token), under
    // its path: state.data(null, "rmtlog/save", ..) holds each log's fields by part name (the log
    // file's text under "logFile"); the other three hold the JSON bodies. Each answers code 1.
    static void register(BackendServer s) {
        List<Map<String, String>> logs = s.state.data(null, "rmtlog/save", CopyOnWriteArrayList::new);
        s.open("rmtlog/save", c -> {
            if (!c.parts.containsKey("logFile")) {
                throw new IllegalArgumentException("logFile part missing");
            }
            Map<String, String> log = new LinkedHashMap<>();
            for (Call.Part p : c.parts.values()) {
                log.put(p.name, p.text());
            }
            logs.add(log);
            return null;
        });
        keep(s, "account/report");
        keep(s, "upgrade/patch/upload");
        keep(s, "upgrade/version/upload");
    }

    private static void keep(BackendServer s, String path) {
        List<String> bodies = s.state.data(null, path, CopyOnWriteArrayList::new);
        s.open(path, c -> {
            bodies.add(c.body);
            return null;
        });
    }
}
