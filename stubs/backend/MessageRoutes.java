// Part of the server replacement for the app's backend (test/start use only): the message board.
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

class MessageRoutes {
    /** A message, as AddMessageActivity reads it. */
    static class Message {
        String id;
        String content;
        String createTime;
    }

    static void register(BackendServer s) {
        State st = s.state;
        s.route("smb-box/medMember/messageBoardList", c -> messages(st, c));
        s.route("smb-box/medMember/addMessageBoard", c -> {
            String content = c.param("content");
            if (content == null || content.trim().isEmpty()) {
                return Reply.fail("留言内容不能为空");
            }
            Message m = new Message();
            m.id = UUID.randomUUID().toString().replace("-", "");
            m.content = content;
            m.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            messages(st, c).add(m);
            return m;
        });
        s.route("smb-box/medMember/delMessageBoard", c -> {
            String id = c.param("id");
            return messages(st, c).removeIf(m -> m.id.equals(id)) ? null : Reply.fail("留言不存在");
        });
    }

    static List<Message> messages(State st, Call c) {
        return st.data(c.phone(), "messages", CopyOnWriteArrayList::new);
    }
}
