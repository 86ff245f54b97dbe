/*
 * Click listener that chooses its action by kind, with target and position as the arguments; kinds
 * other than 0 do nothing.
 */
package app.youtube;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ap.imms.imms.ui.youtube.YoutubeFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ClickDispatcher(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    // Kind 0 opens the video link of a YouTube list row.
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                YoutubeFragment.YoutubeAdapter adapter = (YoutubeFragment.YoutubeAdapter) target;
                // Element 2 of the row is used as the URI; rows built by YoutubeResponseListener
                // put RedirectionLink at that index.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.dataList.get(position).get(2)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Because the intent is limited to the YouTube app package, startActivity throws
                // if that app is not installed.
                intent.setPackage("com.google.android.youtube");
                adapter.fragment.startActivity(intent);
                return;
        }
    }
}
