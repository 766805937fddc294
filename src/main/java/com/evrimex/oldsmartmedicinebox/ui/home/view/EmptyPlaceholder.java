/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.evrimex.oldsmartmedicinebox.ui.home.view;

class EmptyPlaceholder {
}
