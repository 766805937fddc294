// Part of the server replacement for the app's backend (test/start use only): the update check and the APK file.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class VersionRoutes {
    /** The newest version this server offers. */
    static final String VERSION = "1.0.0";

    /** Serves smb-box/seniors/updateCheck and the APK file (files/update.apk) it points to. */
    static void register(BackendServer s) {
        byte[] apk = new byte[200 * 1024];
        new Random(1).nextBytes(apk);
        apk[0] = 'P';
        apk[1] = 'K';
        s.state.files.put("update.apk", apk);
        s.route("smb-box/seniors/updateCheck", c -> {
            if (compare(String.valueOf(c.param("version")), VERSION) >= 0) {
                return new Reply(1, "当前版本为最新版本", null);
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("url", s.url() + "files/update.apk");
            data.put("version", VERSION);
            data.put("descr", "修复已知问题");
            return new Reply(10000, "有新版本", data);
        });
    }

    /** Compares dotted versions number by number ("1.0.10" is newer than "1.0.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
