// Part of the server replacement for the app's backend (test/start use only): SMS codes, login, sessions, user.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountRoutes {
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final Random RANDOM = new Random();

    static class LoginReq {
        String phone;
        String msgcode;
    }

    static class UpdateReq {
        String nickname;
        String fileID;
        Integer frameType;
    }

    static void register(BackendServer s) {
        State st = s.state;
        for (int i = 1; i <= 3; i++) {
            st.files.put("frame" + i + ".png", PNG);
        }
        s.open("smb-msg/msg/msgcode", c -> {
            String phone = c.param("phone");
            if (phone == null || phone.isEmpty()) {
                return Reply.fail("手机号不能为空");
            }
            st.codes.put(phone, String.format("%04d", RANDOM.nextInt(10000)));
            return phone;
        });
        s.open("smb-sys/user/login", c -> {
            LoginReq r = c.body(LoginReq.class);
            if (r == null || r.phone == null || r.msgcode == null || !st.codes.remove(r.phone, r.msgcode)) {
                return Reply.fail("验证码错误");
            }
            State.User u = st.users.computeIfAbsent(r.phone, p -> {
                State.User n = new State.User();
                n.id = String.valueOf(st.users.size() + 1);
                n.userName = p;
                n.phone = p;
                return n;
            });
            String token = UUID.randomUUID().toString().replace("-", "");
            st.sessions.put(token, r.phone);
            JsonObject rsp = BackendServer.GSON.toJsonTree(u).getAsJsonObject(); // id, userName, phone, headImgUrl
            rsp.addProperty("usertoken", token);
            rsp.addProperty("isAdmin", 1);
            rsp.addProperty("sex", 0);
            rsp.addProperty("msgcode", r.msgcode);
            return rsp;
        });
        s.open("auth/logout", c -> {
            if (c.token != null) {
                st.sessions.remove(c.token);
            }
            return "{}".getBytes(StandardCharsets.UTF_8);
        });
        s.route("smb-sys/user/getcurrentuserinfo", c -> st.users.get(c.phone()));
        s.route("smb-sys/user/getAvatarFrames", c -> frames(s));
        s.route("smb-sys/user/update", c -> {
            UpdateReq r = c.body(UpdateReq.class);
            State.User u = st.users.get(c.phone());
            synchronized (u) {
                if (r.nickname != null && !r.nickname.isEmpty()) {
                    u.nickname = r.nickname;
                }
                if (r.fileID != null && !r.fileID.isEmpty()) {
                    u.headImgUrl = s.url() + "files/" + r.fileID;
                }
                if (r.frameType != null) {
                    u.frameUrl = null;
                    for (Map<String, Object> f : frames(s)) {
                        if (r.frameType.equals(f.get("code"))) {
                            u.frameUrl = (String) f.get("url");
                        }
                    }
                }
            }
            return u;
        });
    }

    static List<Map<String, Object>> frames(BackendServer s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("code", i);
            f.put("url", s.url() + "files/frame" + i + ".png");
            f.put("check", 0);
            list.add(f);
        }
        return list;
    }
}
