/*
 * FrameLayout subclass with only the constructor that layout inflation uses, so it can be declared
 * in XML.
 */
package com.bellevik.studentpicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomNavigationView extends FrameLayout {
  public BottomNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
