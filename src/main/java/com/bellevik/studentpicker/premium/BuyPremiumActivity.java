/*
 * Shows the purchase screen. Its buy button asks Billing to purchase and shows a toast when
 * purchase returns false.
 */
package com.bellevik.studentpicker.premium;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import app.common.base.billing.Billing;

import com.bellevik.studentpicker.R;

public class BuyPremiumActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_buy_premium);
    findViewById(R.id.buy_premium).setOnClickListener(v -> {
      if (!Billing.purchase(this)) {
        Toast.makeText(this, R.string.purchase_not_available, Toast.LENGTH_LONG).show();
      }
    });
  }
}
