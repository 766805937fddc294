package com.evrimex.oldsmartmedicinebox.ui.pharmacy.info;

/**
 * Answer of the reminder and peace-bell updates; the server sends no fields the app reads.
 */
public class UpdateRemindSetRsp {
}
