/*
 * Sends the text the user types as feedback to the server. A tap on submit goes through
 * onViewClicked to postFeedback, which rejects empty input, shows a loading indicator and enqueues
 * the request. The callbacks hide the indicator and then either close the screen with the server's
 * message or report the error.
 */
package com.jalrolia.management.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalrolia.management.R;
import com.jalrolia.management.base.BaseActivity;
import com.jalrolia.management.model.Feedback;
import com.jalrolia.management.net.HttpError;
import com.jalrolia.management.net.HttpManager;
import com.jalrolia.management.utils.TitleBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackActivity extends BaseActivity {

    @InjectView(R.id.title_feed)
    TitleBar titleFeed;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.inject(this);
        titleFeed.setLeftVisible();
        titleFeed.setTitle("意见反馈");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Only btn_submit is bound to this handler, so the empty default does nothing with the
        // shown wiring.
        switch (view.getId()) {
            case R.id.btn_submit:
                postFeedback();
                break;
            default:

        }
    }

    private void postFeedback() {
        // isEmpty only catches zero length. A text of spaces alone passes and is sent as it is.
        if (TextUtils.isEmpty(etContent.getText())) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
        } else {
            // Paired with hideLoading in each body branch and in onFailure below.
            showLoading();
            HttpManager.Feedback(this, etContent.getText().toString()).enqueue(new Callback<Feedback>() {
                @Override
                public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                    if (response != null) {
                        // Any non-null body counts as done, whatever its content: the server's
                        // message is shown and the screen closes.
                        if (response.body() != null) {
                            Toast.makeText(FeedBackActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            hideLoading();
                            finish();
                        } else {
                            hideLoading();
                            Toast.makeText(FeedBackActivity.this, "服务器返回数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Feedback> call, Throwable t) {
                    hideLoading();
                    // Only the throwable's message reaches HttpError, with this activity as
                    // context. The screen stays open so the text can be submitted again.
                    HttpError.ErrorMessage(t.getMessage(), FeedBackActivity.this);
                }
            });
        }
    }
}
