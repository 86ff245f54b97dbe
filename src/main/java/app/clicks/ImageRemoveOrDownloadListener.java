package app.clicks;

import android.view.View;

import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.imms.ui.noticeboard.NoticeBoardFragment;

import java.util.ArrayList;

/**
 * Item click listener:
 *
 *   action 0: removes the captured image at position-1 from the image list
 *       of {@link PreDispatchGodownInspectionActivity} and notifies the adapter.
 *
 *   other actions: sets {@code selectedPosition} of {@link NoticeBoardFragment}
 *       and starts a {@code NoticeDownloadTask} for the item's URL.
 */
public final class ImageRemoveOrDownloadListener implements View.OnClickListener {

    public final Object target;
    public final int action;
    public final int position;

    public ImageRemoveOrDownloadListener(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                PreDispatchGodownInspectionActivity.ImageAdapter adapter =
                        (PreDispatchGodownInspectionActivity.ImageAdapter) target;
                ArrayList<ArrayList<String>> images = adapter.activity.images;
                // Position is 1-based here: position 1 removes images[0], and position 0 throws
                // IndexOutOfBoundsException.
                images.remove(position - 1);
                adapter.notifyDataSetChanged();
                break;
            }

            default: {
                NoticeBoardFragment.NoticeAdapter adapter =
                        (NoticeBoardFragment.NoticeAdapter) target;
                NoticeBoardFragment fragment = adapter.fragment;
                fragment.selectedPosition = position;
                // The task is an inner class created on this fragment. It gets column 3 of the
                // row, the same URL column the DownloadManager path uses.
                fragment.new DownloadTask()
                        .execute(adapter.items.get(position).get(3));
                break;
            }
        }
    }
}
