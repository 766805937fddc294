/*
 * Declares an empty class with no fields or methods.
 */
package com.evrimex.oldsmartmedicinebox.placeholder;

public class PlaceholderMarker {
}
