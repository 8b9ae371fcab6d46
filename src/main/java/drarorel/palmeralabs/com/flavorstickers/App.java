/*
 * Startup activity that records two PLApplication settings and then moves on to the sticker
 * screen. onCreate assigns in_app_no_ads_sku and pk_r_p as static fields, then passes each to
 * PLApplication.save_string under a key equal to its field name.
 */
package drarorel.palmeralabs.com.flavorstickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.View.StickerActivity;

public class App extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);


        PLApplication.in_app_no_ads_sku = "no_ads";
        PLApplication.pk_r_p =  "BAQADIQPNF+acBqy5Lv97phuZOtFvAOo8EMuVHx1v9d13MTHZPiG37kTV1simA+dvOagCykkax/yjJgIVWPSHwmsNWUmYGobJ0LrrlpTLpFF8TpJpAlMerAnxMzH7+RnohZ+aDcq1AjbJrWWfy59nv6LD7VudXeQmuBCrP7OFEKRmXZbKYAGkS6/aS0dcg0VFFNzt31u2F88Tc6oUSuRsCE4gvnV0Ou9e6dp5o62rAuZwxhQafJ5m9YFbCXAIBNZHiSLZHQ3amYRpjhRs+feP8qZsFump/hkr6DRjiWmyW0LpP763vRVZ7sD1juL0vun1o528+YP3U2CHclhEAXCFil9DVYzia7wU2pAEQACKgCBIIMA8QACOAAFEQAB0w9GikhqkgBNAjIBIIM";

        PLApplication.save_string("in_app_no_ads_sku" , PLApplication.in_app_no_ads_sku);
        PLApplication.save_string("pk_r_p" , PLApplication.pk_r_p);



        // Both values are assigned and saved before StickerActivity starts, so that activity can
        // read them. finish() removes this activity from the back stack, so Back from the sticker
        // screen does not return here.
        Intent intent = new Intent(App.this , StickerActivity.class);
        startActivity(intent);
        finish();



    }
}
