/*
 * Screen listing the agreements, where each row opens ProtocolActivity and the rows differ only in
 * the integer type extra they pass. Its clicks are wired by ProtocolsActivity_ViewBinding when
 * ButterKnife.bind runs in onCreate.
 */
package com.evrimex.oldsmartmedicinebox.ui.install;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.evrimex.oldsmartmedicinebox.R;
import com.evrimex.oldsmartmedicinebox.ui.base.BaseActivity;
import com.evrimex.oldsmartmedicinebox.ui.login.ProtocolActivity;

public class ProtocolsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocols);
        // This must come after setContentView, since the binding looks up the row views in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected String getTitleText() {

        return "使用协议";
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.user_agreement:
                intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);

                break;
            case R.id.privacy_policy:
                intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }
}
