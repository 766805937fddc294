// Part of the server replacement for the app's backend (test/start use only): my box, bind, unbind and emergency contacts.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class BoxRoutes {
    /** The user's box, as the app's Medicinebox reads it. */
    public static class Box {
        public String id;
        public String name;
        public String phone;
        public String medicineboxSN;
        public int auditStatus; // 0 in review, 1 bound, 2 unbound
        public int boxStatus;   // 1 online, 0 offline
    }

    /** An emergency contact, as EmergencyActivity reads it. */
    static class Contact {
        String id;
        String medicineboxSN;
        String name;
        String phone;
    }

    static void register(BackendServer s) {
        State st = s.state;
        s.route("smb-box/seniors/getMyBox", c -> {
            Box box = box(st, c).get();
            if (box == null) {
                return null;
            }
            synchronized (box) {
                JsonElement json = BackendServer.GSON.toJsonTree(box);
                if (box.auditStatus == 0) {
                    box.auditStatus = 1; // reported in review once, approved from then on
                }
                return json;
            }
        });
        s.route("smb-box/seniors/bindBox", c -> {
            String sn = c.param("medicineboxSN");
            if (sn == null || sn.trim().isEmpty()) {
                return Reply.fail("药箱编号不能为空");
            }
            Box box = new Box();
            box.id = UUID.randomUUID().toString().replace("-", "");
            box.name = c.param("boxName");
            box.phone = c.phone();
            box.medicineboxSN = sn.trim();
            box.auditStatus = 0;
            box.boxStatus = 1;
            box(st, c).set(box);
            return new Reply(1, "绑定申请已提交", null);
        });
        s.route("smb-box/seniors/unbindBox", c -> {
            Box box = box(st, c).get();
            if (box == null || !box.medicineboxSN.equals(c.param("medicineboxSN"))) {
                return Reply.fail("该药箱未绑定");
            }
            synchronized (box) {
                box.auditStatus = 2;
            }
            return null;
        });
        s.route("smb-box/medicinebox/emergencycalls", c -> {
            List<Contact> list = new ArrayList<>();
            for (Contact k : contacts(st, c)) {
                if (Objects.equals(k.medicineboxSN, c.param("medicineboxSN"))) {
                    list.add(k);
                }
            }
            return list;
        });
        s.route("smb-box/medicinebox/addEmergencySetVo", c -> {
            Contact k = c.body(Contact.class);
            if (k == null || k.phone == null || k.phone.isEmpty()) {
                return Reply.fail("联系人电话不能为空");
            }
            k.id = UUID.randomUUID().toString().replace("-", "");
            contacts(st, c).add(k);
            return k;
        });
        s.route("smb-box/medicinebox/delemergencyset", c -> {
            String id = c.param("emergencyId");
            return contacts(st, c).removeIf(k -> k.id.equals(id)) ? null : Reply.fail("联系人不存在");
        });
    }

    static AtomicReference<Box> box(State st, Call c) {
        return st.data(c.phone(), "box", AtomicReference::new);
    }

    static List<Contact> contacts(State st, Call c) {
        return st.data(c.phone(), "emergency", CopyOnWriteArrayList::new);
    }
}
