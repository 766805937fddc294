/*
 * One board entry as Gson parses it: the id is sent to delete, and the content is shown.
 */
package com.evrimex.oldsmartmedicinebox.ui.message.info;

/**
 * 留言
 */
public class MessageBoard {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
