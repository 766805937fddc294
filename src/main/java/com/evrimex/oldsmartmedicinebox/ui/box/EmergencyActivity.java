/*
 * Screen for the emergency contacts of the box whose serial AppConfig holds. On creation it loads
 * the contact list through BoxSetPresenter. It adds a contact once the mobile number passes its
 * checks and gives each listed row its own delete button. The presenter reports back through the
 * BoxSetView callbacks. After a successful add or delete it reloads the whole list from the server
 * rather than editing the rows already shown.
 */
package com.evrimex.oldsmartmedicinebox.ui.box;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.box.info.EmergencyCall;
import com.evrimex.oldsmartmedicinebox.ui.box.info.UpdateboxsetRsp;
import com.evrimex.oldsmartmedicinebox.ui.box.presenter.BoxSetPresenter;
import com.evrimex.oldsmartmedicinebox.ui.box.presenter.BoxSetView;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

/**
 * The box's emergency contacts: lists them, adds one (name and mobile) and deletes one; the list is
 * loaded again after each change.
 */
public class EmergencyActivity extends BaseActivity implements BoxSetView {
    EditText et_name;
    EditText et_phone;
    LinearLayout contact_list;

    private BoxSetPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        ButterKnife.bind(this);
        presenter = new BoxSetPresenter(this);
        presenter.loadEmergencyCalls(AppConfig.getBoxSn());
    }

    @Override
    protected String getTitleText() {
        return "一键呼救";
    }

    public void onClick(View view) {
        if (view.getId() == R.id.add_contact) {
            String phone = et_phone.getText().toString().trim();
            // Only the mobile is checked, first for emptiness and then with StringUtils.isMobile;
            // the name may be blank.
            if (StringUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            } else if (!StringUtils.isMobile(phone)) {
                Toast.makeText(this, "不符合手机号码格式,请重新填写手机号", Toast.LENGTH_SHORT).show();
            } else {
                presenter.addEmergencySet(AppConfig.getBoxSn(), et_name.getText().toString().trim(), phone);
            }
        }
    }

    @Override
    public void showEmergencyCalls(String data) {
        // data is the contacts as JSON array text. Gson returns null for null or empty text, and
        // the old rows are removed first, so such an answer shows an empty list.
        EmergencyCall[] calls = new Gson().fromJson(data, EmergencyCall[].class);
        contact_list.removeAllViews();
        if (calls == null) {
            return;
        }
        for (EmergencyCall call : calls) {
            // Passing the parent with attachToRoot false gives the row the parent's layout
            // parameters; addView attaches it further down.
            View item = getLayoutInflater().inflate(R.layout.item_emergency, contact_list, false);
            ((TextView) item.findViewById(R.id.item_name)).setText(call.getName());
            ((TextView) item.findViewById(R.id.item_phone)).setText(call.getPhone());
            // Each delete button captures its own contact's id, and the result arrives in
            // showDeleteEmergencySet.
            item.findViewById(R.id.item_delete).setOnClickListener(v -> presenter.deleteEmergencySet(call.getId()));
            contact_list.addView(item);
        }
    }

    @Override
    public void showAddEmergencySetResult(UpdateboxsetRsp rsp) {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        // The inputs are cleared before the reload, leaving the form empty for the next contact.
        et_name.setText("");
        et_phone.setText("");
        presenter.loadEmergencyCalls(AppConfig.getBoxSn());
    }

    @Override
    public void showDeleteEmergencySet(String data) {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        presenter.loadEmergencyCalls(AppConfig.getBoxSn());
    }

    /**
     * This screen never asks for a bind, so this callback stays empty.
     */
    @Override
    public void showBindResult(ResponseWrapper wrapper) {
    }
}
