/*
 * Declares an empty public class with no fields or methods.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.info;

public class UpdateRsp {
}
