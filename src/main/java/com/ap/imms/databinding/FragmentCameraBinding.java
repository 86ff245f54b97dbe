/*
 * Binds fragment_camera: a RelativeLayout root with seven required children, namely two
 * ImageViews, an AutoFitTextureView, a VideoView, two nested RelativeLayouts and a TextView.
 * inflate builds the hierarchy and calls bind. bind finds each child by id in a fixed order and,
 * when all are present, passes them with the cast root to the private constructor.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.ap.imms.R;
import com.ap.imms.helper.AutoFitTextureView;

import util.ViewFinder;

public final class FragmentCameraBinding {
  private final RelativeLayout rootView;

  public final ImageView mPlayVideo;

  public final ImageView mRecordVideo;

  public final AutoFitTextureView mTextureView;

  public final VideoView mVideoView;

  public final RelativeLayout rlBottom;

  public final RelativeLayout rlVideoPreview;

  public final TextView tvFileSize;

  public static FragmentCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only informs layout params; inflation never attaches here, so the
    // returned view is the fragment_camera root.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  private FragmentCameraBinding(RelativeLayout rootView, ImageView mPlayVideo,
      ImageView mRecordVideo, AutoFitTextureView mTextureView, VideoView mVideoView,
      RelativeLayout rlBottom, RelativeLayout rlVideoPreview, TextView tvFileSize) {
    this.rootView = rootView;
    this.mPlayVideo = mPlayVideo;
    this.mRecordVideo = mRecordVideo;
    this.mTextureView = mTextureView;
    this.mVideoView = mVideoView;
    this.rlBottom = rlBottom;
    this.rlVideoPreview = rlVideoPreview;
    this.tvFileSize = tvFileSize;
  }

  /**
   * Returns a binding only when all seven ids resolve; the first null stops the lookups, so later
   * ids are not checked.
   */
  public static FragmentCameraBinding bind(View rootView) {
    int id;
    // Leaving this labeled block early is the only way to reach the error path below it.
    missingId: {
      id = R.id.mPlayVideo;
      ImageView mPlayVideo = ViewFinder.findView(id, rootView);
      if (mPlayVideo == null) {
        break missingId;
      }

      id = R.id.mRecordVideo;
      ImageView mRecordVideo = ViewFinder.findView(id, rootView);
      if (mRecordVideo == null) {
        break missingId;
      }

      id = R.id.mTextureView;
      AutoFitTextureView mTextureView = ViewFinder.findView(id, rootView);
      if (mTextureView == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = ViewFinder.findView(id, rootView);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewFinder.findView(id, rootView);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_video_preview;
      RelativeLayout rlVideoPreview = ViewFinder.findView(id, rootView);
      if (rlVideoPreview == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewFinder.findView(id, rootView);
      if (tvFileSize == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a root of another type throws ClassCastException.
      return new FragmentCameraBinding((RelativeLayout) rootView, mPlayVideo, mRecordVideo,
          mTextureView, mVideoView, rlBottom, rlVideoPreview, tvFileSize);
    }
    // Reports the first missing child by resource name; if rl_bottom and tv_file_size were both
    // absent, only rl_bottom is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
