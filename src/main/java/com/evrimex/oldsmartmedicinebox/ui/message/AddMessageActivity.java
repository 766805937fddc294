/*
 * Runs the message-board screen on top of MessageBoardPresenter. onCreate binds the views and asks
 * for the list, and the presenter answers through the MessageBoardView callbacks. Each successful
 * add or delete calls loadMessages again, so the rows always come from a fresh list. The binding
 * has to happen before the first load, because onListSuccess fills message_list.
 */
package com.evrimex.oldsmartmedicinebox.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.message.info.MessageBoard;
import com.evrimex.oldsmartmedicinebox.ui.message.mvp.MessageBoardPresenter;
import com.evrimex.oldsmartmedicinebox.ui.message.mvp.MessageBoardView;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

/**
 * The message board: lists the messages, adds one from the text field and deletes one; the list is
 * loaded again after each change.
 */
public class AddMessageActivity extends BaseActivity implements MessageBoardView {
    /**
     * Both views are filled by the ButterKnife binding in onCreate and are null before it.
     */
    EditText et_message;
    LinearLayout message_list;

    private MessageBoardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_message);
        ButterKnife.bind(this);
        presenter = new MessageBoardPresenter(this);
        presenter.loadMessages();
    }

    @Override
    protected String getTitleText() {
        return "留言簿";
    }

    public void onClick(View view) {
        if (view.getId() == R.id.add_message) {
            // The text is trimmed first, so input of only spaces counts as empty and is never
            // sent.
            String message = et_message.getText().toString().trim();
            if (StringUtils.isEmpty(message)) {
                Toast.makeText(this, "请输入留言内容", Toast.LENGTH_SHORT).show();
            } else {
                presenter.addMessage(message);
            }
        }
    }

    @Override
    public void onListSuccess(String json) {
        MessageBoard[] messages = new Gson().fromJson(json, MessageBoard[].class);
        // Old rows are removed before the null check, so a null list still leaves the board empty
        // rather than showing stale rows.
        message_list.removeAllViews();
        if (messages == null) {
            return;
        }
        for (MessageBoard message : messages) {
            View item = getLayoutInflater().inflate(R.layout.item_message, message_list, false);
            ((TextView) item.findViewById(R.id.item_content)).setText(message.getContent());
            // Each row's delete captures its own message, so a tap sends that row's id.
            item.findViewById(R.id.item_delete).setOnClickListener(v -> presenter.deleteMessage(message.getId()));
            message_list.addView(item);
        }
    }

    @Override
    public void onAddSuccess(String json) {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        // The text is cleared only in this success callback, not when the add is sent.
        et_message.setText("");
        presenter.loadMessages();
    }

    @Override
    public void onDelSuccess(String json) {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        presenter.loadMessages();
    }
}
