package com.evrimex.oldsmartmedicinebox.ui.box.info;

//修改药盒设置
public class UpdateboxsetRsp {
}
