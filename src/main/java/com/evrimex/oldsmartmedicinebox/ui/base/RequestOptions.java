package com.evrimex.oldsmartmedicinebox.ui.base;

/**
 * Options of a request; transformResponse ignores them.
 */
public class RequestOptions {
}
