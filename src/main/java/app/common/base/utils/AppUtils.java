/*
 * Gates premium features and wraps runtime permission calls. launchFeature runs the callback only
 * when Billing reports premium. Otherwise it shows a toast naming the feature, opens
 * BuyPremiumActivity, and never runs the callback. The permission helpers each check or request a
 * single permission.
 */
package app.common.base.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.common.base.billing.Billing;

import com.bellevik.studentpicker.R;
import com.bellevik.studentpicker.premium.BuyPremiumActivity;

public class AppUtils {
  public static void launchFeature(int featureName, Activity activity, Runnable callback) {
    if (Billing.isPremium(activity)) {
      callback.run();
      return;
    }
    Toast.makeText(activity, activity.getString(R.string.premium_feature, activity.getString(featureName)), Toast.LENGTH_LONG).show();
    activity.startActivity(new Intent(activity, BuyPremiumActivity.class));
  }

  public static boolean hasPermission(String permission, Context context) {
    return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  public static void requestPermission(Fragment fragment, String permission, int requestCode) {
    // The result arrives in the fragment's onRequestPermissionsResult with this requestCode.
    fragment.requestPermissions(new String[] {permission}, requestCode);
  }
}
