/*
 * Turns notification data from intent extras into a NotificationPayload, posts it to the
 * application as a LoadRequest, and finishes without waiting for any user input.
 */
package jp.pritedor.tour.kanjani8.presentation.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import jp.pritedor.tour.kanjani8.GoodsApplication;
import jp.pritedor.tour.kanjani8.R;
import jp.pritedor.tour.kanjani8.data.api.NotificationPayload;
import jp.pritedor.tour.kanjani8.event.LoadRequest;

public class FinishImmediateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_immediate);

        // A missing type extra becomes 0, and missing string extras are null.
        int type = getIntent().getIntExtra("type", 0);
        String message = getIntent().getStringExtra("message");
        String id = getIntent().getStringExtra("sales_schedule_id");
        String goodsId = getIntent().getStringExtra("goods_id");

        // The same message string fills two constructor arguments.
        NotificationPayload payload = new NotificationPayload(type, message, message, id, goodsId);
        GoodsApplication.getInstance().postMessage(new LoadRequest(payload, (byte) 0));

        finish();
    }
}
