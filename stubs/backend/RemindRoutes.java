// Part of the server replacement for the app's backend (test/start use only): the medication reminder settings and prescriptions.
package backend;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class RemindRoutes {
    static class Remind {
        String medicineboxSN;
        String remindPhones = "";
        Integer remindTimes = 0;
        List<Prescription> prescriptions = new CopyOnWriteArrayList<>();
    }

    static class Prescription {
        String id;
        String url;
    }

    static class UpdateReq {
        String medicineboxSN;
        String remindPhones;
        Integer remindTimes;
        String prescriptionUrls;
    }

    // Settings are kept per user and box serial; a prescription's id is its storage key.
    static void register(BackendServer s) {
        State st = s.state;
        s.route("smb-box/seniors/getRemindSet", c -> remind(st, c, c.param("medicineboxSN")));
        // The prescriptionUrls "key1,key2," are the new uploads; they are added to those stored.
        s.route("smb-box/seniors/updateRemindSet", c -> {
            UpdateReq r = c.body(UpdateReq.class);
            Remind remind = remind(st, c, r.medicineboxSN);
            remind.remindPhones = r.remindPhones;
            remind.remindTimes = r.remindTimes;
            for (String key : r.prescriptionUrls == null ? new String[0] : r.prescriptionUrls.split(",")) {
                if (!key.isEmpty()) {
                    Prescription p = new Prescription();
                    p.id = key;
                    p.url = s.url() + "files/" + key;
                    remind.prescriptions.add(p);
                }
            }
            return Collections.emptyMap();
        });
        s.route("smb-box/medicinebox/delprescription", c -> {
            String fileId = c.param("fileId");
            for (Remind remind : st.<Map<String, Remind>>data(c.phone(), "remind", ConcurrentHashMap::new).values()) {
                remind.prescriptions.removeIf(p -> p.id.equals(fileId));
            }
            return null;
        });
        s.route("smb-box/seniors/delQiNiuFile", c -> {
            String url = c.param("url");
            st.files.remove(url.substring(url.lastIndexOf('/') + 1));
            return null;
        });
    }

    private static Remind remind(State st, Call c, String sn) {
        return st.<Map<String, Remind>>data(c.phone(), "remind", ConcurrentHashMap::new).computeIfAbsent(sn, k -> {
            Remind r = new Remind();
            r.medicineboxSN = k;
            return r;
        });
    }
}
