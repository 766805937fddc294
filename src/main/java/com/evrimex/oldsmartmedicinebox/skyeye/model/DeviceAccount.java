package com.evrimex.oldsmartmedicinebox.skyeye.model;

/**
 * The account report sent to the server as JSON (UpgradeUploader.uploadAccountInfo); no caller
 * fills it yet.
 */
public class DeviceAccount {
}
