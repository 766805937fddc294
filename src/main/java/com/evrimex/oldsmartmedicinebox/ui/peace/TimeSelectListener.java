/*
 * Receives the picked time and writes it, formatted by PeaceBellActivity.formatTime as HH:mm, into
 * the one TextView it was built for, so each picker updates only the field whose click opened it.
 */
package com.evrimex.oldsmartmedicinebox.ui.peace;

import android.view.View;
import android.widget.TextView;

import java.util.Date;

class TimeSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final PeaceBellActivity activity;
    final TextView textView;

    TimeSelectListener(PeaceBellActivity activity, TextView textView) {

        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTimeSelect(Date date, View v) {//选中事件回调

        textView.setText(activity.formatTime(date));
    }
}
