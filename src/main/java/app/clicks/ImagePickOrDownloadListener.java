/*
 * Handles taps on adapter items in two screens, chosen by the action code. Code 0 asks a
 * PreDispatchGodownInspectionActivity user how to fill an image slot. Any other code downloads the
 * tapped notice's file through the system DownloadManager. The tapped position is written into the
 * owning screen before any dialog opens or download starts.
 */
package app.clicks;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.R;
import com.ap.imms.imms.ui.noticeboard.NoticeBoardFragment;

/**
 * Item click listener:
 *
 *   action 0: image slot of {@link PreDispatchGodownInspectionActivity};
 *       asks whether to pick the image from the gallery or capture it,
 *       unless 5 images are already there.
 *
 *   other actions: notice item of {@link NoticeBoardFragment};
 *       downloads the item's file with the {@link DownloadManager}.
 */
public final class ImagePickOrDownloadListener implements View.OnClickListener {

    public final Object target;
    public final int action;
    /**
     * Adapter position of the tapped item: the image slot index for code 0, and the notice row
     * index for other codes.
     */
    public final int position;

    public ImagePickOrDownloadListener(int position, int action, Object target) {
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
                PreDispatchGodownInspectionActivity activity = adapter.activity;
                // When 5 images are already stored, the user only gets a warning and no source
                // dialog opens.
                if (activity.images.size() == 5) {
                    activity.AlertUser("You cannot capture more than 5 images");
                } else {
                    // The slot is stored before the dialog opens, so the later pick or capture
                    // result can go into the tapped slot. The Gallery button's listener sets
                    // gallery mode and launches the image pick intent.
                    activity.imageIndex = position;
                    new AlertDialog.Builder(activity).setCancelable(false)
                            .setTitle(activity.getResources().getString(R.string.app_name))
                            .setMessage("Do you want to pick image from gallery or do you want to capture?")
                            .setNegativeButton("Camera", new DialogOptionListener(1, adapter))
                            .setPositiveButton("Gallery", new DialogChoiceListener(0, adapter)).show();
                }
                break;
            }

            default: {
                NoticeBoardFragment.NoticeAdapter adapter =
                        (NoticeBoardFragment.NoticeAdapter) target;
                NoticeBoardFragment fragment = adapter.fragment;
                fragment.selectedPosition = position;
                Toast.makeText(fragment.rootView.getContext(),
                        "Download Started", Toast.LENGTH_LONG).show();
                // Column 3 of the tapped row holds the file's URL. Columns 4 and 2 of the selected
                // notice row give the title, the saved file name and the description below.
                Uri fileUri = Uri.parse(adapter.items.get(position).get(3));
                DownloadManager downloadManager = (DownloadManager)
                        fragment.rootView.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(fileUri);
                // Allows the download over both Wi-Fi and mobile data.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle(fragment.noticeItems.get(fragment.selectedPosition).get(4));
                request.setDescription(fragment.noticeItems.get(fragment.selectedPosition).get(2));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file is saved in the public Downloads folder under the notice's column-4
                // name.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        fragment.noticeItems.get(fragment.selectedPosition).get(4));
                // Use type "*/*" so any file type is downloaded.
                request.setMimeType("*/*");
                // Enqueueing hands the transfer to the system download service, which carries it
                // out after this click handler returns.
                downloadManager.enqueue(request);
                break;
            }
        }
    }
}
