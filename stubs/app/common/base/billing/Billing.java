package app.common.base.billing;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the app store's billing service, not rebuilt here: premium is never owned. */
public class Billing {
  public static boolean isPremium(Context context) {
    return false;
  }

  public static boolean purchase(Activity activity) {
    return false;
  }
}
