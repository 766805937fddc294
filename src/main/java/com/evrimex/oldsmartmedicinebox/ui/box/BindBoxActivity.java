/*
 * Screen where the user types a box serial and a name and asks BoxSetPresenter to bind that box. A
 * click checks only that the serial is not empty; the name may be blank. The presenter's answer
 * comes back through showBindResult. On success the screen opens home, resumes push, marks the
 * session as logged in and closes. The emergency-contact callbacks of BoxSetView do nothing here.
 */
package com.evrimex.oldsmartmedicinebox.ui.box;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import cn.jpush.android.api.JPushInterface;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.http.task.model.ResponseWrapper;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.box.info.UpdateboxsetRsp;
import com.evrimex.oldsmartmedicinebox.ui.box.presenter.BoxSetPresenter;
import com.evrimex.oldsmartmedicinebox.ui.box.presenter.BoxSetView;
import com.evrimex.oldsmartmedicinebox.ui.home.MainActivity;
import com.evrimex.oldsmartmedicinebox.utils.AppConfig;
import com.evrimex.oldsmartmedicinebox.utils.StringUtils;

/**
 * Binds a box by its serial (what a scan of the box's code yields, typed in here) and a box name.
 */
public class BindBoxActivity extends BaseActivity implements BoxSetView {
    /**
     * Filled by the generated view binding during ButterKnife.bind in onCreate, and set back to
     * null by its unbind.
     */
    EditText et_sn;
    EditText et_name;

    private BoxSetPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_box);
        ButterKnife.bind(this);
        presenter = new BoxSetPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "绑定药箱";
    }

    public void onClick(View view) {
        if (view.getId() == R.id.bind) {
            String sn = et_sn.getText().toString().trim();
            if (StringUtils.isEmpty(sn)) {
                Toast.makeText(this, "请输入药箱编号", Toast.LENGTH_SHORT).show();
            } else {
                presenter.bindBox(sn, et_name.getText().toString().trim());
            }
        }
    }

    @Override
    public void showBindResult(ResponseWrapper wrapper) {
        Toast.makeText(this, wrapper.getMessage(), Toast.LENGTH_SHORT).show();
        // Code 1 means success; any other code only shows the server message and leaves the form
        // open for another try.
        if (wrapper.getCode() == 1) {
            // A first login without a box ends here, so the session is kept as for one with a box.
            startActivity(new Intent(this, MainActivity.class));
            JPushInterface.resumePush(this);
            AppConfig.setLogin(true);
            finish();
        }
    }

    /**
     * This screen only asks for a bind, so the emergency-contact callbacks have nothing to show.
     */
    @Override
    public void showAddEmergencySetResult(UpdateboxsetRsp rsp) {
    }

    @Override
    public void showDeleteEmergencySet(String data) {
    }

    @Override
    public void showEmergencyCalls(String data) {
    }
}
